/*
 * Keeps references to one product card's image, title, prices, badge and add button, found once in
 * the constructor.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrinix.lannelin.R;

public final class ProductViewHolder2 extends recycler.BaseViewHolder {
    public ImageView imageView;
    public TextView titleText;
    /**
     * Bound to R.id.price, while price_number is bound to R.id.old_price.
     */
    public TextView price2;
    public TextView price_number;
    /**
     * Bound to badge_layout; star is bound to badge_tv.
     */
    public FrameLayout megnifyImage;
    public TextView star;
    public TextView add_btn;

    public ProductViewHolder2(View itemView) {
        super(itemView);
        try {
            imageView = itemView.findViewById(R.id.imageView);
            titleText = itemView.findViewById(R.id.title);
            price2 = itemView.findViewById(R.id.price);
            price_number = itemView.findViewById(R.id.old_price);
            TextView categoryText = itemView.findViewById(R.id.category);
            LinearLayout extrasLayout = itemView.findViewById(R.id.extras_layout);
            megnifyImage = itemView.findViewById(R.id.badge_layout);
            star = itemView.findViewById(R.id.badge_tv);
            add_btn = itemView.findViewById(R.id.add_basket_btn);
        } catch (Exception ignored) {
        }
    }
}
