/*
 * Lets the user view and edit their profile as a standalone Activity with its own content view and
 * no options menu. onCreate colours the status bar white, binds the form fields and the
 * LoadingDialog into a BuyInfoViews holder, attaches ClickListener2 in mode 0 to the save button
 * and mode 1 to the container, and then calls loadProfile. loadProfile sends GetEditUser and
 * saveProfile sends EditUser. Both pass the API pass and stored token, and both hand the response
 * to an EditProfileCallback tagged with the same mode as the matching listener.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.ClickListener2;
import app.callbacks.EditProfileCallback;
import app.callbacks.BuyInfoViews;

import com.bumptech.glide.Glide;
import dialogs.LoadingDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EditProfileActivity extends Activity {

    /**
     * Holds the form views, the save button, the container and the loading dialog. Several of
     * these are stored untyped and cast at the point of use.
     */
    public BuyInfoViews views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A plain setContentView is used here because this class extends Activity, not
            // MainShopActivity.
            setContentView(R.layout.fragment_edit_profile2);
            views= new BuyInfoViews();
            Window window = getWindow();
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getColor(R.color.whiteColor));
            // Created before loadProfile, which calls show() on it.
            this.views.loadingDialog = new LoadingDialog(this);
            views.nameField = findViewById(R.id.editText_edtPro_name);
            views.familyField = findViewById(R.id.editText_edtPro_legn);
            views.emailField = findViewById(R.id.editText_edtPro_email);
            views.yearField = findViewById(R.id.editText_edtPro2_year);
            views.monthField = findViewById(R.id.editText_edtPro2_month);
            views.dayField = findViewById(R.id.editText_edtPro2_day);

            views.saveButton =  findViewById(R.id.txt_edtPro_save);
            // Mode 0, the same value saveProfile passes to its callback.
            views.saveButton.setOnClickListener(new ClickListener2(this, DEFAULT_MODE));
            views.containerLayout = findViewById(R.id.ll_edtPro2_main);
            ((LinearLayout)views.containerLayout).setOnClickListener(new ClickListener2(this, 1));

            // Runs last, after every field and the dialog are assigned.
            loadProfile();

        } catch (Exception ignored){

        }

    }
    /**
     * Reads every field's current text at call time, with no validation, so empty fields are sent
     * as empty strings.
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
            passViewModel.setName(((EditText)views.nameField).getText().toString());
            passViewModel.setFamily(((EditText)views.familyField).getText().toString());
            // Joins day, month and year with slashes in that order. Three empty fields give "//".
            passViewModel.setBirthDate(((EditText)views.dayField).getText().toString()+"/"+
                    ((EditText)views.monthField).getText().toString()+"/"+
                    ((EditText)views.yearField).getText().toString());
            passViewModel.setEmail(((EditText)views.emailField).getText().toString());
            ((LoadingDialog)views.loadingDialog).show();
            service.EditUser(passViewModel).enqueue(new EditProfileCallback(this,DEFAULT_MODE));
        } catch (Exception ex){

        }
    }
    /**
     * Sends only the pass and token. The response goes to an EditProfileCallback in mode 1, which
     * is distinct from the save path's mode 0.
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
            ((LoadingDialog)views.loadingDialog).show();
            service.GetEditUser(passViewModel).enqueue(new EditProfileCallback(this,1));
        } catch (Exception ignored){

        }
    }

    /**
     * Mode value shared by the save button listener and the save request's callback.
     */
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onTrimMemory(int level) {

        // Running levels clear all of Glide's memory cache, and every other level is forwarded to
        // Glide.trimMemory.
        switch (level){
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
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
}
