/*
 * Row holder with a single title TextView. The constructor does not look it up, so it starts null
 * and must be assigned before use.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;


    public TitleViewHolder(View view) {
        super(view);
    }
}
