/*
 * Requests GetAllPayments for the shipping id in the launching intent and sets up a
 * pull-to-refresh list for the reply. onCreate inflates products_list into the shared
 * ResponseCallback.frameLayout and fills a ListViewHolder2 with three parts: the RecyclerView, a
 * LoadingDialog as its adapter, and a refresh layout driven by PaymentCallback2. It then calls
 * loadPayments with the IdShipping extra. loadPayments calls show() on that LoadingDialog and
 * enqueues an asynchronous request whose reply goes to a new PaymentCallback2. The options menu
 * stores its items in ResponseCallback's static fields, which the other shop activities also
 * write, and leaves only the back item visible.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.ListViewHolder2;
import app.callbacks.MainShopActivity;
import app.callbacks.PaymentCallback2;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PaymentActivity extends MainShopActivity {

    public int IdShi ;
    public ListViewHolder2 Views;

    /**
     * Builds a new Retrofit client on each call. Views must already be set by onCreate; otherwise
     * Views.adapter.show() throws and the empty catch drops the request silently.
     */
    public final void loadPayments(int i) {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder.baseUrl("https://apiapp.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            Views.adapter.show();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            // The id goes out as text, so 12 is sent as "12".
            model.setId_cat(String.valueOf(i));
            model.setToken(AppUtils.getToken(getApplicationContext()));
            // enqueue returns at once, and the reply is handled later by this new PaymentCallback2
            // instance, not by the one installed as the refresh handler.
            retrofit.create(RegisterAndLoginInterface.class).GetAllPayments(model).enqueue(new PaymentCallback2(this));
        }
        catch (Exception e){

        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        try {
            // Inflation must come before the findViewById calls below, or they return null and the
            // catch ends setup before loadPayments runs.
            getLayoutInflater().inflate(R.layout.products_list, ResponseCallback.frameLayout);
            Views =new ListViewHolder2();


            Views.recyclerView = ( RecyclerView)findViewById(R.id.recycle_view);

            Views.layoutManager = new LinearLayoutManager(getApplicationContext(),RecyclerView.VERTICAL, false);
            Views.recyclerView.setLayoutManager(Views.layoutManager);
            // A missing extras bundle throws here, so no adapter, refresh handler or load is set
            // up; a bundle without IdShipping gives 0.
            IdShi = this.getIntent().getExtras().getInt("IdShipping");
            Views.adapter = new LoadingDialog(this);
            Views.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.refresh_view);
            Views.refreshLayout.setLastUpdateTimeRelateObject(this);
            Views.refreshLayout.setPtrHandler(new PaymentCallback2(this));
            loadPayments(IdShi);
        }
        catch (Exception e){

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_main, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.search_view);
            ResponseCallback.menuItemThree = menu.findItem(R.id.favorite_view);
            ResponseCallback.backItem = menu.findItem(R.id.foster_chart);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.order_view);
            ResponseCallback.filterItem = menu.findItem(R.id.filter_view);
            ResponseCallback.backItem.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);
            MainShopActivity.initCartBadge(this);
            return true;
        }
        catch (Exception e){
            return false;

        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            // The back item triggers back navigation, and the event is still passed on to the
            // superclass.
            if (menuItem.getItemId() == R.id.foster_chart) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(menuItem);
        }
        catch (Exception e){
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        // Running-low levels clear the cache fully; all other levels trim it.
        if (i == 5 || i == 10 || i == 15) {
            Glide.get(this).clearMemory();
        } else if (i != 20) {
            // Both branches, and the level 20 branch below, make the same trimMemory call; for
            // example 40 and 20 both reach trimMemory(i).
            if (i == 40 || i == 60 || i == 80) {
                Glide.get(this).trimMemory(i);
            } else {
                Glide.get(this).trimMemory(i);
            }
        } else {
            Glide.get(this).trimMemory(i);
        }
    }



}
