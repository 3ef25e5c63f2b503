/*
 * View holder for a detail row that finds its five text views by id once at construction, so
 * binding reads fields instead of searching the view tree; an exception during lookup is
 * swallowed, leaving the later fields unset.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;
import com.valrinix.lannelin.R;

public final class DetailHolder extends recycler.BaseViewHolder {
    public TextView dateView;
    public TextView titleView;
    public TextView statusView;
    public TextView priceView;
    public TextView descriptionView;

    public DetailHolder(View view) {
        super(view);
        try {
            dateView = view.findViewById(R.id.text_date);
            descriptionView = view.findViewById(R.id.text_desc);
            titleView = view.findViewById(R.id.text_heading);
            statusView = view.findViewById(R.id.status_view);
            priceView = view.findViewById(R.id.text_amount);
        } catch (Exception unused) {
        }
    }
}
