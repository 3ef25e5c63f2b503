/*
 * Handles clicks on SaveBuyActivity, with the branch chosen by the mode fixed at construction.
 * Mode 0 submits the order only when payModeCheck is checked. Any other mode opens
 * ReportBasketPaymentActivity with shipping and payment ids read from static fields of
 * ActivityHelper.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.valrinix.lannelin.Activities.ReportBasketPaymentActivity;
import com.valrinix.lannelin.Activities.SaveBuyActivity;

import helpers.ActivityHelper;

public final class SaveBuyClickListener implements View.OnClickListener {

    public final int mode;
    public final SaveBuyActivity activity;

    public SaveBuyClickListener(SaveBuyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SaveBuyActivity ctx = activity;
                try {
                    // An unchecked box makes the click do nothing, with no message.
                    if (((CheckBox)ctx.orderViews.payModeCheck).isChecked()) {
                        ctx.submitOrder();
                    }
                } catch (Exception ignored) {
                }
                return;
            default:
                SaveBuyActivity ctx2 = activity;
                try {
                    Intent intent = new Intent(ctx2, ReportBasketPaymentActivity.class);
                    // The ids are read from ActivityHelper at click time, so they carry whatever
                    // values were last stored there.
                    intent.putExtra("IdShipping", ActivityHelper.shippingId);
                    intent.putExtra("IdPayment", ActivityHelper.selectedPaymentId);
                    ctx2.startActivity(intent);
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
