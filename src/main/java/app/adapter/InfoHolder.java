/*
 * Holder for an info row; the constructor only passes the view up, so all four text fields start
 * null until assigned.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

public final class InfoHolder extends recycler.BaseViewHolder {
    public TextView titleView;
    public TextView valueView;
    public TextView dateView;
    public TextView statusView;

    public InfoHolder(View view) {
        super(view);
    }
}
