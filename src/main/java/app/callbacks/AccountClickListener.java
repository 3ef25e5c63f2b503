/*
 * Routes taps in the navigation drawer header to account screens, chosen by the login state that
 * AppUtils reports. The two-argument constructor sets mode 0 and the one-argument constructor sets
 * mode 1, and onClick branches on that mode. Mode 0 opens profile editing for login state 1 or 2
 * and otherwise relabels the shared header title and opens login. Mode 1 opens
 * CreditExpierActivity only for state 2 and GoToLoginActivity for every other state.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import utils.AppUtils;
import com.valrinix.lannelin.Activities.CreditExpierActivity;
import com.valrinix.lannelin.Activities.EditProfileActivity;
import com.valrinix.lannelin.Activities.GoToLoginActivity;
import com.valrinix.lannelin.Activities.LoginActivity;

public final class AccountClickListener implements View.OnClickListener {
    public final int mode;
    public final MainShopActivity activity;

    public AccountClickListener(MainShopActivity activity, ResponseCallback callback) {
        this.mode = 0;
        this.activity = activity;
    }

    public AccountClickListener(MainShopActivity activity) {
        this.mode = 1;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Context context = activity;
                // States 1 and 2 lead to the same screen. Any other value, including a state never
                // set, falls through to the login branch.
                if (AppUtils.getLoginState(context.getApplicationContext()) == 1) {
                    context.startActivity(new Intent(context.getApplicationContext(), EditProfileActivity.class));
                } else if (AppUtils.getLoginState(context.getApplicationContext()) == 2) {
                    context.startActivity(new Intent(context.getApplicationContext(), EditProfileActivity.class));
                } else {
                    // Writes through the static ResponseCallback.titleText, which
                    // MainShopActivity.onCreate assigns. The label is the same one onCreate shows
                    // for logged-out users.
                    ResponseCallback.titleText.setText("ثبت نام");
                    context.startActivity(new Intent(context.getApplicationContext(), LoginActivity.class));
                }
                break;
            }
            case 1: {
                Context context = activity;
                try {
                    // Any exception from starting the activity is swallowed, so a failed launch
                    // leaves the tap with no visible effect.
                    context.startActivity(AppUtils.getLoginState(context.getApplicationContext()) == 2
                            ? new Intent(context.getApplicationContext(), CreditExpierActivity.class)
                            : new Intent(context.getApplicationContext(), GoToLoginActivity.class));
                } catch (Exception exception) {
                }
                break;
            }
        }
    }
}
