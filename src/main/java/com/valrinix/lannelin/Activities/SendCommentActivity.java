/*
 * Comment form for one product. It reads the product id from the intent, binds a text field, a
 * rating bar and a send button, and posts the comment through Retrofit's SendComment call.
 * CommentClickListener handles both the send button (mode 0) and the search bar layout (mode 1).
 * sendComment shows a loading dialog and hands the reply to ResponseCallback with code 5, and the
 * screen shares the static ResponseCallback menu fields with the other shop screens.
 */
package com.valrinix.lannelin.Activities;

import holders.ActionCallback;

import utils.AppUtils;

import app.callbacks.CommentClickListener;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import dialogs.LoadingDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SendCommentActivity extends MainShopActivity {

    /**
     * Read from the IdProduct extra. It is 0 when that key is missing, and also 0 when the intent
     * has no extras, because getInt then throws before OnAttachLayout runs.
     */
    public int productId;

    /**
     * Slot mapping: first is the rating bar, second the loading dialog, third the comment field,
     * fourth the send button and fifth the search bar layout. sendComment relies on this mapping.
     */
    public ActionCallback formViews;

    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_send_comment, ResponseCallback.frameLayout);
            formViews = new ActionCallback();
            Bundle bundle = getIntent().getExtras();
            productId = bundle.getInt("IdProduct");
            // Reached only if reading the extras succeeded; otherwise no views are bound and later
            // slot casts fail inside their own catch blocks.
            OnAttachLayout();
        }
        catch (Exception ignored){ }
    }

    public void OnAttachLayout(){
        try {
            // The dialog is created before the view lookups, so sendComment can still show and
            // cancel it if a later lookup fails.
            formViews.second = new LoadingDialog(this);
            formViews.third = (EditText)findViewById(R.id.address_edit_text);
            formViews.first = (RatingBar)findViewById(R.id.send_comment_rating_bar);
            // Mode 0 on the send button and mode 1 on the search bar layout select the action in
            // the shared CommentClickListener.
            formViews.fourth = (Button)findViewById(R.id.button_send_comment);
            ((Button)formViews.fourth).setOnClickListener(new CommentClickListener(this, 0));
            formViews.fifth = (LinearLayout)findViewById(R.id.search_bar_layout);
            ((LinearLayout)formViews.fifth).setOnClickListener(new CommentClickListener(this, 1));
        }
        catch (Exception ignored){ }
    }

    /**
     * Same menu setup as the other shop screens, except the basket is hidden too, so only back
     * stays visible. Any failure returns false and hides the menu.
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
            MainShopActivity.initCartBadge(this);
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
     * The product id goes into the category-id field as a string, the comment text into the
     * address field, and the rating into tedad. The rating is truncated by the int cast, so 3.5
     * stars is sent as 3 and 0.5 as 0.
     */
    public final void sendComment(){
        try {
            // The dialog is shown after Retrofit is built but before the payload is filled. Any
            // exception from that point on reaches the catch while the dialog is up, and the catch
            // cancels it.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ((LoadingDialog)formViews.second).show(); PassViewModel item = new PassViewModel();
            item.setPass("YOUR_API_PASSWORD");
            item.setToken(AppUtils.getToken(getApplicationContext()));
            item.setId_cat(String.valueOf(productId));
            item.setAddress(((EditText)formViews.third).getText().toString());
            item.setTedad((int)(((RatingBar)formViews.first).getRating()));
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            // Code 5 is what ResponseCallback receives for this call. SendTickettActivity posts to
            // the same SendComment endpoint with code 6, and that code is the only constructor
            // argument that differs.
            service.SendComment(item).enqueue(new ResponseCallback(5, this));
        }
        catch (Exception ignored){
            // The inner try exists because the dialog itself is null when OnAttachLayout failed,
            // and cancel would then throw.
            try { ((LoadingDialog)formViews.second).cancel(); } catch (Exception i){}
        }
    }
}
