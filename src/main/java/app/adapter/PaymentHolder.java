/*
 * Holder for a shipping-option row; its constructor sets no fields, and FaktorAdapter assigns the
 * title, description and radio views right after creating it.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class PaymentHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView descriptionView;
    public AppCompatRadioButton selectRadio;

    public PaymentHolder(final View itemView) {
        super(itemView);
    }
}
