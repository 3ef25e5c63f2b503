/*
 * Shows a standalone form, a plain Activity rather than the shop frame, with one text field and
 * two clickable labels. The labels go to OffButtonClickListener with codes 0 and 1. checkOffCode
 * sends the field's text to ChekOffCode and refreshInfo calls RefreshInfo, and both answer into
 * OffResponseCallback, told apart by codes 0 and 1. Both requests read views, so they work only
 * after onCreate has built the holder.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.PhoneFormViews;
import app.callbacks.OffButtonClickListener;
import app.callbacks.OffResponseCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import org.json.JSONArray;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OffActivity extends Activity {

    /**
     * Filled by onCreate and read by the request methods and by the listeners and callbacks that
     * receive this activity.
     */
    public PhoneFormViews views;

    /**
     * Puts the text of phoneEdit, the receive_code view, into the name field, shows the loading
     * dialog and enqueues the check. If onCreate has not run, views is null and the catch ends the
     * call before anything is sent.
     */
    public final void checkOffCode() {
        try {
            JSONArray sessionJson = AppUtils.sessionJson;
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/Api/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            passViewModel.setName(views.phoneEdit.getText().toString());
            views.progressDialog.show();
            retrofit.create(RegisterAndLoginInterface.class).ChekOffCode(passViewModel).enqueue(new OffResponseCallback(this, 0));
        } catch (Exception e) {

        }
    }

    public final void refreshInfo() {
        try {

            JSONArray sessionJson = AppUtils.sessionJson;
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/Api/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            // Unlike checkOffCode, no dialog is shown here, and the category id is sent as the
            // text "-1" built from the int.
            passViewModel.setId_cat(String.valueOf(-1));

            retrofit.create(RegisterAndLoginInterface.class).RefreshInfo(passViewModel).enqueue(new OffResponseCallback(this, 1));
        } catch (Exception e) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.off_layout);

            views = new PhoneFormViews();

            // Created before the listeners are attached, because checkOffCode shows it.
            views.progressDialog = new LoadingDialog(this);

            Window window = this.getWindow();
            // setStatusBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
            // so the flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.colorgoftare));

            views.titleView = (TextView) findViewById(R.id.page_title);
            views.phoneEdit = (EditText) findViewById(R.id.receive_code);
            // The title takes code 0 and the pattern label below takes code 1; phoneEdit is bound
            // just before, so it exists when a click arrives.
            views.titleView.setOnClickListener(new OffButtonClickListener(this, 0));

            views.subtitleView = (TextView) findViewById(R.id.pattern);
            views.subtitleView.setOnClickListener(new OffButtonClickListener(this, 1));
        } catch (Exception e) {

        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // Running low-memory levels empty Glide's memory cache through clearMemory. Background,
        // moderate, complete, UI-hidden and unknown levels call trimMemory with the level
        // unchanged.
        switch (level) {
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:

                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:

                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
            default:

                Glide.get(this).trimMemory(level);
                break;
        }
    }

}
