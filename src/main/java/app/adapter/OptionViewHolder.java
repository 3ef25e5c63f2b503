/*
 * Holds one option row's title, value, price and count TextViews, found by id once in the
 * constructor. A failed lookup is swallowed and leaves that field and every later one null, so
 * callers must allow for missing views.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.valrinix.lannelin.R;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public TextView valueView;
    public TextView titleView;
    public TextView priceView;
    public TextView countView;

    public OptionViewHolder(View view) {
        super(view);
        try {
            TextView priorityView = view.findViewById(R.id.txtpriorityOption);
            titleView = view.findViewById(R.id.txt_name_option);
            valueView = view.findViewById(R.id.txt_value_option);
            priceView = view.findViewById(R.id.txt_price_option);
            countView = view.findViewById(R.id.txt_count_option);
        } catch (Exception ignored) {
        }
    }
}
