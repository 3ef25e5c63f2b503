/*
 * On click, starts one of two screens chosen by the mode given at construction. Mode 0 opens
 * InviteFriendsActivity and any other mode opens OffActivity. Both intents carry no extras.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.valrinix.lannelin.Activities.EtebarHedieActivity;
import com.valrinix.lannelin.Activities.InviteFriendsActivity;
import com.valrinix.lannelin.Activities.OffActivity;

public final class EtebarHedieClickListener implements View.OnClickListener {

    public final int mode;
    public final EtebarHedieActivity activity;

    public EtebarHedieClickListener(EtebarHedieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                EtebarHedieActivity ctx = activity;
                try {
                    // The intent is built on the application context but started from the
                    // activity, so no new-task flag is required; any exception from startActivity
                    // is swallowed.
                    ctx.startActivity(
                            new Intent(ctx.getApplicationContext(), InviteFriendsActivity.class));
                } catch (Exception ignored) {
                }
                return;
            default:
                EtebarHedieActivity ctx2 = activity;
                try {
                    ctx2.startActivity(
                            new Intent(ctx2.getApplicationContext(), OffActivity.class));
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
