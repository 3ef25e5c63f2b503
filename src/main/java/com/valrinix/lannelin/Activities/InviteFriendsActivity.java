/*
 * Sends a text the user types to the server as an invitation. onCreate sets the layout, creates
 * the loading dialog, binds the title, subtitle and input views, tints the status bar and gives
 * the title and subtitle InviteClickListener numbers 0 and 1. sendMessage puts the typed text in
 * PassViewModel's name field, shows the dialog and queues the request with ResponseCallback number
 * 2. The class extends plain Activity rather than MainShopActivity, so it uses setContentView and
 * sets up no shared menu.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.InviteClickListener;
import app.callbacks.PhoneFormViews;
import app.callbacks.ResponseCallback;

import dialogs.LoadingDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity: InviteFriendsActivity
 *
 * Sends the text entered by the user to the server as an invitation request.
 */
public class InviteFriendsActivity extends Activity {

    /**
     * ViewHolder containing UI references for this Activity.
     */
    public PhoneFormViews views;

    /**
     * Sends a request to the backend API to invite a friend.
     *
     * Steps:
     * 1. Build Retrofit client
     * 2. Prepare PassViewModel object with the user token and the entered text
     * 3. Send request asynchronously
     * 4. Response handled in ResponseCallback (state = 2)
     */
    public final void sendMessage() {

        // Any exception, such as the views not yet being bound, is swallowed and nothing is sent.
        try {

            // Create Retrofit instance
            // - GsonConverterFactory -> auto convert JSON to Java objects
            Retrofit retrofit =
                    new Retrofit.Builder()
                            .baseUrl("https://api.shop.example/Api/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

            // View model contains all request parameters
            PassViewModel passViewModel = new PassViewModel();

            passViewModel.setPass("YOUR_API_PASS");

            // Current user token
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            // Text entered by user
            passViewModel.setName(views.phoneEdit.getText().toString());

            // Show loading indicator
            views.progressDialog.show();

            // Execute request asynchronously
            retrofit
                    .create(RegisterAndLoginInterface.class)
                    .invite(passViewModel)
                    .enqueue(new ResponseCallback(2, this));

        } catch (Exception ignored) {
        }
    }

    /**
     * Handles system back button behavior.
     */
    @Override
    public final void onBackPressed() {
        // Wraps the default back handling so any exception from it is swallowed.
        try {
            super.onBackPressed();
        } catch (Exception ignored) {
        }
    }

    /**
     * Initializes UI and handles click events.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One try block covers the whole setup, so a failure leaves the later views unbound, and
        // sendMessage would then send nothing.
        try {

            // Load the layout for invite screen
            setContentView(R.layout.activity_invite_friends);

            // Initialize views holder
            views = new PhoneFormViews();

            // Loading dialog shown while waiting for server response
            views.progressDialog = new LoadingDialog(InviteFriendsActivity.this);

            // References to UI elements
            views.titleView = findViewById(R.id.textView2);
            views.subtitleView = findViewById(R.id.subtitleText);
            // The input is the view with ID editText121, held as phoneEdit; sendMessage reads its
            // text.
            views.phoneEdit = findViewById(R.id.editText121);

            // Customize status bar color
            Window window = InviteFriendsActivity.this.getWindow();

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to draw the status bar
            // colour set below.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(InviteFriendsActivity.this.getColor(R.color.colorPrimary));

            // Click listener on title text
            views.titleView.setOnClickListener(
                    new InviteClickListener(InviteFriendsActivity.this, 0)
            );

            // Click listener on subtitle text
            views.subtitleView.setOnClickListener(
                    new InviteClickListener(InviteFriendsActivity.this, 1)
            );

        } catch (Exception ignored) {
        }
    }
}
