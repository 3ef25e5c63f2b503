/*
 * Shows one slider entry, fetched from the remote API by the id passed in the intent. onCreate
 * inflates the page into the shared ResponseCallback.frameLayout and fills a ProductScreen holder
 * with the image, description and action button. It then calls loadSlider, which shows the
 * holder's loading dialog and hands the asynchronous result to a ResponseCallback built with 9 and
 * this activity. The action button is wired to a DispatchingClickListener for this activity.
 */
package com.valrinix.lannelin.Activities;

import screens.ProductScreen;

import app.api.callbacks.DispatchingClickListener;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import utils.AppUtils;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SingleSliderActivity extends MainShopActivity {
    public ProductScreen viewHolder;
    public int sliderId;
    public String sliderName;

    /**
     * Builds a new Retrofit client on each call and sends the slider id as text in the id_cat
     * field, together with the stored token. The loading dialog must be created before this runs;
     * otherwise the cast or the show call throws, the exception is swallowed and no request is
     * queued.
     */
    public final void loadSlider(int idSlider) {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.storefront.example/ApiStore/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel dataModel = new PassViewModel();
            dataModel.setPass("YOUR_API_PASSWORD");
            dataModel.setId_cat(String.valueOf(idSlider));
            dataModel.setToken(AppUtils.getToken(getApplicationContext()));
            ((LoadingDialog) viewHolder.loadingDialog).show();
            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            service.GetSingleSlider(dataModel).enqueue(new ResponseCallback(9, this));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.ticket_product_single_page, ResponseCallback.frameLayout);
            viewHolder=new ProductScreen();
            try {
                // getExtras() returns null when no extras were sent; the resulting exception is
                // caught here, so setup continues with sliderId at its default of 0.
                sliderId = getIntent().getExtras().getInt("IdSlider");
            } catch (Exception e) {

            }
            // Created before loadSlider, which shows it.
            viewHolder.loadingDialog=new LoadingDialog(this);
            viewHolder.imageView= findViewById(R.id.imgProduct);
            viewHolder.actionButton= findViewById(R.id.btnAddTicket);
            viewHolder.descriptionView=findViewById(R.id.txtContent);
            loadSlider(sliderId);
            ((Button) viewHolder.actionButton).setOnClickListener(new DispatchingClickListener(22, this));
        } catch (Exception e) {

        }
    }

    /**
     * Only item one stays visible on this screen. The menu and its items go into
     * ResponseCallback's static fields so other classes can reach them.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.main, ResponseCallback.menu);
            ResponseCallback.menuItemFour = menu.findItem(R.id.menu_item_four);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.menu_item_three);
            ResponseCallback.menuItemOne = menu.findItem(R.id.menu_item_one);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.menu_item_two);
            ResponseCallback.menuItemFive = menu.findItem(R.id.menu_item_five);
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            initCartBadge(this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Item one navigates back, and the event still reaches the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.menu_item_one) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The superclass is notified first. Glide's cache is then cleared for the running-pressure
     * levels and trimmed to the given level for all others.
     */
    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
