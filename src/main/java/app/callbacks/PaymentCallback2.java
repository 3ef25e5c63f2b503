/*
 * Serves PaymentActivity as its pull-to-refresh handler and as the Retrofit callback for its
 * payment list. A pull reloads using the activity's IdShi. The List body is shown through a
 * MultiViewAdapter built with 11, or through MultiTypeAdapter2 with 0 when the list is empty.
 * Views.adapter is cancelled once a response or a failure has been handled, and a failure also
 * shows a long toast with a fixed message.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.PaymentActivity;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentCallback2 implements PtrHandler, Callback {

    public final PaymentActivity activity;

    public PaymentCallback2(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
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
        PaymentActivity paymentActivity = this.activity;
        try {
            Toast.makeText(paymentActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
            paymentActivity.Views.adapter.cancel();
        } catch (Exception e) {
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        PaymentActivity paymentActivity = this.activity;
        // A non-successful status shows nothing here, unlike CommentProductCallback, which sends
        // it to onFailure; the cancel below still runs.
        if (response.isSuccessful()) {
            try {
                if (((List) response.body()).size() == 0) {
                    paymentActivity.Views.recyclerView.setAdapter(new MultiTypeAdapter2(paymentActivity.getApplicationContext(), 0));
                } else {
                    List list = (List) response.body();
                    // Context and items are assigned after construction inside their own try, so
                    // the adapter is installed even if an assignment throws.
                    MultiViewAdapter adapter = new MultiViewAdapter(11);
                    try {
                        adapter.context = paymentActivity;
                        adapter.items = list;
                    } catch (Exception e2) {
                    }
                    paymentActivity.Views.recyclerView.setAdapter(adapter);
                }
            } catch (Exception e) {
            }
        }
        // This separate try cancels Views.adapter whether the body was bound, was empty, was null
        // or failed to bind.
        try {
            paymentActivity.Views.adapter.cancel();
        } catch (Exception e2) {
        }
    }

    @Override // LongClickListener
    public void onRefreshBegin(PtrFrameLayout frame) {
        PaymentActivity paymentActivity = this.activity;
        try {
            // IdShi is passed again so the refresh repeats the same request; refreshComplete
            // follows as soon as loadPayments returns.
            paymentActivity.loadPayments(paymentActivity.IdShi);
            paymentActivity.Views.refreshLayout.refreshComplete();
        } catch (Exception e) {
        }
    }
}
