/*
 * Handles clicks on rows of two adapters, chosen by mode. Modes 0 and 1 serve OptionAdapter rows
 * and toggle which option group is selected in AppUtils.selectedOption. Any other mode serves
 * ProductAdapter3 rows: it either opens the add-to-basket dialog or sends the user to login. The
 * adapter and holder are stored as base RecyclerView types and cast per mode, so the pair passed
 * in must match the mode.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import utils.AppUtils;

import com.valrinix.lannelin.Activities.GoToLoginActivity;

import java.util.ArrayList;

import org.json.JSONArray;

public final class BasketClickListener implements View.OnClickListener{

    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public final int position;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final int mode;

    public BasketClickListener(androidx.recyclerview.widget.RecyclerView.Adapter recyclerBaseAdapter, int i, androidx.recyclerview.widget.RecyclerView.ViewHolder vwHolder, int mode) {
        this.mode = mode;
        adapter = recyclerBaseAdapter;
        position = i;
        holder = vwHolder;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Only header rows (id -1) react. With selectedOption 0 and a header whose
                // idOption is 27, the first click stores 27 and shows "-"; the next click resets
                // it to 0 and shows "+". notifyDataSetChanged then rebinds every row against the
                // new selection.
                if(((OptionAdapter) adapter).items.get(position).getId() == -1){
                    if(AppUtils.selectedOption == ((OptionAdapter) adapter).items.get(position).getIdOption()){
                        AppUtils.selectedOption = 0;
                        ((OptionViewHolder2) holder).plusMinusText.setText("+");
                    }else{
                        AppUtils.selectedOption = ((OptionAdapter) adapter).items.get(position).getIdOption();
                        ((OptionViewHolder2) holder).plusMinusText.setText("-");
                    }
                    ((OptionAdapter) adapter).notifyDataSetChanged();
                }
                break;
            case 1:
                // This is the same toggle as mode 0. OptionAdapter attaches mode 1 to
                // plusMinusText and mode 0 to quantityLayout.
                if(((OptionAdapter) adapter).items.get(position).getId() == -1){
                    if(AppUtils.selectedOption == ((OptionAdapter) adapter).items.get(position).getIdOption()){
                        AppUtils.selectedOption = 0;
                        ((OptionViewHolder2) holder).plusMinusText.setText("+");
                    }else{
                        AppUtils.selectedOption = ((OptionAdapter) adapter).items.get(position).getIdOption();
                        ((OptionViewHolder2) holder).plusMinusText.setText("-");
                    }
                    ((OptionAdapter) adapter).notifyDataSetChanged();
                }
                break;
            default:
                // Any failure here is swallowed, such as a stale position or a holder that is not
                // a ProductViewHolder4, and the click then does nothing.
                try {
                    final int position = this.position;
                    // Login state 2 lets the user add to the basket; every other value opens
                    // GoToLoginActivity.
                    int loginState = AppUtils.getLoginState(((ProductAdapter3) adapter).context);
                    if (loginState == 2) {
                        // The shared basket array and the option, color and warranty ids are
                        // cleared before the dialog opens. This keeps selections made for a
                        // previously shown product out of the next add-to-basket request.
                        AppUtils.basketItems = new JSONArray(new ArrayList<>());
                        AppUtils.productOptionId = 0;
                        AppUtils.colorValue = 0;
                        AppUtils.warrantyOptionId = 0;
                        if (((ProductAdapter3) adapter).products.get(position).getPrice2() <= 0) {
                            ((ProductAdapter3) adapter).products.get(position).getPrice1();
                            ((ProductAdapter3) adapter).showAddToBasket(String.valueOf(((ProductAdapter3) adapter).products.get(position).getId()), ((ProductAdapter3) adapter).products.get(position).getTedad(), ((ProductViewHolder4) holder).countView, ((ProductAdapter3) adapter).products.get(position).getTedadBasket(), String.valueOf(((ProductAdapter3) adapter).products.get(position).getId()));
                        } else {
                            ((ProductAdapter3) adapter).products.get(position).getPrice2();
                            ((ProductAdapter3) adapter).showAddToBasket(String.valueOf(((ProductAdapter3) adapter).products.get(position).getId()), ((ProductAdapter3) adapter).products.get(position).getTedad(), ((ProductViewHolder4) holder).countView, ((ProductAdapter3) adapter).products.get(position).getTedadBasket(), String.valueOf(((ProductAdapter3) adapter).products.get(position).getId()));
                        }
                    } else {
                        Intent intent = new Intent(((ProductAdapter3) adapter).context, GoToLoginActivity.class);
                        ((ProductAdapter3) adapter).context.startActivity(intent);
                    }
                } catch (Exception ignored) {
                }
        }
    }
}
