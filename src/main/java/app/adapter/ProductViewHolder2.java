package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrinix.lannelin.R;

/**
 * Holder for a product card. A field is null when the layout lacks its id. The category and extras
 * views are looked up only into locals.
 */
public final class ProductViewHolder2 extends recycler.BaseViewHolder {
    public ImageView imageView;
    public TextView titleText;
    public TextView priceText;
    public TextView oldPriceText;
    public FrameLayout badgeLayout;
    public TextView badgeText;
    public TextView extraText;

    public ProductViewHolder2(View itemView) {
        super(itemView);
        try {
            imageView = itemView.findViewById(R.id.imageView);
            titleText = itemView.findViewById(R.id.title);
            priceText = itemView.findViewById(R.id.price);
            oldPriceText = itemView.findViewById(R.id.old_price);
            TextView categoryText = itemView.findViewById(R.id.category);
            LinearLayout extrasLayout = itemView.findViewById(R.id.extras_layout);
            badgeLayout = itemView.findViewById(R.id.badge_layout);
            badgeText = itemView.findViewById(R.id.badge_tv);
            extraText = itemView.findViewById(R.id.add_basket_btn);
        } catch (Exception ignored) {
        }
    }
}
