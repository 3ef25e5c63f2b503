/*
 * Serves ProductOrderActivity as its pull-to-refresh handler and as the Retrofit callback for its
 * product list. A pull reloads using the activity's current categoryId, which DialogClickListener
 * sets when an option is chosen. The List body is shown through ProductAdapter2, or through
 * MultiTypeAdapter2 with 0 when the list is empty. Views.adapter is cancelled after each response,
 * and a failure also shows a long toast with a fixed message.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.ProductOrderActivity;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.ProductAdapter2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductOrderCallback implements PtrHandler, Callback {

    public final ProductOrderActivity activity;

    public ProductOrderCallback(ProductOrderActivity productOrderActivity) {
        this.activity = productOrderActivity;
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
        ProductOrderActivity productOrderActivity = this.activity;
        try {
            Toast.makeText(productOrderActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
            productOrderActivity.Views.adapter.cancel();
        } catch (Exception e) {
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        ProductOrderActivity productOrderActivity = this.activity;
        if (response.isSuccessful()) {
            try {
                // A null body throws on size() and is swallowed, which leaves the previous adapter
                // in place. A non-successful status also leaves the adapter unchanged.
                if (((List) response.body()).size() == 0) {
                    productOrderActivity.Views.recyclerView.setAdapter(new MultiTypeAdapter2(productOrderActivity.getApplicationContext(), 0));
                } else {
                    productOrderActivity.Views.recyclerView.setAdapter(new ProductAdapter2(productOrderActivity, (List) response.body()));
                }
            } catch (Exception e) {
            }
        }
        // This step sits outside the first try, so the cancel happens for every response this
        // method receives.
        try {
            productOrderActivity.Views.adapter.cancel();
        } catch (Exception e2) {
        }
    }

    @Override // LongClickListener
    public void onRefreshBegin(PtrFrameLayout frame) {
        ProductOrderActivity productOrderActivity = this.activity;
        try {
            // categoryId makes the refresh repeat the last chosen code; refreshComplete runs as
            // soon as loadProducts returns.
            productOrderActivity.loadProducts(productOrderActivity.categoryId);
            productOrderActivity.Views.refreshLayout.refreshComplete();
        } catch (Exception e) {
        }
    }
}
