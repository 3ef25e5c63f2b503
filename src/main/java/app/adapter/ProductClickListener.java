/*
 * Handles taps for ProductAdapter, with the action chosen by the type fixed at bind time. Type 0
 * opens SingleProductActivity for the product, 1 starts the add-to-basket flow, and any other
 * value asks to confirm a removal. Adding is allowed only at login state 2; any other state opens
 * GoToLoginActivity instead. Before the quantity dialog opens, the static basket selections in
 * AppUtils are reset, so choices made for an earlier product do not carry over.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.callbacks.DialogActionListener;
import app.callbacks.DialogCancelListener;
import utils.AppUtils;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Activities.GoToLoginActivity;
import com.valrinix.lannelin.Activities.SingleProductActivity;
import com.valrinix.lannelin.Model.ProductModel;

import java.util.ArrayList;

import org.json.JSONArray;

public final class ProductClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick; it must be 0, 1 or another value, as set by onBindViewHolder.
     */
    public final int type;
    public final ProductAdapter adapter;
    public final int position;

    public ProductClickListener(ProductAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ProductAdapter adapter = this.adapter;
                try {

                    Bundle bundle = new Bundle();

                    // The product id is passed under the key IdProduct.
                    bundle.putInt("IdProduct", ((ProductModel) adapter.products.get(this.position)).getId());
                    Intent intent = new Intent(adapter.context, SingleProductActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings back an existing SingleProductActivity in the
                    // task by clearing the activities above it, rather than stacking another one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    adapter.context.startActivity(intent);

                }catch (Exception x){}
                return;
            }
            case 1: {
                int position = this.position;
                ProductAdapter adapter = this.adapter;
                try {


                    if (AppUtils.getLoginState(adapter.context) ==2){


                        // These are cleared before showQuantityDialog, whose options request sends
                        // productOptionId and warrantyOptionId.
                        AppUtils.basketItems = new JSONArray(new ArrayList<>());
                        AppUtils.productOptionId = 0;
                        AppUtils.warrantyOptionId = 0;
                        AppUtils.colorValue = 0;


                        // The dialog gets price2 when it is positive, otherwise price1, matching
                        // the price the card shows; tedad becomes the maximum quantity. With
                        // price1 1200 and price2 0, it opens with 1200.
                        if (((ProductModel) adapter.products.get(position)).getPrice2() <= 0) {

                            adapter.showQuantityDialog(String.valueOf(((ProductModel) adapter.products.get(position)).getId()), ((ProductModel) adapter.products.get(position)).getPrice1(), ((ProductModel) adapter.products.get(position)).getTedad());
                        } else {
                            adapter.showQuantityDialog(String.valueOf(((ProductModel) adapter.products.get(position)).getId()), ((ProductModel) adapter.products.get(position)).getPrice2(), ((ProductModel) adapter.products.get(position)).getTedad());
                        }
                    }
                    else {
                        //logined = 2

                        Intent intent = new Intent(adapter.context, GoToLoginActivity.class);
                        adapter.context.startActivity(intent);
                    }



                }catch (Exception x){}
                return;
            }
            default:
                try {
                    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.adapter.context, R.style.DialogStyle_one);
                    androidx.appcompat.app.AlertDialog.Builder params = builder;
                    params.setMessage("آیا می خواهید این علاقه مندی را حذف کنید؟");
                    params.setIcon(R.mipmap.ic_launcher);
                    // Confirming goes to DialogActionListener with kind 8 and this listener, which
                    // holds the adapter and position. Declining goes to DialogCancelListener with
                    // kind 10.
                    builder.setPositiveButton("بله", new DialogActionListener(8, this));
                    builder.setNegativeButton("تمایلی ندارم", new DialogCancelListener(10));
                    builder.create().show();
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
