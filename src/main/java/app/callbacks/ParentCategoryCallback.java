/*
 * Serves ParentCategoryActivity as its pull-to-refresh handler and as the Retrofit callback for
 * the parent category list. A pull calls loadParentCategories. The List body becomes a
 * CategoryAdapter that also receives the activity's categoryCardOne view, or MultiTypeAdapter2
 * with 0 when the list is empty. The activity's views fields are cast at each use to RecyclerView,
 * LoadingDialog, CardView and PtrClassicFrameLayout, so they must hold those types. A failure
 * shows a long toast with a fixed message and cancels the loading dialog.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Activities.ParentCategoryActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import app.adapter.CategoryAdapter;
import app.adapter.MultiTypeAdapter2;
import dialogs.LoadingDialog;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ParentCategoryCallback implements PtrHandler, Callback {

    /**
     * Activity whose views and loadParentCategories this callback uses; it is set once in the
     * constructor.
     */
    public final ParentCategoryActivity activity;

    public ParentCategoryCallback(ParentCategoryActivity parentCategoryActivity) {
        this.activity = parentCategoryActivity;
    }

    /**
     * Lets the pull start only when ViewUtils.canPullDown reports that the content view can be
     * pulled down.
     */
    @Override // LongClickListener
    public boolean checkCanDoRefresh(PtrFrameLayout itemHolder, View content, View header) {
        return ViewUtils.canPullDown(content);
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        ParentCategoryActivity parentCategoryActivity = this.activity;
        try {
            // Any exception here is swallowed, and if the toast throws,
            // the loader is not cancelled.
            Toast.makeText(parentCategoryActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
            ((LoadingDialog) parentCategoryActivity.views.loadingDialog).cancel();
        } catch (Exception e) {
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        ParentCategoryActivity parentCategoryActivity = this.activity;
        if (response.isSuccessful()) {
            try {
                // The empty case gives MultiTypeAdapter2 the application context, while
                // CategoryAdapter receives the activity itself. A non-successful status skips this
                // block without a toast, unlike CommentProductCallback, and goes straight to
                // cancelling the dialog.
                if (((List) response.body()).size() == 0) {
                    ((RecyclerView) parentCategoryActivity.views.recyclerView).setAdapter(new MultiTypeAdapter2(parentCategoryActivity.getApplicationContext(), 0));
                } else {
                    ((RecyclerView) parentCategoryActivity.views.recyclerView).setAdapter(new CategoryAdapter(parentCategoryActivity, (List) response.body(), (CardView) parentCategoryActivity.views.categoryCardOne));
                }
            } catch (Exception e) {
            }
        }
        // This step has its own try, so the dialog is cancelled even when the status was not
        // successful or adapter building threw, as it does on a null body.
        try {
            ((LoadingDialog) parentCategoryActivity.views.loadingDialog).cancel();
        } catch (Exception e2) {
        }
    }

    @Override // LongClickListener
    public void onRefreshBegin(PtrFrameLayout frame) {
        ParentCategoryActivity parentCategoryActivity = this.activity;
        try {
            // refreshComplete runs as soon as loadParentCategories returns, and it is skipped if
            // that call throws.
            parentCategoryActivity.loadParentCategories();
            ((PtrClassicFrameLayout) parentCategoryActivity.views.refreshLayout).refreshComplete();
        } catch (Exception e) {
        }
    }
}
