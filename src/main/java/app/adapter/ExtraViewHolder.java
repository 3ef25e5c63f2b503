package app.adapter;

import android.view.View;
import android.widget.TextView;

import o0.Z_2;

public final class ExtraViewHolder extends Z_2 {
    public TextView titleView;
    public TextView valueView;


    /**
     * No field is assigned here. titleView and valueView stay null unless set after construction.
     */
    public ExtraViewHolder(View view) {
        super(view);
    }
}
