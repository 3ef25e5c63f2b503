/*
 * Holder for a product row; MultiTypeAdapter assigns its name, model and description views after
 * creating it.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

public final class ProductHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView modelView;
    public TextView descriptionView;

    public ProductHolder(final View itemView) {
        super(itemView);
    }
}
