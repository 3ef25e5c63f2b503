/*
 * One instance is made per clickable on the login screen. The mode fixed at construction picks the
 * action, and any mode above 1 is treated as the send button.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.LoginActivity;
import com.valrinix.lannelin.Activities.RulesActivity;

/**
 * Clicks on the login screen. Mode 0 is the back frame, mode 1 opens the rules and mode 2 sends
 * the typed mobile number.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int mode;

    public LoginClickListener(LoginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Goes through the activity's own back handling rather than finishing it directly.
                activity.onBackPressed();
                break;
            case 1:
                activity.startActivity(new Intent(activity.getApplicationContext(), RulesActivity.class));
                break;
            default:
                String mobile = ((EditText) activity.views.mobileInput).getText().toString().trim();
                // Only the length is checked: "  0912345 " trims to 7 characters and is rejected,
                // while any 10 characters pass, digits or not.
                if (mobile.length() < 10) {
                    ((EditText) activity.views.mobileInput).requestFocus();
                    Toast.makeText(activity.getApplicationContext(), "شماره موبایل را صحیح وارد کنید", Toast.LENGTH_LONG).show();
                    return;
                }
                activity.login();
        }
    }
}
