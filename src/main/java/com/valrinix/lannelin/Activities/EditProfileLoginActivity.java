/*
 * Provides a profile edit form shown inside the shared MainShopActivity container instead of as
 * its own content view. onCreate inflates fragment_edit_profile2 into
 * ResponseCallback.frameLayout, hides the ll_edtPro2_layout section, stores the form fields and a
 * LoadingDialog in a BasketState, and starts loadProfile. After that it attaches
 * EditProfileClickListener in mode 0 to the save button and mode 1 to the container. saveProfile
 * and loadProfile send EditUser and GetEditUser, and their responses go to an
 * EditProfileLoginCallback tagged 0 or 1. The menu shows both action_ettebar and action_exit.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.ResponseCallback;
import app.callbacks.BasketState;
import app.callbacks.MainShopActivity;
import app.callbacks.EditProfileClickListener;
import app.callbacks.EditProfileLoginCallback;

import com.bumptech.glide.Glide;
import dialogs.LoadingDialog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EditProfileLoginActivity extends MainShopActivity {
    /**
     * Filled in onCreate. Both request methods read loadingDialog from it, and saveProfile also
     * reads the text fields.
     */
    public BasketState formViews;
    /**
     * Mode value shared by the save button listener and the save request's callback.
     */
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // This reuses the same layout as the standalone edit screen but attaches it to the
            // shared container.
            getLayoutInflater().inflate(R.layout.fragment_edit_profile2,
                    ResponseCallback.frameLayout);
            // The holder is constructed with 0, which means nothing in the shown code.
            formViews = new BasketState(0);
            formViews.hiddenLayout = findViewById(R.id.ll_edtPro2_layout);
            ((LinearLayout)formViews.hiddenLayout).setVisibility(View.GONE);
            formViews.nameField = findViewById(R.id.editText_edtPro_name);
            formViews.familyField = findViewById(R.id.editText_edtPro_legn);
            formViews.emailField = findViewById(R.id.editText_edtPro_email);
            formViews.yearField = findViewById(R.id.editText_edtPro2_year);
            formViews.monthField = findViewById(R.id.editText_edtPro2_month);
            formViews.dayField = findViewById(R.id.editText_edtPro2_day);
            // Must be assigned before loadProfile, which calls show() on it.
            formViews.loadingDialog = new LoadingDialog(this);

            // Loading starts before the save button gets its listener, so a tap that arrives
            // before the next lines run does nothing.
            loadProfile();
            formViews.saveButton =  findViewById(R.id.txt_edtPro_save);
            ((TextView)formViews.saveButton).setOnClickListener(new EditProfileClickListener(this, DEFAULT_MODE));
            formViews.containerLayout = findViewById(R.id.ll_edtPro2_main);
            ((LinearLayout)formViews.containerLayout).setOnClickListener(new EditProfileClickListener(this, 1));
        } catch (Exception ignored){

        }
    }

    /**
     * Collects the current text of the fields and sends it with the pass and stored token. A fresh
     * Retrofit client is built on every call.
     */
    public final void saveProfile() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            passViewModel.setName(((EditText)formViews.nameField).getText().toString());
            // Joins day, month and year with slashes in that order without padding, so empty
            // fields produce "//".
            passViewModel.setBirthDate(((EditText)formViews.dayField).getText().toString()+"/"+
                    ((EditText)formViews.monthField).getText().toString()+"/"+
                    ((EditText)formViews.yearField).getText().toString());
            passViewModel.setFamily(((EditText)formViews.familyField).getText().toString());
            passViewModel.setEmail(((EditText)formViews.emailField).getText().toString());
            ((LoadingDialog)formViews.loadingDialog).show();
            service.EditUser(passViewModel).enqueue(new EditProfileLoginCallback(this,DEFAULT_MODE));
        } catch (Exception ignored){

        }
    }

    /**
     * Sends only the pass and token. The response goes to the callback in mode 1.
     */
    public final void loadProfile() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            ((LoadingDialog)formViews.loadingDialog).show();
            service.GetEditUser(passViewModel).enqueue(new EditProfileLoginCallback(this, 1));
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
            // Items one and two (action_ettebar and action_exit) are visible here, and the cart,
            // home and action_tamdid items are hidden.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(true);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(false);
            MainShopActivity.initCartBadge(this);

            return true;
        } catch (Exception ignored){
            // If a lookup fails, returning false suppresses the menu.
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // super runs first, and then the level is mapped to a Glide call.
        super.onTrimMemory(level);
        switch (level){
            // The three running levels clear Glide's whole memory cache.
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            // All remaining levels, including unknown ones through default, are forwarded to
            // Glide.trimMemory as they are.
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
                    // action_ettebar goes back, and then the item is still passed to super.
                    super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ignored){
            return false;
        }
    }

}
