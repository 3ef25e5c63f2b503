/*
 * Holds the seven views of one address row, looked up by id once when the holder is built, so
 * binding can set text and click listeners without searching the layout again. An id missing from
 * the layout leaves its field null, and lookup exceptions are swallowed.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.valrinix.lannelin.R;

public final class AddressHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView stateView;
    public TextView cityView;
    public TextView postCodeView;
    public TextView addressView;
    public TextView editButton;
    public TextView deleteButton;
    public TextView selectButton;


    public AddressHolder(final View itemView) {
        super(itemView);
        try {
            this.stateView = itemView.findViewById(R.id.stateView);
            this.cityView = itemView.findViewById(R.id.cityView);
            this.postCodeView = itemView.findViewById(R.id.posCodeView);
            this.addressView = itemView.findViewById(R.id.addressView);
            this.editButton = itemView.findViewById(R.id.editButton);
            this.deleteButton = itemView.findViewById(R.id.deleteButton);
            this.selectButton = itemView.findViewById(R.id.selectButton);
        } catch (final Exception ignored) {
        }
    }
}
