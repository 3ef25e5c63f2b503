package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;

import o0.Z_2;

public final class IconViewHolder extends Z_2 {
    public IconicsImageView iconView;
    public TextView labelView;


    /**
     * No field is assigned here. iconView and labelView stay null unless set after construction.
     */
    public IconViewHolder(View view) {
        super(view);
    }
}
