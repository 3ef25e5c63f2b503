/*
 * Lists ticket view models, one FabViewHolder row each, showing name, title, text, status and a
 * formatted date. A floating button shows only for tickets whose isStatusPm is true. Rows are
 * inflated with a slide-in animation, and binding puts one click listener on the row and another
 * on the button. Exceptions in counting, binding and inflation are swallowed, giving zero rows, a
 * partly bound row or a null holder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrinix.lannelin.Model.TicketViewModel;
import com.valrinix.lannelin.R;

import java.util.Date;
import java.util.List;

public final class TicketAdapter2 extends recycler.RecyclerBaseAdapter {
    public final Context context;
    public View inflatedView;
    /**
     * Raw list; each element is cast to TicketViewModel when it is bound.
     */
    public final List tickets;

    public TicketAdapter2(Context context, List list) {
        this.context = context;
        this.tickets = list;
    }

    @Override
    public final int getItemCount() {
        try {
            // A null list throws inside the try, and the adapter reports zero rows.
            return tickets.size();
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(recycler.BaseViewHolder holder, final int i) {
        final List list = tickets;
        // The cast sits outside the try, so the holder passed in must be the FabViewHolder that
        // onCreateViewHolder returns.
        FabViewHolder fabViewHolder = (FabViewHolder) holder;
        try {
            TextView textView = fabViewHolder.firstText;
            textView.setText(((TicketViewModel) list.get(i)).getName());
            TextView textView2 = fabViewHolder.fourthText;
            textView2.setText(((TicketViewModel) list.get(i)).getTitle());
            TextView textView3 = fabViewHolder.fifthText;
            textView3.setText(((TicketViewModel) list.get(i)).getText());
            TextView textView4 = fabViewHolder.thirdText;
            textView4.setText(((TicketViewModel) list.get(i)).getStatuse());
            FloatingActionButton floatingActionButton = fabViewHolder.fab;
            // Visibility is set in both branches because a recycled row would otherwise keep the
            // button state of its previous ticket.
            if (((TicketViewModel) list.get(i)).isStatusPm()) {
                floatingActionButton.setVisibility(View.VISIBLE);
            } else {
                floatingActionButton.setVisibility(View.GONE);
            }
            try {
                // Date.parse reads the date string in its own format; a string it rejects throws
                // and is caught, leaving secondText with whatever text it already had.
                Date date = new Date(Date.parse(((TicketViewModel) list.get(i)).getDate()));
                TextView textView5 = fabViewHolder.secondText;
                textView5.setText(utils.AppUtils.formatDate(date));
            } catch (Exception unused) {
            }
            // Selector 0 on the row and 1 on the button tell the two listeners apart; both capture
            // the position at bind time.
            fabViewHolder.itemView.setOnClickListener(new TicketClickListener2(this, i, 0));
            floatingActionButton.setOnClickListener(new TicketClickListener2(this, i, 1));
        } catch (Exception unused2) {
        }
    }

    @Override
    public final recycler.BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            // attachToRoot is false because RecyclerView attaches the row itself, while the parent
            // still supplies layout parameters.
            View inflate = from.inflate(R.layout.item_ticket_fab, viewGroup, false);
            this.inflatedView = inflate;
            try {
                Animation loadAnimation = AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left);
                inflate.startAnimation(loadAnimation);
            } catch (Exception unused) {
            }
            return new FabViewHolder(this.inflatedView);
        } catch (Exception unused2) {
            return null;
        }
    }
}
