/*
 * Drives the basket report list of a ReportBasketActivity2: a pull, allowed only when the list is
 * at its top, asks the activity to reload the report, and the reply picks the recycler view's
 * adapter. Both paths use the activity's reportState, whose refreshLayout, recyclerView and loader
 * must be set before they run.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.ReportBasketActivity2;
import com.valrinix.lannelin.Model.ProductModel;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import app.ui.ViewUtils;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Basket report before the order is saved: the pull-to-refresh handler and the ReportBasket
 * reply, which fills the list.
 */
public final class ReportBasket2Callback implements PtrHandler, Callback<List<ProductModel>> {
    public final ReportBasketActivity2 activity;

    public ReportBasket2Callback(ReportBasketActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return ViewUtils.canPullDown(content);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        try {
            activity.loadReportBasket();
            // The indicator is closed as soon as the reload call returns, without waiting for
            // onResponse.
            activity.reportState.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFailure(Call<List<ProductModel>> call, Throwable t) {
        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            // On a network failure the report list keeps its current adapter.
            activity.reportState.loader.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResponse(Call<List<ProductModel>> call, Response<List<ProductModel>> response) {
        if (response.isSuccessful()) {
            try {
                // A null body throws and is swallowed, keeping the old list; an empty list gives
                // MultiTypeAdapter2 with 0, and a non-empty one gives MultiViewAdapter with 14.
                if (response.body().size() == 0) {
                    activity.reportState.recyclerView.setAdapter(new MultiTypeAdapter2(activity.getApplicationContext(), 0));
                } else {
                    activity.reportState.recyclerView.setAdapter(new MultiViewAdapter(activity, response.body(), 14));
                }
            } catch (Exception ignored) {
            }
        }
        // Sits outside the success check, so the loader is cancelled for failed replies too.
        try {
            activity.reportState.loader.cancel();
        } catch (Exception ignored) {
        }
    }
}
