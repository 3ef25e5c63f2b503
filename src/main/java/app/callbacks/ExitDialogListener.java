/*
 * Handles a button of the login screen's exit dialog. The mode fixed at construction, not the
 * button that was pressed, picks the action, and any mode other than 0 acts like mode 1.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.valrinix.lannelin.Activities.LoginActivity;
import com.valrinix.lannelin.Activities.Profile2Activity;

/**
 * Buttons of the exit prompt on the login screen. Mode 0 leaves the app; mode 1 goes on to the
 * shop without signing in.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;
    public final int mode;

    public ExitDialogListener(LoginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoginActivity activity = this.activity;
        switch (mode) {
            case 0:
                dialog.dismiss();
                // Closes every activity below this one in the same task affinity, not just the
                // login screen.
                activity.finishAffinity();
                break;
            default:
                dialog.dismiss();
                activity.startActivity(new Intent(activity.getApplicationContext(), Profile2Activity.class));
                // Finished after the start, so pressing back in the shop does not return to login.
                activity.finish();
        }
    }
}
