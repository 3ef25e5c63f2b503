/*
 * Lists customers fetched from the remote GetAllCustomer call in a pull-to-refresh list. onCreate
 * inflates the layout into the shared ResponseCallback.frameLayout and builds a ListViewHolder2
 * whose adapter slot holds a LoadingDialog. It then calls loadCustomers and binds the floating
 * button to DispatchingClickListener mode 8. CustomerListener receives both the request result and
 * pull-to-refresh events. The menu setup writes into the static ResponseCallback fields shared
 * with the other screens.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.MainShopActivity;
import app.callbacks.CustomerListener;
import app.callbacks.ListViewHolder2;
import app.callbacks.ResponseCallback;

import dialogs.LoadingDialog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomerBazaryabiActivity extends MainShopActivity {
    /**
     * Filled in onCreate. loadCustomers needs list.adapter to be set before it is called.
     */
    public ListViewHolder2 list ;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.fragment_customer_bazaryabi,
                    ResponseCallback.frameLayout);
            list = new ListViewHolder2();
            list.recyclerView = findViewById(R.id.swipe_target);
            list.layoutManager = new LinearLayoutManager(getApplicationContext());
            list.recyclerView.setLayoutManager(list.layoutManager);
            // The adapter must be assigned before loadCustomers, which calls its show().
            list.adapter = new LoadingDialog(this);

            // The request is enqueued before refreshLayout is looked up, so the fetch starts even
            // if the pull-to-refresh wiring below fails.
            loadCustomers();
            FloatingActionButton floatingActionButton = findViewById(R.id.floatingView);
            // Mode 8 selects this button's behaviour inside DispatchingClickListener.
            floatingActionButton.setOnClickListener(new DispatchingClickListener(8, this));

            list.refreshLayout = findViewById(R.id.ptr_layout);
            list.refreshLayout.setLastUpdateTimeRelateObject(this);
            // A new CustomerListener is created here, distinct from the one each request gets.
            list.refreshLayout.setPtrHandler(new CustomerListener(this));
        } catch (Exception ignored){

        }
    }

    /**
     * Sends the pass and the stored token, and builds a fresh Retrofit client on every call.
     */
    public final void loadCustomers() {
        try {
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build(); //Create a new Retrofit instance and specify the base url
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            // The dialog is shown before the call is queued, since enqueue does not block.
            list.adapter.show();
            service.GetAllCustomer(passViewModel).enqueue(new CustomerListener(this));
        }catch (Exception ignored){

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
            // Only item one (action_ettebar) stays visible here, so unlike the gift list the cart
            // item is hidden.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            MainShopActivity.initCartBadge(this);
            return true;
        } catch (Exception ignored){
            // If any item lookup fails, false hides the whole menu.
            return false;
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.action_ettebar:
                    // action_ettebar triggers Back, and then the item is still passed to super.
                    super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ignored){
            return false;
        }
    }
}
