/*
 * Applies one of four sort choices from a dialog to SingleShopActivity, picked by index: 0 is A1,
 * 1 is A4, 2 is A5 and any other value is A6. Each choice stores the code, resets startOffset to
 * 0, empties productList, reloads with the activity's lastJsonResult, sets a new title and cancels
 * the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.valrinix.lannelin.Activities.SingleShopActivity;

public final class ShopCategoryClickListener implements View.OnClickListener {
    public final int index;
    public final ShopMenuClickListener owner;
    public final Dialog dialog;

    public ShopCategoryClickListener(ShopMenuClickListener owner, Dialog dialog, int index) {
        this.index = index;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                SingleShopActivity activity = owner.activity;
                activity.categoryCode = "A1";
                // The offset is reset and the list cleared before loadProducts, so the load for
                // the new code does not keep the previous choice's products.
                activity.startOffset = 0;
                activity.views.titleView.setText("جدید ترین ها");
                activity.productList.clear();
                activity.loadProducts("A1", activity.lastJsonResult);
                dialog.cancel();
                break;
            case 1:
                // Cases 1 and 2 set the title after loadProducts, so an exception there leaves the
                // old title. Cases 0 and default set the title before loading.
                activity = owner.activity;
                activity.categoryCode = "A4";
                activity.startOffset = 0;
                activity.productList.clear();
                activity.loadProducts("A4", activity.lastJsonResult);
                activity.views.titleView.setText("پربازدید ترین ها");
                dialog.cancel();
                break;
            case 2:
                activity = owner.activity;
                activity.categoryCode = "A5";
                activity.startOffset = 0;
                activity.productList.clear();
                activity.loadProducts("A5", activity.lastJsonResult);
                activity.views.titleView.setText("ارزان ترین ها");
                dialog.cancel();
                break;
            default:
                activity = owner.activity;
                activity.categoryCode = "A6";
                activity.startOffset = 0;
                activity.productList.clear();
                activity.views.titleView.setText("گران ترین ها");
                activity.loadProducts("A6", activity.lastJsonResult);
                dialog.cancel();
                break;
        }
    }
}
