/*
 * Loads a list from the GetAllRoles endpoint into a recycler view. onCreate builds a
 * ListViewHolder2 whose adapter field holds a LoadingDialog, wires pull-to-refresh to a
 * RulesCallback, then calls loadRoles. loadRoles shows the dialog and posts the password and
 * stored token; the reply goes to a RulesCallback. Menu and memory-trim handling match the report
 * screens.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.ResponseCallback;
import app.callbacks.ListViewHolder2;
import app.callbacks.MainShopActivity;
import app.callbacks.RulesCallback;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import dialogs.LoadingDialog;

import com.bumptech.glide.Glide;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RulesActivity extends MainShopActivity {

    /**
     * Created in onCreate; loadRoles calls show() on its adapter field, so it must exist before
     * that call.
     */
    public ListViewHolder2 rulesViews;


    /**
     * The payload is built and the dialog shown before the Retrofit instance is created. Any
     * exception is swallowed, so a failure leaves no request queued.
     */
    public final void loadRoles(){

        try {
            PassViewModel pvmodel = new PassViewModel();

            pvmodel.setPass("YOUR_API_PASSWORD");
            rulesViews.adapter.show();
            pvmodel.setToken(AppUtils.getToken(getApplicationContext()));


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")

                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            RegisterAndLoginInterface api = retrofit.create(RegisterAndLoginInterface.class);
            api.GetAllRoles(pvmodel).enqueue(new RulesCallback(this));
        } catch (Exception ignored) {

        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Inflates the activity_about_us layout into the shared ResponseCallback.frameLayout
            // container.
            getLayoutInflater().inflate(R.layout.activity_about_us, ResponseCallback.frameLayout);

            rulesViews=new ListViewHolder2();

            rulesViews.recyclerView = findViewById(R.id.rvRecycleViewList);



            rulesViews.layoutManager = new LinearLayoutManager(getApplicationContext());
            rulesViews.recyclerView.setLayoutManager(rulesViews.layoutManager);



            rulesViews.adapter= new LoadingDialog(this);

            rulesViews.refreshLayout = findViewById(R.id.store_house_ptr_frame);
            rulesViews.refreshLayout.setLastUpdateTimeRelateObject(this);
            // RulesCallback handles pull-to-refresh as well as the GetAllRoles response.
            rulesViews.refreshLayout.setPtrHandler(new RulesCallback(this));


            loadRoles();

        } catch (Exception ignored) {

        }
    }



    /**
     * Publishes the menu through static ResponseCallback fields, shows only the back item, and
     * returns false on an exception so no menu is displayed.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_main, ResponseCallback.menu);

            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.action_cart);

            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.action_notification);

            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.action_back);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.action_refresh);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.action_add_address);

            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);

            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);

            MainShopActivity.initCartBadge(this);
            return true;
        } catch (Exception ignored) {

            return false;
        }
    }

    /**
     * The back item runs the back action, then the call falls through to the superclass handler;
     * an exception returns false.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {


            int id = item.getItemId();


            if (id == R.id.action_back) {
                super.onBackPressed();
            }



            return super.onOptionsItemSelected(item);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Running-pressure levels clear Glide's whole memory cache; every other level goes to Glide's
     * trimMemory.
     */
    @Override
    public final void onTrimMemory(int level) {
        switch (level) {

            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
