/*
 * Row holder with a title and a value TextView. The constructor does no lookups, so both fields
 * stay null until they are assigned from outside.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ExtraViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView valueView;


    public ExtraViewHolder(View view) {
        super(view);
    }
}
