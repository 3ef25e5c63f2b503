package app.adapter;

import android.view.View;
import android.widget.TextView;

import o0.Z_2;

public final class SimpleViewHolder extends Z_2 {
    public TextView titleView;
    public TextView valueView;


    /**
     * No field is assigned here. titleView and valueView stay null unless set after construction.
     */
    public SimpleViewHolder(View view) {
        super(view);
    }
}
