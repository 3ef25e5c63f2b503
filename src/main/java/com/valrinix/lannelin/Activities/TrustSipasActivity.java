/*
 * Screen hosted by MainShopActivity that inflates its layout into the shared
 * ResponseCallback.frameLayout and then starts two requests. loadSlider calls Slider3, and
 * loadTrustSipas calls TrustSipas, whose result goes to ResponseCallback code 10 while a loading
 * dialog is shown. onCreateOptionsMenu stores the menu and five items in static ResponseCallback
 * fields, showing the logo item and hiding the other four. onOptionsItemSelected treats the logo
 * item as Back. Failures in each step are swallowed, so a failed step leaves the screen partly set
 * up.
 */
package com.valrinix.lannelin.Activities;

import network.SliderCallback;

import utils.AppUtils;

import app.callbacks.ListInviteViews;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import dialogs.LoadingDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TrustSipasActivity extends MainShopActivity {

    /**
     * Built in onCreate before loadTrustSipas runs. That method shows its progressDialog, so
     * calling it earlier would throw and the request would be skipped.
     */
    public ListInviteViews loadingDialogHolder;


    public final void loadTrustSipas() {

        try {
            Retrofit.Builder builder1=new Retrofit.Builder();
            Retrofit retrofit=builder1
                    .baseUrl("https://apiapp.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel model=new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setToken(AppUtils.getToken(getApplicationContext()));
            RegisterAndLoginInterface service=retrofit.create(RegisterAndLoginInterface.class);
            // The dialog is shown before the request is enqueued; closing it is left to the
            // response callback.
            loadingDialogHolder.progressDialog.show();
            service.TrustSipas(model).enqueue(new ResponseCallback(10, this));

        } catch (Exception ex) {

        }
    }


    /**
     * Sends only the pass value, without the user token, and hands the result to SliderCallback
     * with code 10. No dialog is shown for this request.
     */
    public final void loadSlider()
    {
        try
        {
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            Retrofit.Builder builder1=new Retrofit.Builder();
            Retrofit retrofit=builder1
                    .baseUrl("https://apiapp.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface service=retrofit.create(RegisterAndLoginInterface.class);
            service.Slider3(model).enqueue(new SliderCallback(10));
        }catch (Exception ex)
        {

        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        try {
            // Attaches the layout to the static shared container. If that field is null, the
            // inflater returns the view unattached.
            getLayoutInflater().inflate(R.layout.trust_sipas_layout, ResponseCallback.frameLayout);
            loadingDialogHolder = new ListInviteViews();
            loadingDialogHolder.progressDialog = new LoadingDialog(this);
            loadingDialogHolder.titleView = findViewById(R.id.sipas_web_label);

            // The slider is requested first, but both calls are asynchronous, so their responses
            // may arrive in either order.
            loadSlider();
            loadTrustSipas();

        } catch (Exception ex) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {

            // Stored in static fields so code outside this activity can reach the same items;
            // whichever activity builds a menu last owns them.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_main, ResponseCallback.menu);
            ResponseCallback.menuItemFour = menu.findItem(R.id.nav_search);
            ResponseCallback.menuItemThree = menu.findItem(R.id.nav_setting);
            ResponseCallback.menuItemOne = menu.findItem(R.id.nav_logo);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.nav_profile);
            ResponseCallback.menuItemFive = menu.findItem(R.id.nav_cart);
            // If any findItem returns null, setVisible throws and false is returned, so no menu is
            // shown.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            MainShopActivity.initCartBadge(this);
            return true;

        } catch (Exception ex) {
            return false;

        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == R.id.nav_logo) {
                // The logo acts as Back, and the item is still passed to super afterwards.
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ex) {

        }
        return false;
    }

    @Override
    public final void onTrimMemory(int level) {
        // The running-low levels clear Glide's memory cache. All others, including unlisted
        // values, go to trimMemory with the level.
        switch (level){
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_COMPLETE:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);

                break;
            default:
                Glide.get(this).trimMemory(level);
                break;

        }
    }
}
