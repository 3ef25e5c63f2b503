/*
 * Sends the add-to-basket request for the product shown on a single product screen. onClick stores
 * the chosen quantity on the activity and fills a PassViewModel with it, the product id, and the
 * option, warranty and colour values held in AppUtils statics. It then enqueues the request with a
 * ResponseCallback (code 8) that receives this listener, so the response side can reach the
 * activity through the activity field.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.valrinix.lannelin.Activities.SingleProductActivity;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import T3.c_2;
import utils.AppUtils;

public final class AddToBasketClickListener implements View.OnClickListener {

    public final SingleProductActivity activity;
    public final HorizontalCounter counter;
    public final TextView quantityText;
    public final String productId;
    public final c_2 product;

    public AddToBasketClickListener(SingleProductActivity activity, HorizontalCounter counter, TextView quantityText, String productId, c_2 product) {
        this.activity = activity;
        this.counter = counter;
        this.quantityText = quantityText;
        this.productId = productId;
        this.product = product;
    }

    @Override
    public void onClick(View v) {

            try {

                // The quantity is written to the activity rather than kept locally, so code
                // reached later through the callback can read it. The counter is used only when
                // stock exceeds 1, and its double value is truncated: 2.9 becomes 2. For stock 0
                // or 1 the text view must hold a plain integer; otherwise the parse throws, the
                // outer catch swallows it and nothing is sent.
                activity.quantity = 0;
                if (activity.stock > 1) {
                    activity.quantity = counter.getCurrentValue().intValue();
                } else {
                    activity.quantity = Integer.parseInt(quantityText.getText().toString());
                }
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.shop.example/Api/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                RegisterAndLoginInterface loginInterface = retrofit.create(RegisterAndLoginInterface.class);
                PassViewModel passViewModel2 = new PassViewModel();
                passViewModel2.setPass("YOUR_API_PASSWORD");
                passViewModel2.setTedad(activity.quantity);
                passViewModel2.setId_cat(productId);
                passViewModel2.setIdProductBasketoptionpay(AppUtils.productOptionId);
                passViewModel2.setIdgarabtyBasketoptionpay(AppUtils.warrantyOptionId);
                passViewModel2.setColor(AppUtils.colorValue);
                // A non-numeric productId throws here and the outer catch drops the request
                // silently. Parsing also normalises the JSON key, so "007" becomes "7" under
                // AppUtils.basketItems; if building the JSON fails, the address is sent as an
                // empty string.
                int itemId = Integer.parseInt(productId);
                String itemAddress = "";
                try {
                    JSONObject address = new JSONObject();
                    address.put(String.valueOf(itemId), AppUtils.basketItems);
                    itemAddress = address.toString();
                } catch (Exception ignored) {
                }
                String itemAddress2 = itemAddress;
                passViewModel2.setAddress(itemAddress2);
                passViewModel2.setToken(AppUtils.getToken(activity.getApplicationContext()));
                Call callA = loginInterface.AddBasketProduct(passViewModel2);
                callA.enqueue(new ResponseCallback(8, this));
            } catch (Exception ignored) {
            }

    }
}
