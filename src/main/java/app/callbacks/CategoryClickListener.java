/*
 * Starts a category screen from ParentCategoryActivity and passes an integer under the extras key
 * "IdCategory". Mode 0 opens SingleShopActivity with the value -100. Every other mode opens
 * ChildCategoryActivity with the fixed value 361. Both branches add FLAG_ACTIVITY_CLEAR_TOP and
 * swallow any exception thrown by the launch.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valrinix.lannelin.Activities.ChildCategoryActivity;
import com.valrinix.lannelin.Activities.ParentCategoryActivity;
import com.valrinix.lannelin.Activities.SingleShopActivity;

public final class CategoryClickListener implements View.OnClickListener {
    public final int mode;
    public final ParentCategoryActivity activity;

    public CategoryClickListener(ParentCategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Context context = activity;
                try {
                    Bundle bundle = new Bundle();
                    // The negative value -100 is sent only on this path, to SingleShopActivity.
                    bundle.putInt("IdCategory", -100);
                    Intent intent = new Intent(context, SingleShopActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP: an existing instance in the task
                    // is brought forward, and activities above it are finished.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // putExtras copies the bundle's entries into the intent. The bundle is filled
                    // first, so "IdCategory" travels with it.
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } catch (Exception exception) {
                }
                break;
            }
            // Any mode other than 0, not only 1, takes this branch.
            default: {
                Context context = activity;
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdCategory", 361);
                    Intent intent = new Intent(context, ChildCategoryActivity.class);
                    // The same flag as the first branch, so an existing ChildCategoryActivity in
                    // the task is reused rather than stacked again.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } catch (Exception exception) {
                }
                break;
            }
        }
    }
}
