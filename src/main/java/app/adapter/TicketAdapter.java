/*
 * A RecyclerView adapter that shows TicketViewModel entries in R.layout.item_ticket through
 * TicketViewHolder. Binding copies name, title, text, status and a formatted date, and shows the
 * floating button only for tickets whose isStatusPm is true. The row and that button each get a
 * TicketClickListener carrying the position. The listener reads context and tickets straight from
 * this adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import recycler.BaseViewHolder;
import recycler.RecyclerBaseAdapter;
import utils.AppUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrinix.lannelin.Model.TicketViewModel;
import com.valrinix.lannelin.R;

import java.util.Date;
import java.util.List;

public final class TicketAdapter extends RecyclerBaseAdapter {
    public final Context context;
    /**
     * Elements are cast to TicketViewModel on each bind and again in TicketClickListener when
     * clicked.
     */
    public final List tickets;
    /**
     * Holds the view inflated most recently by onCreateViewHolder. onBindViewHolder attaches the
     * row click to the holder's own view, not to this view.
     */
    public View rootView;

    public TicketAdapter(Context context, List tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override // RecyclerBaseAdapter
    public final int getItemCount() {
        try {
            return tickets.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override // RecyclerBaseAdapter
    public final int getItemViewType(int i) {
        // Using the position as the view type means no holder is reused for another position.
        return i;
    }

    @Override // RecyclerBaseAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        TicketViewHolder ticketViewHolder = (TicketViewHolder) baseViewHolder;
        List list = tickets;
        // A failure anywhere in this block ends the bind, and the rest of the row stays unfilled.
        try {
            TextView nameView = ticketViewHolder.nameView;
            String name = ((TicketViewModel) list.get(i)).getName();
            nameView.setText(name);
            ticketViewHolder.titleView.setText(((TicketViewModel) list.get(i)).getTitle());
            ticketViewHolder.textView.setText(((TicketViewModel) list.get(i)).getText());
            ticketViewHolder.statusView.setText(((TicketViewModel) list.get(i)).getStatuse());
            boolean statusPm = ((TicketViewModel) list.get(i)).isStatusPm();
            FloatingActionButton floatingActionButton = ticketViewHolder.fab;
            // The floating button triggers the confirmation dialog in TicketClickListener, so only
            // tickets with statusPm set can show it.
            if (statusPm) {
                floatingActionButton.setVisibility(View.VISIBLE);
            } else {
                floatingActionButton.setVisibility(View.GONE);
            }
            try {
                // The date string is parsed with Date.parse and reformatted by
                // AppUtils.formatDate. An unparsable or missing date only leaves the date text
                // unset, because this inner catch lets the listeners below still be attached.
                ticketViewHolder.dateView.setText(AppUtils.formatDate(new Date(Date.parse(((TicketViewModel) list.get(i)).getDate()))));
            } catch (Exception e) {
            }
            // Mode 0 opens the ticket and mode 1 asks for confirmation. Both use the index
            // captured at bind time.
            ticketViewHolder.itemView.setOnClickListener(new TicketClickListener(this, i, 0));
            floatingActionButton.setOnClickListener(new TicketClickListener(this, i, 1));
        } catch (Exception e) {
        }
    }

    @Override // RecyclerBaseAdapter
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TicketViewHolder ticketViewHolder = null;
        try {
            rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ticket, viewGroup, false);
            try {
                rootView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
            } catch (Exception e) {
            }
            ticketViewHolder = new TicketViewHolder(rootView);
        } catch (Exception e) {
        }
        // Null is returned to RecyclerView if inflating the row fails.
        return ticketViewHolder;
    }
}
