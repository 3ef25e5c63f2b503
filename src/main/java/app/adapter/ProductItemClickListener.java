/*
 * Handles clicks on a ProductAdapter2 row: mode 0 opens the product's detail screen, and any other
 * mode starts adding it to the basket. The add path needs login state 2. In that case it clears
 * the shared option state in AppUtils and opens the adapter's dialog with the price to show;
 * otherwise it opens the login screen. Failures in either path are swallowed.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import utils.AppUtils;

import com.valrinix.lannelin.Activities.GoToLoginActivity;
import com.valrinix.lannelin.Activities.SingleProductActivity;

import java.util.ArrayList;

import org.json.JSONArray;

public final class ProductItemClickListener implements View.OnClickListener {

    public final int position;
    public final ProductAdapter2 adapter;
    public final int mode;

    public ProductItemClickListener(ProductAdapter2 adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdProduct", adapter.products.get(position).getId());
                    Intent intent = new Intent(adapter.context, SingleProductActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if the activity is already in the task, the
                    // activities above it are closed instead of another copy being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    adapter.context.startActivity(intent);
                } catch (Exception ignored) {
                }
                break;
            default:
                try {
                    int loginState = AppUtils.getLoginState(adapter.context);
                    if (loginState == 2) {
                        AppUtils.basketItems = new JSONArray(new ArrayList<>());
                        AppUtils.productOptionId = 0;
                        AppUtils.colorValue = 0;
                        AppUtils.warrantyOptionId = 0;
                        // The second price is used only when positive. Price1 120000 and price2
                        // 99000 pass 99000, while price2 0 falls back to 120000.
                        if (adapter.products.get(position).getPrice2() <= 0) {
                            adapter.showAddToBasketDialog(String.valueOf(adapter.products.get(position).getId()), adapter.products.get(position).getPrice1(), adapter.products.get(position).getTedad());
                        } else {
                            adapter.showAddToBasketDialog(String.valueOf(adapter.products.get(position).getId()), adapter.products.get(position).getPrice2(), adapter.products.get(position).getTedad());
                        }
                    } else {
                        Intent intent = new Intent(adapter.context, GoToLoginActivity.class);
                        adapter.context.startActivity(intent);
                    }
                } catch (Exception ignored) {
                }
        }
    }
}
