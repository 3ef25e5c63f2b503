/*
 * Drives the customer list of a CustomerBazaryabiActivity: a pull, allowed only when the list is
 * scrolled to its top, asks the activity to load customers, and the reply to that load swaps the
 * recycler view's adapter. The handler and the reply callback share the activity's
 * list.refreshLayout, list.recyclerView and list.adapter, so these must be set before either runs.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.CustomerBazaryabiActivity;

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
 * Customer list: the pull-to-refresh handler and the GetAllCustomer reply, which fills the list.
 */
public final class CustomerListener implements PtrHandler, Callback<List<com.valrinix.lannelin.Model.AddressViewModel>> {
    public final CustomerBazaryabiActivity activity;

    public CustomerListener(CustomerBazaryabiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return ViewUtils.canPullDown(content);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        try {
            // The indicator is closed as soon as this call returns, not when onResponse arrives,
            // so it never waits for the reply.
            activity.loadCustomers();
            activity.list.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFailure(Call<List<com.valrinix.lannelin.Model.AddressViewModel>> call, Throwable t) {
        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            // On a network failure the list keeps whatever adapter it already had.
            activity.list.adapter.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResponse(Call<List<com.valrinix.lannelin.Model.AddressViewModel>> call, Response<List<com.valrinix.lannelin.Model.AddressViewModel>> response) {
        if (response.isSuccessful()) {
            try {
                // A null body throws here and is swallowed, leaving the list as it was; an empty
                // list gets MultiTypeAdapter2 with 1, and a non-empty one gets MultiViewAdapter
                // with 0.
                if (response.body().size() == 0) {
                    activity.list.recyclerView.setAdapter(new MultiTypeAdapter2(activity.getApplicationContext(), 1));
                } else {
                    activity.list.recyclerView.setAdapter(new MultiViewAdapter(activity, response.body(), 0));
                }
            } catch (Exception ignored) {
            }
        }
        // Sits outside the success check, so list.adapter is cancelled for failed replies as well.
        try {
            activity.list.adapter.cancel();
        } catch (Exception ignored) {
        }
    }
}
