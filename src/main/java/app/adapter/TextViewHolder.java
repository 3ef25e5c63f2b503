/*
 * Holds a row's title and subtitle views, which start null because the constructor does not look
 * them up.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
