/*
 * Handles clicks on a ticket form. Mode 0 checks the two required fields and sends the ticket, and
 * any other mode hides the soft keyboard. Both paths swallow exceptions, so a failing click does
 * nothing visible.
 */
package app.callbacks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.SendTickettActivity;

public final class TicketClickListener implements View.OnClickListener {
    public final SendTickettActivity activity;
    public final int mode;

    public TicketClickListener(SendTickettActivity sendTickettActivity, int i6) {
        this.mode = i6;
        this.activity = sendTickettActivity;
    }

    @Override
    public final void onClick(View view) {
        SendTickettActivity sendTickettActivity = this.activity;
        switch (this.mode) {
            case 0:
                try {
                    // The fields are checked in a fixed order, formViews.third and then
                    // formViews.second. The first empty one gets focus, the forced keyboard and a
                    // toast. For example, when both are empty, formViews.third is focused and
                    // formViews.second is not checked.
                    if (((EditText) sendTickettActivity.formViews.third).getText().toString().equals("")) {
                        ((EditText) sendTickettActivity.formViews.third).requestFocus();
                        ((InputMethodManager) sendTickettActivity.getSystemService("input_method")).toggleSoftInput(2, 1);
                        Toast.makeText(sendTickettActivity.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                        return;
                    } else if (((EditText) sendTickettActivity.formViews.second).getText().toString().equals("")) {
                        ((EditText) sendTickettActivity.formViews.second).requestFocus();
                        ((InputMethodManager) sendTickettActivity.getSystemService("input_method")).toggleSoftInput(2, 1);
                        Toast.makeText(sendTickettActivity.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        // This is reached only when both fields hold text. Whitespace counts as
                        // text, because only an exact empty string is rejected.
                        sendTickettActivity.sendTicket();
                        return;
                    }
                } catch (Exception unused) {
                    return;
                }
            default:
                // getCurrentFocus returns null when no view has focus. The resulting
                // NullPointerException is caught, so the click then does nothing.
                try {
                    int i6 = SendTickettActivity.defaultValue;
                    ((InputMethodManager) sendTickettActivity.getSystemService("input_method")).hideSoftInputFromWindow(sendTickettActivity.getCurrentFocus().getWindowToken(), 0);
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
