package app.adapter;

import android.view.View;
import android.widget.TextView;

public final class TicketHolder extends recycler.BaseViewHolder {
    public TextView dateView;
    public TextView titleView;
    public TextView statusView;
    public TextView actionView;
    public TextView subtitleView;

    public TicketHolder(View view) {
        super(view);
        // The five views are looked up once. An exception stops the lookups, and every field after
        // the failing one stays null.
        try {
            this.titleView = (TextView) view.findViewById(2131363142);
            this.subtitleView = (TextView) view.findViewById(2131363120);
            this.dateView = (TextView) view.findViewById(2131363133);
            this.statusView = (TextView) view.findViewById(2131363134);
            this.actionView = (TextView) view.findViewById(2131363124);
        } catch (Exception unused) {
        }
    }
}
