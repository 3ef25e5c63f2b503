/*
 * Confirms the quantity chosen in ProductListAdapter's add-to-basket sheet and sends the
 * add-to-basket request. On click it takes the quantity from the counter or from notExist,
 * depending on adapter.maxQuantity, and stores it in adapter.selectedQuantity. It combines that
 * quantity with the product id and with the option, warranty and color values held in AppUtils
 * statics. The request is enqueued asynchronously, and its result goes to ResponseCallback
 * together with this listener.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.callbacks.ResponseCallback;

import T3.c_2;

import utils.AppUtils;

public final class QuantityConfirmListener implements View.OnClickListener {

        public final ProductListAdapter adapter;
        public final HorizontalCounter counterEdit;
        public final TextView notExist;
        public final String IdProduct;
        /**
         * The sheet that this confirm button belongs to.
         */
        public final c_2 dialog;
        public QuantityConfirmListener(ProductListAdapter adapter, HorizontalCounter counterEdit, TextView notExist, String IdProduct, c_2 bottomSheetDialog) {
            this.adapter = adapter;
            this.counterEdit = counterEdit;
            this.notExist = notExist;
            this.IdProduct = IdProduct;
            this.dialog = bottomSheetDialog;
        }

        @Override
        public final void onClick(View v) {
            try {
                // Cleared first, so a failed read leaves 0 rather than the previous quantity.
                adapter.selectedQuantity = 0;
                // This mirrors the sheet setup. Above one, the counter holds the value, for
                // example 3 of 5. Otherwise notExist's text is parsed, and non-numeric text
                // throws, which ends the click with no request.
                if (adapter.maxQuantity > 1) {
                    adapter.selectedQuantity = counterEdit.getCurrentValue().intValue();
                } else {
                    int stringAsInt = Integer.parseInt(notExist.getText().toString());
                    adapter.selectedQuantity = stringAsInt;
                }

                Retrofit retrofit = new
                        Retrofit.Builder()
                        .baseUrl("https://api.shop.example/ApiShop/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                PassViewModel passViewModel = new PassViewModel();
                passViewModel.setPass("YOUR_API_PASS");
                passViewModel.setTedad(adapter.selectedQuantity);
                passViewModel.setId_cat(IdProduct);
                passViewModel.setIdProductBasketoptionpay(AppUtils.productOptionId);
                passViewModel.setIdgarabtyBasketoptionpay(AppUtils.warrantyOptionId);
                passViewModel.setColor(AppUtils.colorValue);
                // A non-numeric IdProduct throws here, and the outer catch drops the whole click.
                int productId = Integer.parseInt(IdProduct);
                // the selected options travel in the address field, keyed by the product id
                String options = "";
                try {
                    JSONObject optionsJson = new JSONObject();
                    // For example, product 42 with an empty basketItems array gives {"42":[]}; if
                    // building the object fails, options stays empty.
                    optionsJson.put(String.valueOf(productId), AppUtils.basketItems);
                    options = optionsJson.toString();
                } catch (Exception ignored) {}
                passViewModel.setAddress(options);
                passViewModel.setToken(AppUtils.getToken(adapter.context));

                final RegisterAndLoginInterface serverInterface = retrofit.create(
                        RegisterAndLoginInterface.class);
                Call addProductToBasketCall = serverInterface.AddBasketProduct(passViewModel);
                // enqueue returns at once; ResponseCallback receives this listener and through it
                // the adapter, the dialog and the other fields.
                addProductToBasketCall.enqueue(new ResponseCallback(19, this));
            } catch (Exception ignored){}
        }
    }
