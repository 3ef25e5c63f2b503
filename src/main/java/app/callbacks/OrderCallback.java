/*
 * Pull-to-refresh handler and Retrofit callback for the order list of OrderrActivity, working
 * through its views holder. A pull reloads with loadOrders(activity.categoryId), so a refresh
 * repeats the category last chosen. The response installs MultiTypeAdapter2 with argument 0 for an
 * empty list, or MultiViewAdapter with argument 7 otherwise. views.loadingDialog is cancelled
 * after any response, and after a failure once the toast has shown.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.OrderrActivity;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderCallback implements PtrHandler, Callback {

    public final OrderrActivity activity;

    public OrderCallback(OrderrActivity orderActivity) {
        this.activity = orderActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout viewHolder, View view, View view2) {
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable th) {

        try {
            Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            this.activity.views.loadingDialog.cancel();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            try {
                if (((List) response.body()).size() == 0) {
                    // The empty-state adapter gets the application context, not the activity.
                    this.activity.views.recyclerView.setAdapter(new MultiTypeAdapter2(this.activity.getApplicationContext(), 0));
                } else {
                    this.activity.views.recyclerView.setAdapter(new MultiViewAdapter(this.activity, (List) response.body(), 7));
                }
            } catch (Exception unused) {
            }

        }
        try {
            this.activity.views.loadingDialog.cancel();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        try {
            // OrderStatusClickListener writes categoryId (A1 to A4) together with its own
            // loadOrders call, so a pull keeps that filter.
            this.activity.loadOrders(this.activity.categoryId);
            this.activity.views.refreshLayout.refreshComplete();
        } catch (Exception unused) {
        }
    }
}
