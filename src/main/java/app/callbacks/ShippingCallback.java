/*
 * Serves ShippingActivity both as its pull-to-refresh handler and as the Retrofit callback for
 * shipping data. A pull calls loadShippings on the activity and then completes the refresh
 * indicator. A successful reply fills the RecyclerView with a placeholder, or with a FaktorAdapter
 * over the returned list. Every reply, failed or not, ends by cancelling shippingViews.adapter.
 * The mode field splits each PtrHandler method into two branches with identical code, so behavior
 * does not depend on its value.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.ShippingActivity;

import java.util.List;

import app.adapter.FaktorAdapter;
import app.adapter.MultiTypeAdapter2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.ViewUtils;

public final class ShippingCallback implements PtrHandler, Callback {
    public final ShippingActivity activity;
    /**
     * Chooses the switch branch in checkCanDoRefresh and onRefreshBegin; 0 and every other value
     * run the same code.
     */
    public final int mode;

    public ShippingCallback(ShippingActivity activity2, int i) {
        this.mode = i;
        this.activity = activity2;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ItemHolder, View view, View view2) {
        // Either branch allows the pull only when ViewUtils.canPullDown accepts the content view.
        switch (this.mode) {
            case 0:
                return ViewUtils.canPullDown(view);
            default:
                return ViewUtils.canPullDown(view);
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        ShippingActivity shippingActivity = this.activity;
        // Shows a long connection-error Toast and then cancels shippingViews.adapter. If the toast
        // throws, the cancel is skipped.
        try {
            Toast.makeText(shippingActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            shippingActivity.shippingViews.adapter.cancel();
        } catch (Exception unused) {    }

    }

    @Override
    public void onResponse(Call call, Response response) {
        ShippingActivity shippingActivity = this.activity;
        if (response.isSuccessful()) {
            try {
                // An empty list gets the MultiTypeAdapter2 placeholder, any other the shipping
                // rows of FaktorAdapter. A null body throws and is swallowed.
                if (((List) response.body()).size() == 0) {
                    shippingActivity.shippingViews.recyclerView.setAdapter(new MultiTypeAdapter2(shippingActivity.getApplicationContext(), 0));
                } else {
                    // Fields are set directly rather than through a constructor: the returned
                    // list, the activity as context, and shippingViews.adapter as progressDialog.
                    // This gives the adapter the same object this callback cancels below.
                    FaktorAdapter adapter = new FaktorAdapter();
                    adapter.items = (List) response.body();
                    adapter.context = shippingActivity;
                    adapter.progressDialog = shippingActivity.shippingViews.adapter;
                    shippingActivity.shippingViews.recyclerView.setAdapter(adapter);
                }
            } catch (Exception unused) {

            }
        }
        // Kept in its own try, so the cancel runs for every response even when building the
        // adapter failed.
        try {
            shippingActivity.shippingViews.adapter.cancel();
        } catch (Exception unused2) {

        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        switch (this.mode) {
            case 0:
                ShippingActivity shippingActivity = this.activity;
                try {
                    // loadShippings runs before refresh.refreshComplete(); an exception from it skips
                    // refresh.refreshComplete().
                    shippingActivity.loadShippings();
                    shippingActivity.shippingViews.refreshLayout.refreshComplete();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                ShippingActivity shippingActivity2 = this.activity;
                try {
                    // Same sequence as mode 0: load first, then complete the refresh, which is
                    // skipped if loading throws.
                    shippingActivity2.loadShippings();
                    shippingActivity2.shippingViews.refreshLayout.refreshComplete();
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }

}
