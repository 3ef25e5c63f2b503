/*
 * Ticket form. It reads a ticket id from the intent, binds a message field, a name field and a
 * submit view, and posts them through Retrofit's SendComment call with ResponseCallback code 6. It
 * mirrors SendCommentActivity but sends a name instead of a rating, and it fills the
 * ActionCallback slots in a different order. TicketClickListener handles submit with mode 0 and
 * the search bar layout with mode 1. The options menu is written into the shared static
 * ResponseCallback fields.
 */
package com.valrinix.lannelin.Activities;

import holders.ActionCallback;

import utils.AppUtils;

import app.callbacks.TicketClickListener;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import dialogs.LoadingDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SendTickettActivity extends MainShopActivity {

    /**
     * Read from the IdTicket extra. It is 0 when the key is missing, and also when there are no
     * extras, because getInt then throws before OnAttachLayout runs.
     */
    public int ticketId;
    /**
     * Slot mapping: first is the loading dialog, second the message field, third the name field,
     * fourth the submit view and fifth the search bar layout. This differs from
     * SendCommentActivity, so code moved between the two must remap the slots.
     */
    public ActionCallback formViews;
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_send_tickett, ResponseCallback.frameLayout);
            formViews = new ActionCallback();
            Bundle bundle = getIntent().getExtras();
            ticketId = bundle.getInt("IdTicket");
            OnAttachLayout();
        }
        catch (Exception ignored){ }
    }

    public void OnAttachLayout(){
        try {
            // The dialog is created before the view lookups, so sendTicket can show and cancel it
            // even if a lookup fails.
            formViews.first = new LoadingDialog(this);
            formViews.second = (EditText)findViewById(R.id.address_edit_text);
            formViews.third = (EditText)findViewById(R.id.send_ticket_name_edit_text);
            // Mode 0 on the submit view and mode 1 on the search bar layout select the action in
            // TicketClickListener.
            formViews.fourth = (TextView)findViewById(R.id.button_submit);
            ((TextView)formViews.fourth).setOnClickListener(new TicketClickListener(this, 0));
            formViews.fifth = (LinearLayout)findViewById(R.id.search_bar_layout);
            ((LinearLayout)formViews.fifth).setOnClickListener(new TicketClickListener(this, 1));
        }
        catch (Exception ignored){ }
    }

    /**
     * Only the back item stays visible on this screen. Any exception, such as a missing id making
     * findItem return null, returns false and hides the menu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_main_shop, ResponseCallback.menu);
            ResponseCallback.menuItemFour =  menu.findItem(R.id.basket);
            ResponseCallback.menuItemThree =  menu.findItem(R.id.change_call);
            ResponseCallback.menuItemOne =  menu.findItem(R.id.back);
            ResponseCallback.menuItemTwo =  menu.findItem(R.id.map_pg);
            ResponseCallback.menuItemFive =  menu.findItem(R.id.search_pg);
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            // This is the same static MainShopActivity.initCartBadge that the other screens call
            // by class name, reached here through inheritance.
            initCartBadge(this);
            return true;
        }
        catch (Exception ignored){ }
        return false;
    }

    /**
     * Back closes the screen; the item is then still passed to the superclass, whose result is
     * returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()){
                case R.id.back:{
                    super.onBackPressed();
                    break;
                }
            }
            return super.onOptionsItemSelected(item);
        }
        catch (Exception ignored){ }
        return false;
    }

    /**
     * Running-state levels clear Glide's whole memory cache; every other level goes to
     * Glide.trimMemory unchanged.
     */
    @Override
    public final void onTrimMemory(int level) {
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_COMPLETE:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }

    /**
     * Posts to the same SendComment endpoint as product comments. The ticket id goes into the
     * category-id field as a string (ticketId 12 goes out as "12"), the message into address, and
     * the name into name; no rating is set.
     */
    public final void sendTicket(){
        try {
            // The dialog is shown before the payload is filled, so if reading the fields throws,
            // the catch below cancels it.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ((LoadingDialog)formViews.first).show(); PassViewModel item = new PassViewModel();
            item.setPass("YOUR_API_PASSWORD");
            item.setToken(AppUtils.getToken(getApplicationContext()));
            item.setId_cat(String.valueOf(ticketId));
            item.setAddress(((EditText)formViews.second).getText().toString());
            item.setName(((EditText)formViews.third).getText().toString());
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            // Code 6 separates this reply in ResponseCallback from the product comment reply,
            // which uses code 5 on the same endpoint.
            service.SendComment(item).enqueue(new ResponseCallback(6,  this));
        }
        catch (Exception ignored){
            // The inner try covers a null dialog when OnAttachLayout failed, since cancel would
            // then throw.
            try { ((LoadingDialog)formViews.first).cancel(); } catch (Exception i){}
        }
    }
}
