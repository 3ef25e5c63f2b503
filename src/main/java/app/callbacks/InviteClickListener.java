/*
 * Handles two buttons of InviteFriendsActivity, picked by index. Index 0 checks the phone number
 * typed in views.phoneEdit and calls sendMessage only if it passes. Any other index opens
 * ListInviteActivity.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.InviteFriendsActivity;
import com.valrinix.lannelin.Activities.ListInviteActivity;

public final class InviteClickListener implements View.OnClickListener {
    public final int index;
    public final InviteFriendsActivity activity;

    public InviteClickListener(InviteFriendsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                InviteFriendsActivity activity = this.activity;
                try {
                    // A valid number has 11 characters and starts with 09: 09123456789 passes,
                    // while 0912345678 fails on length. The empty test short-circuits before
                    // substring. A one-character entry makes substring(0, 2) throw, and the catch
                    // shows the same toast.
                    if (activity.views.phoneEdit.getText().toString().equals("") || !activity.views.phoneEdit.getText().toString().substring(0, 2).equals("09") || activity.views.phoneEdit.getText().toString().length() != 11) {
                        Toast.makeText(activity.getApplicationContext(), "شماره موبایل وارد شده اشتباه است.", Toast.LENGTH_LONG).show();
                    } else {
                        activity.sendMessage();
                    }
                } catch (Exception e) {
                    Toast.makeText(activity.getApplicationContext(), "شماره موبایل وارد شده اشتباه است.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                Context activity = this.activity;
                Intent intent = new Intent(activity.getApplicationContext(), ListInviteActivity.class);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
