/*
 * Ticket row holder that finds five text views by id once at construction. The fields do not
 * follow the ids: dateView holds text_heading and subtitleView holds text_date, so binding code
 * must choose fields by the view it fills. A lookup exception is swallowed.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;
import com.valrinix.lannelin.R;

public final class TicketHolder extends recycler.BaseViewHolder {
    public TextView dateView;
    public TextView titleView;
    public TextView statusView;
    public TextView actionView;
    public TextView subtitleView;

    public TicketHolder(View view) {
        super(view);
        try {
            this.titleView = (TextView) view.findViewById(R.id.text_subject);
            this.subtitleView = (TextView) view.findViewById(R.id.text_date);
            this.dateView = (TextView) view.findViewById(R.id.text_heading);
            this.statusView = (TextView) view.findViewById(R.id.text_state);
            this.actionView = (TextView) view.findViewById(R.id.text_action);
        } catch (Exception unused) {
        }
    }
}
