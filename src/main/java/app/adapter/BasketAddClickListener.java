/*
 * Handles the click on the add-to-basket dialog's btn_cancel view. It reads the chosen quantity,
 * puts it in a PassViewModel with the product id and the option, warranty and colour values held
 * in AppUtils, and posts it through Retrofit's AddBasketProduct call. Where the quantity comes
 * from depends on ProductAdapter.maxQuantity, which showQuantityDialog sets before it attaches
 * this listener. The quantity is written to the adapter's shared selectedQuantity field. If any
 * step throws, for example on a non-numeric id, the click ends with no request sent.
 */
package app.adapter;

import android.view.View;

import app.callbacks.ResponseCallback;

public final class BasketAddClickListener implements View.OnClickListener {
    public final app.adapter.ProductAdapter adapter;
    public final com.gildaswise.horizontalcounter.HorizontalCounter counter;
    public final android.widget.TextView quantityText;
    public final java.lang.String productId;
    public final T3.c_2 dialog;

    public BasketAddClickListener(app.adapter.ProductAdapter adapter, com.gildaswise.horizontalcounter.HorizontalCounter counter, android.widget.TextView quantityText, java.lang.String productId, T3.c_2 dialog) {
        this.adapter = adapter;
        this.counter = counter;
        this.quantityText = quantityText;
        this.productId = productId;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(android.view.View view) {
        java.lang.String id = this.productId;
        app.adapter.ProductAdapter adapter = this.adapter;
        try {
            // Reset first, so a failed read leaves 0 rather than the quantity from an earlier
            // click.
            adapter.selectedQuantity = 0;
            // When maxQuantity is above 1 the dialog shows the counter, so its value is used.
            // Otherwise the counter is hidden and the confirm text is parsed: text "1" gives 1,
            // and non-numeric text throws and aborts the click.
            if (adapter.maxQuantity > 1) {
                adapter.selectedQuantity = counter.getCurrentValue().intValue();
            } else {
                adapter.selectedQuantity = Integer.parseInt(quantityText.getText().toString());
            }
            retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder().baseUrl("https://apiapp.shop.example/ApiShop/").addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
            com.valrinix.lannelin.Model.PassViewModel passViewModel = new com.valrinix.lannelin.Model.PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setTedad(adapter.selectedQuantity);
            passViewModel.setId_cat(id);
            passViewModel.setIdProductBasketoptionpay(utils.AppUtils.productOptionId);
            passViewModel.setIdgarabtyBasketoptionpay(utils.AppUtils.warrantyOptionId);
            passViewModel.setColor(utils.AppUtils.colorValue);
            // The product id must be a decimal integer string. Parsing also normalises it, so
            // "0012" becomes the JSON key "12" below, and a non-numeric id throws to the outer
            // catch before any request is sent.
            int id2 = Integer.parseInt(id);
            java.lang.String address = "";
            try {
                // selected options keyed by product id
                org.json.JSONObject outer = new org.json.JSONObject();
                // Puts the selected options array under the product id, giving text like
                // {"12":[...]}. If building it throws, the address stays empty and the request is
                // still sent.
                outer.put(String.valueOf(id2), utils.AppUtils.basketItems);

                address = outer.toString();
            } catch (Exception ignored) {
            }
            passViewModel.setAddress(address);
            passViewModel.setToken(utils.AppUtils.getToken(adapter.context));


            com.valrinix.lannelin.Interface.RegisterAndLoginInterface service = retrofit.create(com.valrinix.lannelin.Interface.RegisterAndLoginInterface.class);
            // The call runs asynchronously. ResponseCallback is given kind 17 and this listener,
            // which holds the adapter, counter, quantity text and dialog.
            service.AddBasketProduct(passViewModel).enqueue(new ResponseCallback(17, this));


        } catch (Exception ignored2) {
        }
    }
}
