package app.adapter;

import android.view.View;
import android.widget.TextView;

public final class DetailHolder extends recycler.BaseViewHolder {
    public TextView dateView;
    public TextView titleView;
    public TextView statusView;
    public TextView priceView;
    public TextView descriptionView;

    public DetailHolder(View view) {
        super(view);
        // The five views are looked up once. If one lookup throws, the fields after it stay null.
        try {
            dateView = view.findViewById(2131363120);
            descriptionView = view.findViewById(2131363131);
            titleView = view.findViewById(2131363133);
            statusView = view.findViewById(2131363000);
            priceView = view.findViewById(2131363130);
        } catch (Exception unused) {
        }
    }
}
