/*
 * Click listener for the order summary, whose mode, fixed when it is built, picks where the click
 * leads. Any mode other than 0, not just 1, opens the invoice screen. Exceptions from starting an
 * activity are swallowed, so a click that fails does nothing visible.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.valrinix.lannelin.Activities.FaktorActivity;
import com.valrinix.lannelin.Activities.Profile2Activity;
import com.valrinix.lannelin.Activities.ReportBasketBuyInfoActivity;

/**
 * Clicks on the order-summary screen. Mode 0 (the title) ends the purchase and returns to the
 * account screen; mode 1 (the price) opens the invoices.
 */
public final class BuyInfoClickListener implements View.OnClickListener {
    public final ReportBasketBuyInfoActivity activity;
    public final int mode;

    public BuyInfoClickListener(ReportBasketBuyInfoActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        ReportBasketBuyInfoActivity activity = this.activity;
        try {
            switch (mode) {
                case 0: {
                    Intent intent = new Intent(activity.getApplicationContext(), Profile2Activity.class);
                    // With CLEAR_TOP, if the account screen is already in the task, the screens
                    // above it are closed; finish() also closes this screen, so Back cannot return
                    // to the summary.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                }
                default:
                    activity.startActivity(new Intent(activity.getApplicationContext(), FaktorActivity.class));
            }
        } catch (Exception ignored) {
        }
    }
}
