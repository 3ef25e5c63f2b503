/*
 * Holder with the same fields as RatingHolderA; the constructor only passes the view up, leaving
 * every field null until something assigns it.
 */
package app.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

public final class RatingHolderB extends recycler.BaseViewHolder {
    public TextView dateView;
    public TextView titleView;
    public RatingBar ratingBar;
    public TextView statusView;

    public RatingHolderB(View view) {
        super(view);
    }
}
