/*
 * Holds five text views of a summary row, found by id when the holder is created. Every lookup
 * sits in one try, so a failure leaves the fields after it null.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

import com.valrinix.lannelin.R;

public final class SummaryViewHolder extends BaseViewHolder {
    public TextView nameView;
    public TextView priceView;
    public TextView codeView;
    public TextView stockView;
    public TextView brandView;

    public SummaryViewHolder(View view) {
        super(view);
        try {
            nameView = (TextView) view.findViewById(R.id.txt_name_item);
            priceView = (TextView) view.findViewById(R.id.txtPrice);
            codeView = (TextView) view.findViewById(R.id.txtcodeproduct);
            // The field named stockView is bound to the txtsum id; code that uses it gets that
            // view.
            stockView = (TextView) view.findViewById(R.id.txtsum);
            TextView txtTedad = (TextView) view.findViewById(R.id.txtTedad);
            TextView txtSum = (TextView) view.findViewById(R.id.txt_total_sum);
            brandView = (TextView) view.findViewById(R.id.txtbrand);
        } catch (Exception e) {
        }
    }
}
