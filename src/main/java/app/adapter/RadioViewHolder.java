/*
 * Holds a row's title, subtitle and radio button. The constructor only passes itemView to the
 * superclass, so the fields stay null until other code assigns them.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class RadioViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public AppCompatRadioButton radioButton;

    public RadioViewHolder(View itemView) {
        super(itemView);
    }
}
