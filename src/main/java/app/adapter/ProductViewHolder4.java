/*
 * Holds the views of one R.layout.product row for ProductAdapter3. The constructor finds each view
 * by id and gives the nested option list a two-column vertical grid using the adapter's context.
 * That context therefore has to be set before any holder is created.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseViewHolder;

import com.valrinix.lannelin.R;

public final class ProductViewHolder4 extends BaseViewHolder {
    public ImageView photo;
    public TextView optionButton;
    public FrameLayout priority1View;
    public TextView priority2View;
    public RecyclerView optionList;
    public TextView nameView;
    public TextView basketButton;
    public TextView priceView;
    public TextView sumView;
    public TextView countView;
    public TextView oldPriceView;

    /**
     * All lookups share one try. A failure part-way leaves the later fields null, and binding that
     * row then fails inside the adapter's own catch.
     */
    public ProductViewHolder4(ProductAdapter3 productAdapter3, View view) {
        super(view);
        try {
            photo = (ImageView) view.findViewById(R.id.photo);
            nameView = (TextView) view.findViewById(R.id.itemName);
            oldPriceView = (TextView) view.findViewById(R.id.txtoldPrice);
            priceView = (TextView) view.findViewById(R.id.txtprice);
            TextView txtMandeh = (TextView) view.findViewById(R.id.txtMandeh);
            optionButton = (TextView) view.findViewById(R.id.btnDetail);
            countView = (TextView) view.findViewById(R.id.txtCount);
            priority2View = (TextView) view.findViewById(R.id.txtPriority2);
            basketButton = (TextView) view.findViewById(R.id.btnAddBasket);
            sumView = (TextView) view.findViewById(R.id.txtSum);
            priority1View = (FrameLayout) view.findViewById(R.id.txtPriority1);
            optionList = (RecyclerView) view.findViewById(R.id.optionList);
            Context context = productAdapter3.context;
            // With two spans, option labels are laid out two per row; for example, five options
            // take three rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            optionList.setLayoutManager(gridLayoutManager);
        } catch (Exception e) {
        }
    }
}
