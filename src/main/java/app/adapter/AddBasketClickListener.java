/*
 * Sends the product shown in an add-to-basket dialog to the shop API. On click it reads the chosen
 * quantity and fills a PassViewModel with it, the product id, and the option, warranty and color
 * values from AppUtils. It then wraps the shared basketItems array under the product id as JSON
 * and enqueues the AddBasketProduct call. Any exception before the call is enqueued is swallowed,
 * so that click sends nothing.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import T3.c_2;
import utils.AppUtils;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AddBasketClickListener implements View.OnClickListener {


    public final ProductAdapter2 adapter;
    public final c_2 dialog;
    public final HorizontalCounter counter;
    public final TextView countText;
    public final String productId;

    public AddBasketClickListener(ProductAdapter2 productAdapter, HorizontalCounter counterView, TextView countView, String id, c_2 dialog) {
        adapter = productAdapter;
        counter = counterView;
        countText = countView;
        productId = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final String productId = this.productId;
        try {
            // The count is reset first, so a failed read below leaves 0 rather than a previous
            // product's count. Products with maxQuantity above 1 take the counter's value; others
            // parse countText. For example, text "1" gives 1, while empty or non-numeric text
            // throws and skips the request.
            adapter.selectedQuantity = 0;
            if (adapter.maxQuantity > 1) {
                adapter.selectedQuantity = counter.getCurrentValue().intValue();
            } else {
                adapter.selectedQuantity = Integer.parseInt(countText.getText().toString());
            }

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            JSONArray basketData = AppUtils.basketItems;
            RegisterAndLoginInterface retrofitInterface = retrofit.create(RegisterAndLoginInterface.class);
            PassViewModel register = new PassViewModel();
            register.setPass("API_PASS_PLACEHOLDER");
            register.setTedad(adapter.selectedQuantity);
            register.setId_cat(productId);
            register.setIdProductBasketoptionpay(AppUtils.productOptionId);
            register.setIdgarabtyBasketoptionpay(AppUtils.warrantyOptionId);
            register.setColor(AppUtils.colorValue);
            String divinde = productId;
            // The id must be numeric, or parseInt throws and no request is made. Parsing also
            // normalises the key: "042" becomes "42" in {"42": [basket items]}. If building the
            // JSON fails, json stays empty and is still sent.
            int parsedId = Integer.parseInt(divinde);
            String json = "";
            try {
                JSONObject object = new JSONObject();
                object.put(String.valueOf(parsedId), basketData);
                json = object.toString();
            } catch (Exception ignored) {
            }
            register.setAddress(json);
            register.setToken(AppUtils.getToken(adapter.context));
            // The response is handled by ResponseCallback in type 18, with this listener as its
            // owner.
            retrofitInterface.AddBasketProduct(register).enqueue(new app.callbacks.ResponseCallback(18, this));
        } catch (Exception ignored) {
        }
    }


}
