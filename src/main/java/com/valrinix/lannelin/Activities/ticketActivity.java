/*
 * Activity that lists the user's tickets in a vertical RecyclerView filled by a GetAllTicket
 * request. A LoadingDialog held in views.adapter is shown before each request. A TicketCallback
 * handles the response, and a second TicketCallback serves as the pull-to-refresh handler. A
 * floating button and a scroll listener hand their events to shared listener classes through
 * numeric codes. onTrimMemory forwards memory pressure to Glide's cache.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DispatchingClickListener;

import utils.AppUtils;

import app.callbacks.ListViewHolder2;
import app.callbacks.ResponseCallback;
import app.callbacks.MainShopActivity;
import app.callbacks.ScrollListener;
import app.callbacks.TicketCallback;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import dialogs.LoadingDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import com.bumptech.glide.Glide;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ticketActivity extends MainShopActivity {
    /**
     * Only the initial value is set in this file.
     */
    public int currentPage = 0;
    public ListViewHolder2 views;
    /**
     * Self reference assigned in onCreate.
     */
    public ticketActivity activity;

    /**
     * Shows the loading dialog, then queues the request. The catch only covers failures raised
     * while building or queuing the request; errors after enqueue arrive in TicketCallback. On
     * such a failure it shows a fixed long toast and cancels the dialog.
     */
    public final void loadTickets() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.store.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            views.adapter.show();
            RegisterAndLoginInterface myAPI = retrofit.create(RegisterAndLoginInterface.class);
            myAPI.GetAllTicket(passViewModel).enqueue(new TicketCallback(this));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.",
                    Toast.LENGTH_LONG).show();
            views.adapter.cancel();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The layout is inflated into the shared static frame rather than set as the content
            // view.
            getLayoutInflater().inflate(R.layout.activity_ticket, ResponseCallback.frameLayout);
            views = new ListViewHolder2();
            activity = this;
            views.recyclerView = (RecyclerView) findViewById(R.id.ticket_rv);
            views.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            views.recyclerView.setLayoutManager(views.layoutManager);
            // The dialog must be created before loadTickets, which calls show() on it immediately.
            views.adapter = new LoadingDialog(this);
            loadTickets();

            FloatingActionButton fb = (FloatingActionButton) findViewById(R.id.ticket_fab);
            // Code 27 selects which action DispatchingClickListener runs for the floating button.
            fb.setOnClickListener(new DispatchingClickListener(27, this));
            views.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ticket_swipe_refresh_layout);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // This is a separate TicketCallback instance from the one that receives each request's
            // response.
            views.refreshLayout.setPtrHandler(new TicketCallback(this));
            // Pulling moves the header more slowly than the finger, by a factor of 1.7.
            views.refreshLayout.setResistance(1.7f);
            // A refresh starts only when the pull reaches 1.2 times the header height.
            views.refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            views.refreshLayout.setDurationToClose(200);
            views.refreshLayout.setDurationToCloseHeader(1000);
            // With pull-to-refresh off, the refresh fires on release rather than as soon as the
            // threshold is crossed.
            views.refreshLayout.setPullToRefresh(false);
            // The header stays visible while the refresh runs and closes afterwards over the 1000
            // ms set above.
            views.refreshLayout.setKeepHeaderWhenRefresh(true);
            // Code 3 selects the scroll behaviour inside ScrollListener.
            views.recyclerView.setOnScrollListener(new ScrollListener(3, this));
        } catch (Exception e) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Same static menu wiring as other shop screens, but only the home item is visible
            // here.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_main_activity, ResponseCallback.menu);
            ResponseCallback.menuItemFour = menu.findItem(R.id.search);
            ResponseCallback.menuItemThree = menu.findItem(R.id.my_order);
            ResponseCallback.menuItemOne = menu.findItem(R.id.home);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.filter);
            ResponseCallback.menuItemFive = menu.findItem(R.id.menu_notification);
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

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == R.id.home) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // The four explicit trim cases do the same thing as the default and pass the level to
        // Glide. The running-level cases fall through to clearMemory instead, dropping Glide's
        // whole memory cache.
        switch (level) {
            case TRIM_MEMORY_COMPLETE: {
                Glide.get(this).trimMemory(level);
                break;
            }

            case TRIM_MEMORY_MODERATE: {
                Glide.get(this).trimMemory(level);
                break;
            }

            case TRIM_MEMORY_BACKGROUND: {
                Glide.get(this).trimMemory(level);
                break;
            }

            case TRIM_MEMORY_UI_HIDDEN: {
                Glide.get(this).trimMemory(level);
                break;
            }

            // Falls through to the shared clearMemory branch, as do the next two cases.
            case TRIM_MEMORY_RUNNING_CRITICAL:

            case TRIM_MEMORY_RUNNING_LOW:

            case TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;

            default:
                Glide.get(this).trimMemory(level);
                break;
        }

    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }
}
