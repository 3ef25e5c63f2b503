/*
 * Confirms a purchase by reading the shipping, payment and pay-mode ids from the launching intent,
 * binding confirm and cancel views to SaveBuyClickListener, and posting the order through
 * Retrofit. submitOrder takes the address, description, category and address id from static fields
 * on ActivityHelper, so earlier screens must have filled those before it runs. The payment id
 * picks both the endpoint and the mode that SaveBuyCallback receives, while refreshInfo sends a
 * separate RefreshInfo request with mode 0. Setup and request methods swallow their exceptions, so
 * a failure leaves the screen unchanged and shows no message.
 */
package com.valrinix.lannelin.Activities;

import screens.ProductScreen;

import utils.AppUtils;

import app.callbacks.SaveBuyClickListener;
import app.callbacks.SaveBuyCallback;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import helpers.ActivityHelper;

import dialogs.LoadingDialog;

import com.bumptech.glide.Glide;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SaveBuyActivity extends Activity {

    /**
     * All three default to 0. A key missing from the extras also reads as 0. If there is no extras
     * bundle at all, getInt throws in OnAttachLayout, so the ids stay 0.
     */
    public int shippingId,paymentId,payMode=0;

    /**
     * Holds the loading dialog and the three bound views. It is created in onCreate before
     * OnAttachLayout fills it, so that order must be kept.
     */
    public ProductScreen orderViews;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The layout has to be set before OnAttachLayout, otherwise its findViewById lookups
            // find nothing.
            setContentView(R.layout.activity_save_buy);
            orderViews = new ProductScreen();
            OnAttachLayout();
        }
        catch (Exception ignored){ }
    }

    private void OnAttachLayout(){
        try {
            // The dialog is created before the extras are read, so it still exists if the extras
            // lookup below throws.
            orderViews.loadingDialog = new LoadingDialog(this);
            // getExtras returns null when the intent carries no extras. The next line then throws,
            // the catch swallows it, and none of the views or listeners below get bound.
            Bundle bundle = getIntent().getExtras();
            shippingId = bundle.getInt("IdShipping");
            paymentId = bundle.getInt("IdPayment");
            payMode = bundle.getInt("Pay");
            orderViews.payModeCheck = (CheckBox) findViewById(R.id.button_save_buy_check);
            orderViews.confirmText = (TextView) findViewById(R.id.button_submit);
            // Mode 0 on the confirm view and mode 1 on the cancel view tell the shared
            // SaveBuyClickListener which action to run.
            orderViews.cancelText = (TextView) findViewById(R.id.button_save_buy_cancel);
            ((TextView) orderViews.confirmText).setOnClickListener(new SaveBuyClickListener(this, 0));
            ((TextView) orderViews.cancelText).setOnClickListener(new SaveBuyClickListener(this, 1));
        }
        catch (Exception ignored){ }
    }



    /**
     * Asks the server for refreshed info with -1 in the category-id field. No loading dialog is
     * shown for this call.
     */
    public final void refreshInfo(){
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel item = new PassViewModel();
            item.setPass("YOUR_API_PASSWORD");
            item.setToken(AppUtils.getToken(getApplicationContext()));
            item.setId_cat(String.valueOf(-1));
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            // The call runs asynchronously, and SaveBuyCallback with mode 0 handles the reply.
            service.RefreshInfo(item).enqueue(new SaveBuyCallback(this,0));
        }
        catch (Exception ignored){ }
    }

    /**
     * The running-state levels (moderate, low, critical) clear Glide's whole memory cache. Every
     * other level, including any value not listed, is passed unchanged to Glide.trimMemory.
     */
    @Override
    public final void onTrimMemory(int level) {
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_COMPLETE:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }

    /**
     * Both branches build the same payload from this screen's ids and ActivityHelper's address
     * data; they differ only in endpoint and callback mode. For example, paymentId 2 posts to
     * AddFaktorOrder with mode 2, while 1 (or 0 when the extra was missing) posts to AddOrder with
     * mode 1.
     */
    public final void submitOrder(){
        try {
            if(paymentId != 2){
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.store.example/StoreApi/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                PassViewModel item = new PassViewModel();
                item.setPass("YOUR_API_PASSWORD");
                item.setToken(AppUtils.getToken(getApplicationContext()));
                item.setState(ActivityHelper.state);
                item.setCity(ActivityHelper.city);
                item.setPost_code(ActivityHelper.postalCode);
                item.setAddress(ActivityHelper.address);

                ((LoadingDialog)orderViews.loadingDialog).show();
                ((LoadingDialog)orderViews.loadingDialog).setCancelable(false);
                // The dialog shown just above is made non-cancelable before the request is queued,
                // and nothing in this method dismisses it. Name and family go out empty, and
                // latitude and longitude go out as 0.0, in both branches.
                item.setName("");
                item.setFamily("");
                item.setDescriptin(ActivityHelper.description);
                item.setLang(0.0);
                item.setId_cat(ActivityHelper.categoryId);
                item.setIdPayment(paymentId);
                item.setIdAddress(ActivityHelper.addressId);
                item.setIdShipping(shippingId);
                item.setLat(0.0);
                RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
                // Mode 1 separates this reply in SaveBuyCallback from the RefreshInfo reply (mode
                // 0) and the AddFaktorOrder reply (mode 2).
                service.AddOrder(item).enqueue(new SaveBuyCallback(this,1));
            }
            else{
                // Same fields as the branch above; only the endpoint and callback mode differ.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.store.example/StoreApi/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                PassViewModel item = new PassViewModel();
                item.setPass("YOUR_API_PASSWORD");
                item.setToken(AppUtils.getToken(getApplicationContext()));
                item.setState(ActivityHelper.state);
                item.setCity(ActivityHelper.city);
                item.setPost_code(ActivityHelper.postalCode);
                item.setAddress(ActivityHelper.address);

                ((LoadingDialog)orderViews.loadingDialog).show();
                ((LoadingDialog)orderViews.loadingDialog).setCancelable(false);
                item.setName("");
                item.setFamily("");
                item.setDescriptin(ActivityHelper.description);
                item.setLang(0.0);
                item.setIdAddress(ActivityHelper.addressId);
                item.setId_cat(ActivityHelper.categoryId);
                item.setIdPayment(paymentId);
                item.setIdShipping(shippingId);
                item.setLat(0.0);
                RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
                // Mode 2 marks the AddFaktorOrder reply for SaveBuyCallback.
                service.AddFaktorOrder(item).enqueue(new SaveBuyCallback(this,2));
            }
        }
        catch (Exception ignored){ }
    }
}
