/*
 * Drives the customer-order list of OrderrCustomerActivity. A pull gesture is allowed only when
 * ViewUtils.canPullDown(content) agrees, and it reloads orders for the activity's current
 * categoryId. The GetAllorderCustomer reply then replaces the list adapter. Success and failure
 * both cancel the activity's loading dialog, and every step swallows exceptions, so a missing view
 * fails silently.
 */
package callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.OrderrCustomerActivity;
import com.valrinix.lannelin.Model.FaktorViewModel;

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
 * Customers' orders: the pull-to-refresh handler, which reloads with the current categoryId, and
 * the GetAllorderCustomer reply, which fills the list.
 */
public final class CustomerOrderCallback implements PtrHandler, Callback<List<FaktorViewModel>> {
    public final OrderrCustomerActivity activity;

    public CustomerOrderCallback(OrderrCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return ViewUtils.canPullDown(content);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        try {
            activity.loadCustomerOrders(activity.categoryId);
            // The pull header closes as soon as loadCustomerOrders returns, without waiting for
            // onResponse.
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFailure(Call<List<FaktorViewModel>> call, Throwable t) {
        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.views.loadingDialog.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResponse(Call<List<FaktorViewModel>> call, Response<List<FaktorViewModel>> response) {
        if (response.isSuccessful()) {
            try {
                // A null body throws inside this try and is swallowed, so the old adapter stays;
                // an empty list and a filled list get different adapters.
                if (response.body().size() == 0) {
                    activity.views.recyclerView.setAdapter(new MultiTypeAdapter2(activity.getApplicationContext(), 0));
                } else {
                    activity.views.recyclerView.setAdapter(new MultiViewAdapter(activity, response.body(), 7));
                }
            } catch (Exception ignored) {
            }
        }
        // Runs for unsuccessful HTTP replies too, so the dialog never stays open once any reply
        // arrives.
        try {
            activity.views.loadingDialog.cancel();
        } catch (Exception ignored) {
        }
    }
}
