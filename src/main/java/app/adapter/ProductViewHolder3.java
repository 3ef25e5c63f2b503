/*
 * Caches the views of one single_proudcts_layout row, so ProductListAdapter can bind them without
 * looking them up again on each bind.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrinix.lannelin.R;

import recycler.BaseViewHolder;

public final class ProductViewHolder3 extends BaseViewHolder {
        public ImageView imageView;
        public TextView title;
        public TextView price_number;
        public TextView price2;
        public FrameLayout megnifyImage;
        public TextView star;
        public TextView text_body;
        public ProductViewHolder3(View itemView) {
            super(itemView);
            // Lookups run once per holder. A failure is swallowed and leaves the remaining fields
            // null, and onBindViewHolder's catch then absorbs the resulting errors.
            try {
                imageView = itemView.findViewById(R.id.imageView);
                title = itemView.findViewById(R.id.title);
                price_number = itemView.findViewById(R.id.price_number);
                price2 = itemView.findViewById(R.id.price2);
                megnifyImage = itemView.findViewById(R.id.megnifyImage);
                star = itemView.findViewById(R.id.star);
                text_body = itemView.findViewById(R.id.text_body);
            }catch (Exception e){}
        }
    }
