/*
 * Holder with name, price and status text views; the constructor leaves them null, so they must be
 * assigned before the holder is bound.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

public final class TripleTextHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView priceView;
    public TextView statusView;

    public TripleTextHolder(final View itemView) {
        super(itemView);
    }
}
