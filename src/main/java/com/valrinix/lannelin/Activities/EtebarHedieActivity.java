/*
 * Shows a gift and credit page with two tappable sections and a slider loaded from the network.
 * onCreate inflates fragment_gift_shop_slider into the shared ResponseCallback.frameLayout, binds
 * each section to an EtebarHedieClickListener with modes 0 and 1, and calls loadSlider. loadSlider
 * enqueues Slider2 with a SliderCallback created with 9, and unlike the other requests here it
 * sends no token and shows no loading dialog. The menu keeps action_ettebar and the cart visible.
 */
package com.valrinix.lannelin.Activities;

import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.EtebarHedieClickListener;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.internal.measurement.h1_2;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import network.SliderCallback;

public class EtebarHedieActivity extends MainShopActivity {

    public h1_2 holder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.fragment_gift_shop_slider,
                    ResponseCallback.frameLayout);
            // The holder is constructed with 21 and false before its view slots are assigned
            // below.
            holder = new h1_2(21, false);
            // getExtras() is null when the intent carries no extras, so the check prevents a
            // NullPointerException. getInt returns 0 when the key is missing.
            Bundle b = getIntent().getExtras();
            if(b != null){
                int shopId = b.getInt("Idshop");
            }
            holder.g_2 = findViewById(R.id.ll_gft_credit_statement);
            ((LinearLayout)holder.g_2).setOnClickListener(new EtebarHedieClickListener(this, 0));
            holder.h =findViewById(R.id.ll_gft_credit_history);
            ((LinearLayout)holder.h).setOnClickListener(new EtebarHedieClickListener(this, 1));
            // Runs after both listeners are attached. Any exception earlier in onCreate skips it
            // silently.
            loadSlider();
        } catch (Exception ignored){

        }
    }

    public final void loadSlider() {
        try {
            // Only the pass is set, with no token, and no dialog is shown before the request.
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            // The result is handled by SliderCallback, which is given only the value 9 and no
            // reference to this activity.
            service.Slider2(passViewModel).enqueue(new SliderCallback( 9));
        } catch (Exception ignored){

        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.home,  ResponseCallback.menu);
            ResponseCallback.menuItemFour = menu.findItem(R.id.action_cart);
            ResponseCallback.menuItemThree = menu.findItem(R.id.action_tamdid);
            ResponseCallback.menuItemOne = menu.findItem(R.id.action_ettebar);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.action_exit);
            ResponseCallback.menuItemFive = menu.findItem(R.id.action_home);
            // Items one and four (action_ettebar and action_cart) are visible, and the rest are
            // hidden.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(true);
            MainShopActivity.initCartBadge(this);
            return true;
        } catch (Exception ignored){
            // Returning false keeps the menu from being displayed.
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {

        // Running levels clear Glide's memory cache entirely, and every other level goes to
        // Glide.trimMemory.
        switch (level){
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.action_ettebar:
                    // action_ettebar acts as Back, and super still receives the item afterwards.
                    super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ignored){
            return false;
        }
    }

}
