/*
 * Caches the six views of a ticket row for TicketAdapter, found by id when the holder is created.
 * The lookups share one try, so a failure leaves the fields after it null, and binding that row
 * then stops inside the adapter's catch.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrinix.lannelin.R;

public final class TicketViewHolder extends BaseViewHolder {
    /**
     * Shown or hidden per ticket by TicketAdapter; its click opens the delete confirmation.
     */
    public FloatingActionButton fab;
    public TextView nameView;
    public TextView textView;
    public TextView dateView;
    public TextView statusView;
    public TextView titleView;

    public TicketViewHolder(View view) {
        super(view);
        try {
            fab = (FloatingActionButton) view.findViewById(R.id.fab);
            nameView = (TextView) view.findViewById(R.id.txtname);
            dateView = (TextView) view.findViewById(R.id.txtdate);
            statusView = (TextView) view.findViewById(R.id.txtstatus);
            titleView = (TextView) view.findViewById(R.id.txtTitle);
            textView = (TextView) view.findViewById(R.id.txtText);
        } catch (Exception e) {
        }
    }
}
