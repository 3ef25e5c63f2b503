/*
 * Handles taps on a ProductListAdapter row. Action 0 opens SingleProductActivity for the tapped
 * product. Any other action starts the add-to-basket flow, but only when the login state is 2;
 * otherwise it opens GoToLoginActivity. Before opening the quantity sheet, it clears the basket
 * selection held in AppUtils statics, which loadOptions and QuantityConfirmListener read
 * afterwards.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valrinix.lannelin.Activities.GoToLoginActivity;
import com.valrinix.lannelin.Activities.SingleProductActivity;

import java.util.ArrayList;

import org.json.JSONArray;

import utils.AppUtils;

public final class ProductClickListener2 implements View.OnClickListener {
        /**
         * ProductListAdapter.onBindViewHolder sets 0 for the card and 1 for text_body; any nonzero
         * value takes the add-to-basket path.
         */
        public final int action;
        public final ProductListAdapter adapter;
        public final int position;

        public ProductClickListener2(ProductListAdapter adapter, int position, int id) {
            action = id;
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
            switch(action) {
                case 0: {
                    try {
                        Bundle dataBundle = new Bundle();
                        // The product id travels as an int extra named IdProduct.
                        dataBundle.putInt("IdProduct", adapter.products.get(position).getId());
                        Intent intent = new Intent(adapter.context,
                                SingleProductActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtras(dataBundle);
                        adapter.context.startActivity(intent);
                    }catch (Exception e){}
                    break;
                }
                default:
                    try {
                        if(AppUtils.getLoginState(adapter.context) == 2){
                            // Resets the selection to an empty array and zero ids, so values
                            // chosen for an earlier product are not sent with this one.
                            AppUtils.basketItems = new JSONArray(new ArrayList());
                            AppUtils.productOptionId = 0;
                            AppUtils.colorValue = 0;
                            AppUtils.warrantyOptionId = 0;
                            // Passes price2 when it is above 0 and price1 otherwise; for example,
                            // price1 120000 with price2 0 passes 120000, which
                            // showAddToBasketDialog then checks for availability.
                            if(adapter.products.get(position).getPrice2() <=0) {
                                adapter.showAddToBasketDialog(String.valueOf(adapter.products.get(position).getId()),
                                        adapter.products.get(position).getPrice1(),
                                        adapter.products.get(position).getTedad());
                            } else {
                                adapter.showAddToBasketDialog(String.valueOf(adapter.products.get(position).getId()),
                                        adapter.products.get(position).getPrice2(),
                                        adapter.products.get(position).getTedad());
                            }
                        } else{
                            Intent intent = new Intent(adapter.context, GoToLoginActivity.class);
                            adapter.context.startActivity(intent);
                        }
                    }catch (Exception e){}
                    break;
            }
        }
    }
