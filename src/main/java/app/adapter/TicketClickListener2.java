/*
 * Handles clicks on ticket rows of a TicketAdapter2. Action 0 opens SingleTicketActivity with the
 * ticket id under IdTicket, and any other action shows a confirmation dialog. The listener keeps
 * the adapter, the bound position and the action so that onClick can read the TicketViewModel from
 * the adapter's tickets list.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.api.callbacks.DialogHandler;
import app.callbacks.DialogActionListener;
import app.callbacks.DialogCancelListener;
import app.compat.DialogParams;

import com.valrinix.lannelin.Activities.SingleTicketActivity;
import com.valrinix.lannelin.Model.TicketViewModel;
import com.valrinix.lannelin.R;

public final class TicketClickListener2 implements View.OnClickListener {
    public final TicketAdapter2 owner;
    public final int position;
    public final int action;

    public TicketClickListener2(TicketAdapter2 owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                TicketAdapter2 adapter = owner;
                try {
                    Bundle bundle = new Bundle();
                    // The position is the one captured at bind time; an index past the list's end
                    // throws into the catch and nothing opens.
                    bundle.putInt("IdTicket", ((TicketViewModel) adapter.tickets.get(position)).getId());
                    Intent intent = new Intent(adapter.context, SingleTicketActivity.class);
                    intent.putExtras(bundle);
                    adapter.context.startActivity(intent);
                } catch (Exception e) {
                }
            }
            break;
            default: {
                try {
                    DialogHandler alert = new DialogHandler(owner.context, R.style.AlertDialogCustom);
                    DialogParams params = (DialogParams) alert.target;
                    params.message = "آیا می خواهید این تیکت  را حذف کنید؟";
                    params.iconId = R.mipmap.ic_launcher;
                    // The positive listener gets code 14 and this listener; the negative listener
                    // gets only code 16.
                    alert.setPositiveButton("بله", new DialogActionListener(14, this));
                    alert.setNegativeButton("تمایلی ندارم", new DialogCancelListener(16));
                    alert.createDialog().show();
                } catch (Exception e) {
                }
            }
        }
    }
}
