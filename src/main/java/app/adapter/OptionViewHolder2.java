/*
 * Holds the views of one option row inflated from item_paboos, looked up once in the constructor.
 * OptionAdapter and its listeners then reach them without searching the view tree on each bind.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.valrinix.lannelin.R;

public final class OptionViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView nameText;
    public LinearLayout priceLayout;
    public TextView priceText;
    /**
     * OptionAdapter limits it to the range 0 to the option's quantity, and its value becomes qu2
     * in the basket entry.
     */
    public NumberPicker picker;
    public CheckBox checkBox;
    /**
     * Shows "+" or "-" as BasketClickListener toggles a header's group.
     */
    public TextView plusMinusText;
    public LinearLayout container;
    public LinearLayout quantityLayout;


    public OptionViewHolder2(View itemView) {
        super(itemView);
        // An exception stops the remaining lookups and leaves the later fields null.
        try {
            picker = itemView.findViewById(R.id.number_picker);
            container = itemView.findViewById(R.id.container);
            quantityLayout = itemView.findViewById(R.id.quantity_layout);
            plusMinusText = itemView.findViewById(R.id.plus_minus_text);
            TextView plusButtonText = itemView.findViewById(R.id.plus_button_text);
            nameText = itemView.findViewById(R.id.name_text);
            TextView unitText = itemView.findViewById(R.id.unit_text);
            priceText = itemView.findViewById(R.id.price_text);
            priceLayout = itemView.findViewById(R.id.price_layout);
            LinearLayout unitLayout = itemView.findViewById(R.id.unit_layout);
            checkBox = itemView.findViewById(R.id.checkbox);
        } catch (Exception ignored) {
        }
    }


}
