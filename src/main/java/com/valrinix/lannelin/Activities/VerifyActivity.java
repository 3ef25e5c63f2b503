/*
 * Phone verification screen that reads the "Mobile" extra and keeps its views and a LoadingDialog
 * in a TimerCallback holder. Back, resend, change-number and help taps go to VerifyClickListener
 * codes 0 to 3, and system back goes to VerifyResponseCallback code 0. login sends the mobile
 * number to Login and verifyCode sends the typed code to Verification. Both show the dialog first
 * and report to VerifyResponseCallback codes 1 and 2. hideSoftKeyboard closes the keyboard for
 * whichever view has focus.
 */
package com.valrinix.lannelin.Activities;

import timer.TimerCallback;

import utils.AppUtils;

import callbacks.VerifyClickListener;
import callbacks.VerifyResponseCallback;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import helpers.ActivityHelper;

import dialogs.LoadingDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VerifyActivity extends Activity {

    /**
     * Constructed with 5 and used here only to hold the dialog and views. Its fields are cast to
     * their widget types where they are used.
     */
    public TimerCallback viewHolder;
    /**
     * Null if the activity started without extras or without a "Mobile" key; login then sends
     * null.
     */
    public String mobileNumber;

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        try {
            setContentView(R.layout.verify_activity);
            viewHolder = new TimerCallback(5);
            viewHolder.loadingDialog = new LoadingDialog(this);


            Bundle bundle1 = getIntent().getExtras();
            if (bundle1 != null) {
                mobileNumber = bundle1.getString("Mobile");
            }
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.color91dardColor));
            viewHolder.backFrame = findViewById(R.id.back);
            ((FrameLayout) viewHolder.backFrame).setOnClickListener(new VerifyClickListener(this, 0));
            ActivityHelper.setBackListener(this, new VerifyResponseCallback(this, 0));
            viewHolder.changeNumberView = findViewById(R.id.change_number);
            viewHolder.resendView = findViewById(R.id.resend_textView);
            viewHolder.helpView = findViewById(R.id.help);
            viewHolder.codeInput = findViewById(R.id.code_editText_n);
            ((EditText) viewHolder.codeInput).setFocusable(true);

            ((TextView) viewHolder.resendView).setOnClickListener(new VerifyClickListener(this, 1));
            ((TextView) viewHolder.changeNumberView).setOnClickListener(new VerifyClickListener(this, 2));
            ((TextView) viewHolder.helpView).setOnClickListener(new VerifyClickListener(this, 3));

        } catch (Exception ex) {

        }

    }
    /**
     * getCurrentFocus returns null when nothing has focus. The resulting exception is caught, so
     * the call then does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {

        }
    }

    /**
     * The view argument is ignored; this signature suits a layout onClick attribute.
     */
    public void hidekyboard(View view) {
        hideSoftKeyboard(VerifyActivity.this);
    }

    /**
     * Sends the pass value, stored token and mobileNumber. The dialog is shown before the call,
     * and closing it is left to the callback.
     */
    public final void login() {
        try {
            Retrofit.Builder builder1 = new Retrofit.Builder();
            Retrofit retrofit = builder1
                    .baseUrl("https://apiapp.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setToken(AppUtils.getToken(getApplicationContext()));
            model.setMobile(mobileNumber);
            ((LoadingDialog) viewHolder.loadingDialog).show();
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            service.Login(model).enqueue(new VerifyResponseCallback(this, 1));
        } catch (Exception ex) {

        }
    }

    public final void verifyCode() {

        try {
            // Always empty here, so Verification receives an empty notification token.
            String tokenNotification = "";
            Retrofit.Builder builder1 = new Retrofit.Builder();
            Retrofit retrofit = builder1
                    .baseUrl("https://apiapp.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ((LoadingDialog) viewHolder.loadingDialog).show();
            // The dialog is already showing when the code is parsed, so the catch below cancels it
            // if parsing fails.
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setTokenNotfication(tokenNotification);

            model.setToken(AppUtils.getToken(getApplicationContext()));
            // parseInt throws on empty, non-numeric or out-of-int-range input; the request is
            // then not sent and the dialog closes. Leading zeros are dropped, so "0123" is sent
            // as 123.
            model.setCod(Integer.parseInt(((EditText) viewHolder.codeInput).getText().toString()));
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            service.Verification(model).enqueue(new VerifyResponseCallback(this, 2));
        } catch (Exception ex) {
            ((LoadingDialog) viewHolder.loadingDialog).cancel();
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // The running-low levels clear Glide's memory cache; all other levels go to trimMemory.
        switch (level){
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_COMPLETE:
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
