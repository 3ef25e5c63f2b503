/*
 * Handles pull-to-refresh and the Retrofit reply for LastSeenProductActivity's product list. A
 * pull reloads products for the activity's current categoryId, and each reply or failure ends by
 * cancelling the loading dialog. The views fields are read through casts to LoadingDialog,
 * RecyclerView and PtrClassicFrameLayout, and exceptions in the UI work are swallowed.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Activities.LastSeenProductActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.ProductAdapter2;
import dialogs.LoadingDialog;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.ViewUtils;

public final class LastSeenCallback implements PtrHandler, Callback {
    public final LastSeenProductActivity activity;

    public LastSeenCallback(LastSeenProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout holder, View view, View item) {
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        LastSeenProductActivity activity = this.activity;
        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            ((LoadingDialog) activity.views.loadingDialog).cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A non-successful status skips the adapter swap but still cancels the dialog below.
        if (response.isSuccessful()) {
            LastSeenProductActivity activity = this.activity;
            try {
                List products = (List) response.body();
                // An empty list shows MultiTypeAdapter2 built with the application context and 0.
                // Otherwise ProductAdapter2 gets the activity itself. A null body throws and is
                // swallowed, which leaves the old adapter.
                if (products.size() == 0) {
                    MultiTypeAdapter2 adapter2 = new MultiTypeAdapter2(activity.getApplicationContext(), 0);
                    ((RecyclerView) activity.views.recyclerView).setAdapter(adapter2);
                } else {
                    ProductAdapter2 adapter2 = new ProductAdapter2(activity, products);
                    ((RecyclerView) activity.views.recyclerView).setAdapter(adapter2);
                }
            } catch (Exception ignored) {
            }
        }
        try {
            ((LoadingDialog) activity.views.loadingDialog).cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        LastSeenProductActivity activity = this.activity;
        try {
            // categoryId holds the value last stored by LastSeenDialogClickListener, so a pull
            // repeats the chosen category. If loadProducts throws, refreshComplete is skipped.
            activity.loadProducts(activity.categoryId);
            ((PtrClassicFrameLayout) activity.views.refreshLayout).refreshComplete();
        } catch (Exception ignored) {
        }
    }
}
