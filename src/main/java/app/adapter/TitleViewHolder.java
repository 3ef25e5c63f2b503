package app.adapter;

import android.view.View;
import android.widget.TextView;

import o0.Z_2;

public final class TitleViewHolder extends Z_2 {
    public TextView titleView;


    /**
     * No field is assigned here. titleView stays null unless set after construction.
     */
    public TitleViewHolder(View view) {
        super(view);
    }
}
