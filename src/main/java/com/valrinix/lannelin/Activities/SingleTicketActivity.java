/*
 * Shows the list of tickets in a vertical list with pull-to-refresh. onCreate builds a
 * ListViewHolder2 and creates the loading dialog before calling loadTickets, then configures the
 * refresh layout and a scroll listener. loadTickets posts the token to the API and hands the
 * asynchronous result to SingleTicketCallback, which is also the pull-to-refresh handler. The
 * floating button is wired to a DispatchingClickListener built with 23 and this activity.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.ListViewHolder2;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;
import app.callbacks.ScrollListener;
import app.callbacks.SingleTicketCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SingleTicketActivity extends MainShopActivity{
    public SingleTicketActivity activity;
    public ListViewHolder2 viewHolder;
    /**
     * Read from the IdTicket extra; it stays 0 when extras are missing.
     */
    public int ticketId = 0;
    public int scrollState = 0;


    /**
     * Sends only the password and the token. The loading dialog, held in viewHolder.adapter, is
     * shown before the request is queued. If building or queuing the request throws, a long toast
     * with a fixed message appears and the dialog is cancelled so it does not stay on screen.
     */
    public final void loadTickets() {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.storefront.example/ApiStore/").addConverterFactory(GsonConverterFactory.create()).build();
            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            PassViewModel dataModel = new PassViewModel();
            dataModel.setPass("YOUR_API_PASSWORD");
            dataModel.setToken(AppUtils.getToken(getApplicationContext()));
            viewHolder.adapter.show();
            service.GetAllTicket(dataModel).enqueue(new SingleTicketCallback(this));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
            viewHolder.adapter.cancel();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.single_ticket_layout, ResponseCallback.frameLayout);
            viewHolder = new ListViewHolder2();
            try {
                // getExtras() returns null when no extras were sent; the resulting exception is
                // caught here, so ticketId keeps its initial 0.
                ticketId = getIntent().getExtras().getInt("IdTicket");
            } catch (Exception e) {

            }
            activity = this;
            viewHolder.recyclerView = (RecyclerView) findViewById(R.id.list);
            viewHolder.layoutManager = new LinearLayoutManager(getApplicationContext() , LinearLayoutManager.VERTICAL, false);
            viewHolder.recyclerView.setLayoutManager(viewHolder.layoutManager);
            // Must exist before loadTickets runs, because that method shows it and cancels it on
            // failure.
            viewHolder.adapter = new LoadingDialog(this);
            loadTickets();
            FloatingActionButton floatingActionButton =  findViewById(R.id.fab);
            floatingActionButton.setOnClickListener(new DispatchingClickListener(23, this));
            viewHolder.refreshLayout =  findViewById(R.id.rotate_header_list_view_frame);
            viewHolder.refreshLayout.setLastUpdateTimeRelateObject(this);
            // SingleTicketCallback handles both the request result and pull-to-refresh, tying both
            // to this activity.
            viewHolder.refreshLayout.setPtrHandler(new SingleTicketCallback(this));
            // Tuning values for the refresh layout's pull gesture and closing, passed through as
            // given.
            viewHolder.refreshLayout.setResistance(1.7f);
            viewHolder.refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            viewHolder.refreshLayout.setDurationToClose(200);
            viewHolder.refreshLayout.setDurationToCloseHeader(1000);
            viewHolder.refreshLayout.setPullToRefresh(false);
            viewHolder.refreshLayout.setKeepHeaderWhenRefresh(true);
            // Built with 2 and this activity; the shop screen uses the same listener class with 1.
            viewHolder.recyclerView.setOnScrollListener(new ScrollListener(2, this));
        } catch (Exception e) {

        }
    }

    /**
     * Only item one is visible here. Menu references are written to ResponseCallback's static
     * fields, replacing those set by any earlier screen.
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

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * Running-pressure levels clear Glide's memory cache completely; every other level trims it to
     * that level.
     */
    @Override
    public final void onTrimMemory(int level) {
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
