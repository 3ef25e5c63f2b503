/*
 * Sends an add-to-basket request when its view is clicked. The quantity comes from the counter or
 * from the quantity text, depending on the adapter's stock, and is stored in the adapter's
 * lastIndex before the request is built. The request carries the product id, the option, warranty
 * and color values held in AppUtils, a JSON address entry keyed by the numeric address id, and the
 * user's token. The reply goes to a ResponseCallback created with code 15 and this listener. A
 * failure while reading the quantity or the address id ends the click without sending anything.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.callbacks.ResponseCallback;
import T3.c_2;
import utils.AppUtils;

public final class AddToBasketClickListener implements View.OnClickListener
{
    /**
     * Adapter whose lastIndex receives the chosen quantity and whose stock and context are read
     * here.
     */
    public final ProductAdapter3 adapter;
    public final HorizontalCounter counter;
    public final TextView quantityView;
    public final String productId;
    public final String addressId;
    public final c_2 basketItem;
    public final TextView priceView;

    @Override
    public void onClick(final View view) {
        final ProductAdapter3 adapter = this.adapter;
        try {
            // lastIndex is reset to 0 first, so a failed read below leaves it at 0 rather than at
            // the previous click's quantity.
            this.adapter.lastIndex = 0;
            // With stock above 1 the counter is used, e.g. stock 5 with the counter at 3 sends 3.
            // Otherwise the quantity text is parsed, and non-numeric text throws so the outer
            // catch ends the click with no request.
            if (this.adapter.stock > 1) {
                this.adapter.lastIndex = this.counter.getCurrentValue().intValue();
            }
            else {
                this.adapter.lastIndex = Integer.parseInt(this.quantityView.getText().toString());
            }
            final Retrofit build = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build();
            final RegisterAndLoginInterface registerAndLoginInterface = build.create(RegisterAndLoginInterface.class);
            final PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            passViewModel.setTedad(this.adapter.lastIndex);
            passViewModel.setId_cat(this.productId);
            passViewModel.setIdProductBasketoptionpay(AppUtils.productOptionId);
            passViewModel.setIdgarabtyBasketoptionpay(AppUtils.warrantyOptionId);
            passViewModel.setIdgarabtyBasketoptionpay(AppUtils.warrantyOptionId);
            passViewModel.setColor(AppUtils.colorValue);
            // A non-numeric address id throws here and nothing is sent; for id "12" the address
            // becomes a JSON object mapping "12" to AppUtils.basketItems.
            final int int1 = Integer.parseInt(this.addressId);
            String string = "";
            try {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put(String.valueOf(int1), (Object)AppUtils.basketItems);
                string = jsonObject.toString();
            }
            catch (final Exception ignored) {}
            passViewModel.setAddress(string);
            passViewModel.setToken(AppUtils.getToken(adapter.context));
            // The call is queued asynchronously, so onClick returns before any reply; the reply is
            // handled by the callback, which is given this listener.
            registerAndLoginInterface.AddBasketProduct(passViewModel).enqueue(new ResponseCallback(15, this));
        }
        catch (final Exception ignored) {}
    }
    
    public AddToBasketClickListener(final ProductAdapter3 adapter, final HorizontalCounter counter, final TextView quantityView, final String productId, final String addressId, final c_2 basketItem, final TextView priceView) {
        this.adapter = adapter;
        this.counter = counter;
        this.quantityView = quantityView;
        this.productId = productId;
        this.addressId = addressId;
        this.basketItem = basketItem;
        this.priceView = priceView;
    }
}
