/*
 * Holds the views of one product card, found once in the constructor and read by ProductAdapter on
 * every bind. priceView is car_model, oldPriceView is car_model_2, removeButton is action_delete,
 * addToBasketButton is txt_action_add_to_cart, badgeView is txt_Discount and priorityFrame is
 * card_PriorityDiscount. A failed lookup is swallowed, leaving that field and every later one
 * null.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrinix.lannelin.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView photoView;
    public TextView nameView;
    public TextView priceView;
    public TextView oldPriceView;
    public TextView removeButton;
    public TextView badgeView;
    public FrameLayout priorityFrame;
    public TextView addToBasketButton;
    public ProductViewHolder(View view) {
        super(view);
        try {
            photoView = view.findViewById(R.id.car_image);
            nameView = view.findViewById(R.id.car_name);
            priceView = view.findViewById(R.id.car_model);
            oldPriceView = view.findViewById(R.id.car_model_2);
            TextView milesView = view.findViewById(R.id.car_miles);
            removeButton = view.findViewById(R.id.action_delete);
            badgeView = view.findViewById(R.id.txt_Discount);
            priorityFrame = view.findViewById(R.id.card_PriorityDiscount);
            addToBasketButton = view.findViewById(R.id.txt_action_add_to_cart);
        } catch (Exception ignored) {
        }
    }
}
