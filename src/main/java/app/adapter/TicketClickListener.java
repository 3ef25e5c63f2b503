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

/**
 * Handles taps on a ticket row and on its floating button. Mode 0 opens SingleTicketActivity with
 * the ticket's id under "IdTicket". Any other mode shows a dialog asking whether to delete this
 * ticket, with a yes button and a decline button. The yes button's DialogActionListener receives
 * this listener, so it can reach the adapter and position.
 */
public final class TicketClickListener implements View.OnClickListener {
    public final TicketAdapter adapter;
    /**
     * The index into adapter.tickets captured when the row was bound. An index that no longer
     * exists throws, and the tap does nothing.
     */
    public final int position;
    public final int mode;

    public TicketClickListener(TicketAdapter ticketAdapter, int position, int mode) {
        this.mode = mode;
        adapter = ticketAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                TicketAdapter ticketAdapter = adapter;
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdTicket", ((TicketViewModel) ticketAdapter.tickets.get(position)).getId());
                    Intent intent = new Intent(ticketAdapter.context, SingleTicketActivity.class);
                    intent.putExtras(bundle);
                    ticketAdapter.context.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    DialogHandler dialogHandler = new DialogHandler(adapter.context, R.style.AlertDialogCustom);
                    // The dialog's message and icon are set on the handler's target as
                    // DialogParams before the buttons are added and the dialog is built.
                    DialogParams dialogParams = (DialogParams) dialogHandler.target;
                    dialogParams.message = "آیا می خواهید این تیکت  را حذف کنید؟";
                    dialogParams.iconId = R.mipmap.ic_launcher;
                    dialogHandler.setPositiveButton("بله", new DialogActionListener(13, this));
                    // The decline button gets a DialogCancelListener in mode 15; the listener
                    // itself is not shared with this listener.
                    dialogHandler.setNegativeButton("تمایلی ندارم", new DialogCancelListener(15));
                    dialogHandler.createDialog().show();
                } catch (Exception e) {
                }
                break;
        }
    }
}
