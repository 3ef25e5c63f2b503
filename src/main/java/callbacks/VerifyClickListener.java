/*
 * Routes clicks on the code-verification screen by the mode fixed at construction, so each click
 * makes one VerifyActivity call: close the screen, call login() to ask for a code again, or call
 * verifyCode().
 */
package callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.VerifyActivity;

/**
 * Clicks on the code screen. Mode 0 is the back frame, mode 1 resends the code, mode 2 goes back
 * to change the number and mode 3 submits the typed code.
 */
public final class VerifyClickListener implements View.OnClickListener {
    public final VerifyActivity activity;
    public final int mode;

    public VerifyClickListener(VerifyActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        VerifyActivity activity = this.activity;
        // Modes 0 and 2 share one action, closing the activity; any mode other than 0, 1 or 2
        // falls to the submit branch.
        switch (mode) {
            case 0:
            case 2:
                activity.finish();
                break;
            case 1:
                activity.login();
                break;
            default:
                // Blank or whitespace-only input, for example two spaces, moves focus back to the
                // field and shows a toast instead of calling verifyCode.
                if (((EditText) activity.viewHolder.codeInput).getText().toString().trim().equals("")) {
                    ((EditText) activity.viewHolder.codeInput).requestFocus();
                    Toast.makeText(activity.getApplicationContext(), "کد تایید را وارد کنید", Toast.LENGTH_LONG).show();
                    return;
                }
                activity.verifyCode();
        }
    }
}
