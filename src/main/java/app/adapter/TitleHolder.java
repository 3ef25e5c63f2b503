/*
 * Holds one title view, which MultiTypeAdapter assigns after creating the holder for its
 * title-card style.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

public final class TitleHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleView;

    public TitleHolder(final View itemView) {
        super(itemView);
    }
}
