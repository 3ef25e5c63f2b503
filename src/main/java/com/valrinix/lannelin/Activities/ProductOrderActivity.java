/*
 * Requests OrderProduct data for the order id in the IdOrder extra and sets up a pull-to-refresh
 * list for it. onCreate inflates products_order_list into the shared ResponseCallback.frameLayout.
 * It then fills a ListViewHolder with the list, a notice area, a title and a refresh layout driven
 * by ProductOrderCallback, and starts loadProducts with categoryId before showing an info dialog.
 * loadProducts calls show() on the LoadingDialog in Views.adapter and enqueues a request carrying
 * both the order id and a category string, answered by a new ProductOrderCallback. The options
 * menu writes its items into ResponseCallback's shared static fields and shows the back and search
 * items.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DialogHandler;
import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.DialogCancelListener;
import app.callbacks.ListViewHolder;
import app.callbacks.MainShopActivity;
import app.callbacks.ProductOrderCallback;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import app.compat.DialogParams;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProductOrderActivity extends MainShopActivity {

    public int IdOr;
    /**
     * Default category passed to the first loadProducts call from onCreate.
     */
    public String categoryId = "A1";
    public ListViewHolder Views;
    /**
     * str becomes id_cat and IdOr becomes cod, so the same order id goes with every category
     * requested. A failure while building the request is swallowed and nothing is sent.
     */
    public final void loadProducts(String str) {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder.baseUrl("https://apiapp.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            Views.adapter.show();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setToken(AppUtils.getToken(getApplicationContext()));
            model.setCod(IdOr);
            model.setId_cat(str);
            retrofit.create(RegisterAndLoginInterface.class).OrderProduct(model).enqueue(new ProductOrderCallback(this));
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // One try covers all setup, so any exception skips every later step, including the dialog,
        // the title text and the alert_text click listener.
        try {
            getLayoutInflater().inflate(R.layout.products_order_list, ResponseCallback.frameLayout);
            Views =new ListViewHolder();
            Bundle extras = getIntent().getExtras();
            // Unlike PaymentActivity, missing extras are tolerated here: IdOr stays 0 and setup
            // continues.
            if (extras != null) {
               IdOr = extras.getInt("IdOrder");
            }
                Views.recyclerView = ( RecyclerView)findViewById(R.id.recycle_view);
            Views.linearLayout = (LinearLayout) findViewById(R.id.alert_text);
            Views.layoutManager = new LinearLayoutManager(getApplicationContext(),RecyclerView.VERTICAL, false);
                Views.recyclerView.setLayoutManager(Views.layoutManager);
            Views.textView = (TextView) findViewById(R.id.page_titlet);
                Views.adapter = new LoadingDialog(this);
            Views.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.refresh_view);
            Views.refreshLayout.setLastUpdateTimeRelateObject(this);
            Views.refreshLayout.setPtrHandler(new ProductOrderCallback(this));
            // The request is asynchronous, so the dialog below appears while it may still be
            // pending.
            loadProducts(categoryId);

                DialogHandler Builder = new DialogHandler(this);
                // The builder's target is cast to DialogParams so the message and title can be set
                // before createDialog.
                DialogParams dialogParams = (DialogParams) Builder.target;
                dialogParams.message = "تمامی محصولاتی از خرید قبلی شما نمایش داده میشوند که در حال حاضر در فروشگاه موجود باشد";
                dialogParams.titleResId = R.string.smenu_info;
                Builder.setPositiveButton("متوجه شدم", new DialogCancelListener(2));
                Builder.createDialog().show();
            Views.textView.setText("جدید ترین ها");
            Views.linearLayout.setOnClickListener(new DispatchingClickListener(16, this));
        } catch (Exception e) {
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
            // Search stays visible here, unlike in PaymentActivity; back is shown and the other
            // items are hidden.
            ResponseCallback.searchItem.setVisible(true);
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
            if (menuItem.getItemId() == R.id.foster_chart) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(menuItem);
        }
        catch (Exception e){
            return false;
        }
    }

    /**
     * Uses the same level branching as PaymentActivity; for instance level 10 clears Glide's
     * memory cache and level 60 trims it.
     */
    @Override
    public final void onTrimMemory(int i) {

        // Running-low levels clear the cache fully; all other levels trim it.
        if (i == 5 || i == 10 || i == 15) {
            Glide.get(this).clearMemory();
        } else if (i != 20) {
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
