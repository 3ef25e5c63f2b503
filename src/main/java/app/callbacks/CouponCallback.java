/*
 * Serves CouponActivity as its pull-to-refresh handler and as the Retrofit callback for two
 * requests, picked by the type given at construction. With type 1 the body is read as a List and
 * bound to views.recyclerView. With any other type the body is read as a PassViewModel, whose
 * wallet value is formatted into views.statusText, and views.loader is cancelled. Because type is
 * fixed per instance, a callback built for one request cannot read the other request's body. A
 * pull calls loadAllCoupons on the activity.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.CouponActivity;
import com.valrinix.lannelin.Model.PassViewModel;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CouponCallback implements PtrHandler, Callback {

    // 1 for the coupon list request, anything else for the wallet request
    public final int type;

    /**
     * Activity whose views both branches update and whose loadAllCoupons the refresh calls.
     */
    public final CouponActivity activity;

    public CouponCallback(CouponActivity couponActivity, int type) {
        this.type = type;
        this.activity = couponActivity;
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
        // Type 1 shows only a long toast with a fixed message and leaves views.loader alone. Any
        // other type also cancels the loader, a step that is skipped if the toast throws.
        switch (this.type) {
            case 1:
                try {
                    Toast.makeText(this.activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e3) {
                    return;
                }
            default:
                CouponActivity couponActivity = this.activity;
                try {
                    Toast.makeText(couponActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    couponActivity.views.loader.cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            case 1:
                if (response.isSuccessful()) {
                    try {
                        // An empty list installs MultiTypeAdapter2 with 0. Otherwise
                        // MultiViewAdapter is built from the activity, the list and 5. A
                        // non-successful status in this branch shows nothing.
                        if (((List) response.body()).size() == 0) {
                            this.activity.views.recyclerView.setAdapter(new MultiTypeAdapter2(this.activity, 0));
                        } else {
                            CouponActivity couponActivity2 = this.activity;
                            couponActivity2.views.recyclerView.setAdapter(new MultiViewAdapter(couponActivity2, (List) response.body(), 5));
                        }
                        return;
                    } catch (Exception e3) {
                        return;
                    }
                }
                return;
            default:
                CouponActivity couponActivity = this.activity;
                if (response.isSuccessful()) {
                    try {
                        // Only a status of -1 updates the text: the wallet value goes through
                        // Float.valueOf and AppUtils.formatPrice and is appended to a fixed
                        // prefix. Any other status shows the toast instead.
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            couponActivity.views.statusText.setText("\u062c\u0645\u0639 \u0627\u0639\u062a\u0628\u0627\u0631 \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647:" + AppUtils.formatPrice(Float.valueOf(((PassViewModel) response.body()).getWallet())));
                        } else {
                            Toast.makeText(couponActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                    }
                }
                // This step sits outside the status check and its try, so the loader is cancelled
                // after a success, after a non-successful status and after handling that threw.
                try {
                    couponActivity.views.loader.cancel();
                    return;
                } catch (Exception e2) {
                    return;
                }
        }
    }

    @Override // LongClickListener
    public void onRefreshBegin(PtrFrameLayout frame) {
        CouponActivity couponActivity = this.activity;
        try {
            // refreshComplete runs as soon as loadAllCoupons returns, and it is skipped if that
            // call throws.
            couponActivity.loadAllCoupons();
            couponActivity.views.refreshLayout.refreshComplete();
        } catch (Exception e) {
        }
    }
}
