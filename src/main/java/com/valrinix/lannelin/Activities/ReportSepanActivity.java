/*
 * Lists sepan report entries. onCreate builds a ListViewHolder2 whose adapter field holds a
 * LoadingDialog, then sets up the recycler view and pull-to-refresh. loadSepanReport posts the
 * password and stored token to ReportSepan and passes the reply to ReportSepanCallback. Unlike the
 * order and basket screens, it sends no id and sets no heading text or click listener.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.ResponseCallback;
import app.callbacks.ListViewHolder2;
import app.callbacks.MainShopActivity;
import app.callbacks.ReportSepanCallback;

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

public class ReportSepanActivity extends MainShopActivity {

    /**
     * Created in onCreate; its adapter field is given a LoadingDialog, which loadSepanReport shows
     * before each request.
     */
    public ListViewHolder2 sepanViews;


    /**
     * The dialog is shown before the token is read and the request is queued. Any exception, for
     * example sepanViews still being null, is swallowed, and no request is sent.
     */
    public final void loadSepanReport(){
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")

                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            PassViewModel pvmodel = new PassViewModel();

            pvmodel.setPass("YOUR_API_PASSWORD");
            sepanViews.adapter.show();
            pvmodel.setToken(AppUtils.getToken(getApplicationContext()));


            RegisterAndLoginInterface api = retrofit.create(RegisterAndLoginInterface.class);
            api.ReportSepan(pvmodel).enqueue(new ReportSepanCallback(this));
        } catch (Exception ignored) {

        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Attaches the report layout to the shared ResponseCallback.frameLayout container.
            getLayoutInflater().inflate(R.layout.activity_report_order_activiy, ResponseCallback.frameLayout);

            sepanViews=new ListViewHolder2();

            sepanViews.recyclerView = findViewById(R.id.rvRecycleViewList);



            sepanViews.layoutManager = new LinearLayoutManager(getApplicationContext());
            sepanViews.recyclerView.setLayoutManager(sepanViews.layoutManager);



            // The loading dialog must exist before loadSepanReport runs, because that method calls
            // show() on it first.
            sepanViews.adapter= new LoadingDialog(this);

            sepanViews.refreshLayout = findViewById(R.id.store_house_ptr_frame);
            sepanViews.refreshLayout.setLastUpdateTimeRelateObject(this);
            // The callback that handles the response also serves as the pull-to-refresh handler.
            sepanViews.refreshLayout.setPtrHandler(new ReportSepanCallback(this));


            loadSepanReport();
        } catch (Exception ignored) {


        }
    }



    /**
     * Stores the menu in static ResponseCallback fields and shows only the back item; an exception
     * returns false, so no menu is displayed.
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
     * The back item runs the back action and then falls through to the superclass handler.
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
     * Clears Glide's whole memory cache under running pressure and passes every other level to
     * Glide's trimMemory.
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
