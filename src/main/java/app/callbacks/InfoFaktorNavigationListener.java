/*
 * Opens one of three order screens from the invoice screen and passes the order id along. Each
 * listener is bound to a screen number at construction. onClick puts the activity's current
 * orderId into a Bundle under "IdOrder" and starts the matching activity.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valrinix.lannelin.Activities.FaktorPaymentActivity;
import com.valrinix.lannelin.Activities.InfoFaktorActivity;
import com.valrinix.lannelin.Activities.InfoStatusActivity;
import com.valrinix.lannelin.Activities.ReportOrderActivity;

public final class InfoFaktorNavigationListener implements View.OnClickListener {

    public final InfoFaktorActivity activity;

    /**
     * 0 opens FaktorPaymentActivity, 1 opens ReportOrderActivity and 2 opens InfoStatusActivity.
     * Any other value falls to default, which also opens ReportOrderActivity.
     */
    public final int screen;

    public InfoFaktorNavigationListener(InfoFaktorActivity activity, int screen) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (screen) {
            case 0:
                // A failure to start the screen is swallowed, so the click then has no visible
                // effect.
                try {
                    Bundle bundle3 = new Bundle();
                    // orderId is read at click time, not when the listener was built, so an id
                    // loaded after setup is the one sent.
                    bundle3.putInt("IdOrder", activity.orderId);
                    Intent in3 = new Intent(activity, FaktorPaymentActivity.class);
                    in3.putExtras(bundle3);
                    activity.startActivity(in3);
                } catch (Exception ignored) {
                }
                break;
            case 1:
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdOrder", activity.orderId);
                    Intent in = new Intent(activity, ReportOrderActivity.class);
                    in.putExtras(bundle);
                    activity.startActivity(in);

                } catch (Exception ignored) {
                }
                break;
            case 2:
                try {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("IdOrder", activity.orderId);
                    Intent in2 = new Intent(activity, InfoStatusActivity.class);
                    in2.putExtras(bundle2);
                    activity.startActivity(in2);
                } catch (Exception ignored) {
                }
                break;
            default:
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdOrder", activity.orderId);
                    Intent in = new Intent(activity, ReportOrderActivity.class);
                    in.putExtras(bundle);
                    activity.startActivity(in);
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
