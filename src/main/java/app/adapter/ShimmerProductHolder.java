/*
 * Looks up the image, title, price, discount, subtitle and add-button views of a product card,
 * plus its frame container, once when the holder is built, so binding code can use the fields
 * directly. An id missing from the layout leaves that field null, and exceptions during lookup are
 * swallowed, leaving the remaining fields unset.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrinix.lannelin.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ShimmerProductHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView priceView;
    public TextView discountView;
    public FrameLayout shimmerContainer;
    public TextView subtitleView;
    public TextView addButton;


    public ShimmerProductHolder(final View itemView) {
        super(itemView);
        try {
            this.imageView = itemView.findViewById(R.id.imageView);
            this.titleView = itemView.findViewById(R.id.productTitleView);
            this.priceView = itemView.findViewById(R.id.priceView);
            this.discountView = itemView.findViewById(R.id.discountView);
            this.shimmerContainer = itemView.findViewById(R.id.shimmerContainer);
            this.subtitleView = itemView.findViewById(R.id.subtitleView);
            this.addButton = itemView.findViewById(R.id.addButton);
            final ShimmerLayout shimmerLayout = itemView.findViewById(R.id.shimmer_layout);
        } catch (final Exception ignored) {
        }
    }
}
