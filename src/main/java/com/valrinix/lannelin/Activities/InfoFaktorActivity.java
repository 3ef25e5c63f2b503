/*
 * Shows one order's invoice: onCreate binds the invoice views, works out the order id, sets up a
 * five-step timeline and then calls loadFactor, which requests the order and hands the reply to
 * ResponseCallback number 1. The id comes from the IdOrder query parameter of the intent's data
 * URI when that parses to a non-zero number, and then a Status parameter chooses between a failure
 * toast and a success dialog plus toast. Otherwise, or when the URI is absent or unparsable, the
 * id comes from the IdOrder extra. Four views get InfoFaktorNavigationListener numbers 0 to 3, and
 * the menu is published through ResponseCallback's static fields like the other screens.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DialogHandler;

import app.callbacks.DialogActionListener;
import app.callbacks.FaktorViews;
import app.callbacks.InfoFaktorNavigationListener;
import app.callbacks.ItemList;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;

import app.compat.DialogParams;

import dialogs.LoadingDialog;

import com.bumptech.glide.Glide;

import state.StepViewState;

import utils.AppUtils;

import app.view.FontProvider;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity responsible for displaying the invoice (Faktor) of an order.
 *
 * The order details are loaded from the server. When the screen is opened
 * with IdOrder and Status query parameters, the payment result is shown.
 */
public class InfoFaktorActivity extends MainShopActivity {

    /**
     * Container that holds all view references used in this screen.
     */
    public FaktorViews views;

    /**
     * Order identifier.
     *
     * This value can come from:
     * 1. Intent extras
     * 2. The IdOrder query parameter of the opening link
     */
    public int orderId;

    /**
     * Loads invoice information from the API.
     */
    public final void loadFactor() {
        // Any failure, including views.loadingDialog still being null, is swallowed and no request
        // is sent; onCreate creates the dialog just before calling this.
        try {

            // Retrofit builder used to communicate with backend API
            Retrofit retrofit =
                    new Retrofit.Builder()
                            .baseUrl("https://api.shop.example/Api/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

            // Show loading indicator
            views.loadingDialog.show();

            // Request parameters
            PassViewModel passViewModel = new PassViewModel();

            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setId_cat(String.valueOf(orderId));    // Order ID
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            // The reply goes to ResponseCallback number 1; nothing in this method hides the
            // loading dialog shown above.
            retrofit
                    .create(RegisterAndLoginInterface.class)
                    .GetSingleFaktor(passViewModel)
                    .enqueue(new ResponseCallback(1, this));

        } catch (Exception ignored) {
        }
    }

    /**
     * Main lifecycle method.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Everything after this sits in one try block, so an exception anywhere silently stops the
        // rest of the setup, including the invoice request.
        super.onCreate(savedInstanceState);

        try {

            // Inflate layout inside the main container
            getLayoutInflater()
                    .inflate(R.layout.activity_info_faktor, ResponseCallback.frameLayout);

            // Initialize view holder
            views = new FaktorViews();

            // Bind UI components
            LinearLayout linearLayout = findViewById(R.id.activity_main);

            views.recyclerView = findViewById(R.id.recyclerView);
            views.orderIdText = findViewById(R.id.orderIdText);
            views.dateText = findViewById(R.id.dateText);
            views.nameText = findViewById(R.id.nameText);
            views.priceText = findViewById(R.id.priceText);
            views.addressText = findViewById(R.id.addressText);
            views.stepView = findViewById(R.id.step_view);
            views.cardView = findViewById(R.id.detailCard);
            TextView statusText = findViewById(R.id.statusText);

            views.shippingText = findViewById(R.id.shippingText);
            views.totalText = findViewById(R.id.totalText);
            views.discountText = findViewById(R.id.discountText);
            views.summaryCard = findViewById(R.id.factorSummaryCard);
            views.paymentText = findViewById(R.id.paymentText);
            views.codeText = findViewById(R.id.codeText);

            // Setup RecyclerView layout
            views.layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            // Without a layout manager the RecyclerView draws no items; this one lists them top to
            // bottom, not reversed.
            views.recyclerView.setLayoutManager(views.layoutManager);

            // Read passed order ID
            final Bundle extras = getIntent().getExtras();

            // Every parse below can throw: getData() is null for a normal launch, and
            // getQueryParameter gives null for a missing key, which Integer.parseInt rejects; any
            // such throw lands in the catch that reads the extra instead.
            try {

                // Order ID and payment status from the opening link
                Uri data = getIntent().getData();

                // Example: a URI with IdOrder=57&Status=1 sets orderId to 57 and shows the success
                // dialog; Status=0 gives only the failure toast; IdOrder=0 skips both and takes
                // the extra.
                orderId = Integer.parseInt(data.getQueryParameter("IdOrder"));

                // The parameter is parsed a second time for this test; any non-zero id counts,
                // negatives included.
                if (Integer.parseInt(data.getQueryParameter("IdOrder")) != 0) {

                    // If IdOrder is non-zero but Status is missing or not a number, the throw
                    // happens here and the catch replaces the already set orderId with the extra,
                    // with no message shown.
                    int status = Integer.parseInt(data.getQueryParameter("Status"));

                    // Only 0 counts as failure; any other Status value, e.g. 2, takes the success
                    // branch.
                    if (status == 0) {

                        // Payment failed
                        Toast.makeText(
                                getApplicationContext(),
                                "\u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642 \u0646\u0628\u0648\u062f",
                                Toast.LENGTH_LONG
                        ).show();

                    } else {

                        // Payment was successful
                        DialogHandler dialogHandler = new DialogHandler(InfoFaktorActivity.this);

                        // The message and icon are written onto the handler's target, read as
                        // DialogParams, before createDialog builds the dialog.
                        DialogParams params = (DialogParams) dialogHandler.target;

                        params.message = "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f";
                        params.iconId = R.mipmap.ic_launcher;

                        // The positive button gets DialogActionListener number 0 bound to this
                        // activity.
                        dialogHandler.setPositiveButton(
                                "\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u064a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                                new DialogActionListener(0, InfoFaktorActivity.this)
                        );

                        // The success message appears twice, as this dialog and as the toast
                        // below, with the same string.
                        dialogHandler.createDialog().show();

                        Toast.makeText(
                                getApplicationContext(),
                                "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",
                                Toast.LENGTH_LONG
                        ).show();
                    }

                } else {

                    // With IdOrder=0 the link carries no order, so the id falls back to the extra;
                    // Bundle.getInt gives 0 when that key is missing too.
                    orderId = extras.getInt("IdOrder");
                }

            } catch (Exception ignored) {

                // Without a usable link, get the order ID from intent extras
                orderId = extras.getInt("IdOrder");
            }

            // Progress dialog for API requests
            views.loadingDialog = new LoadingDialog(InfoFaktorActivity.this);

            // Initialize order timeline (step view)
            StepViewState state = views.stepView.getState();

            state.doneColor = getApplicationContext().getColor(R.color.orange_color);
            // currentStep is 1 out of stepsNumber 5; nothing in this file moves it later.
            state.currentStep = 1;

            state.pendingColor = getApplicationContext().getColor(R.color.grey);
            state.textColor = getApplicationContext().getColor(R.color.red_dark);

            ItemList items = new ItemList();

            // Five empty labels, one per step, so the label list's size matches stepsNumber; no
            // caption text is supplied.
            items.add("");
            items.add("");
            items.add("");
            items.add("");
            items.add("");

            state.stepLabels = items;

            state.stepsNumber = 5;

            state.animationDuration = getApplicationContext()
                    .getResources()
                    .getInteger(android.R.integer.config_shortAnimTime);

            // Step size is the steps_size dimension in pixels, and the animation length is the
            // platform's short animation time.
            state.stepSize = getApplicationContext()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.steps_size);

            state.doneDrawable = FontProvider
                    .getDrawable(getApplicationContext(), R.font.app_font);

            // commit() comes last, after every field above has been assigned.
            state.commit();

            // Click listeners for navigation to other sections
            views.cardView.setOnClickListener(new InfoFaktorNavigationListener(this, 0));
            // Together with the detail card above, the total text, discount text and summary card
            // get InfoFaktorNavigationListener numbers 1, 2 and 3.
            views.totalText.setOnClickListener(new InfoFaktorNavigationListener(this, 1));
            views.discountText.setOnClickListener(new InfoFaktorNavigationListener(this, 2));
            views.summaryCard.setOnClickListener(new InfoFaktorNavigationListener(this, 3));

            // Load invoice data
            loadFactor();

        } catch (Exception ignored) {
        }
    }

    /**
     * Initializes toolbar menu and the cart badge.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {

            // The same static ResponseCallback menu fields used by the other screens are
            // overwritten here.
            ResponseCallback.menu = menu;

            getMenuInflater().inflate(R.menu.menu_main, ResponseCallback.menu);

            ResponseCallback.menuItemFour = ResponseCallback.menu.findItem(R.id.action_bill);
            ResponseCallback.menuItemThree = ResponseCallback.menu.findItem(R.id.action_delivery_bill);
            ResponseCallback.menuItemOne = ResponseCallback.menu.findItem(R.id.action_back);
            ResponseCallback.menuItemTwo = ResponseCallback.menu.findItem(R.id.action_basket);
            ResponseCallback.menuItemFive = ResponseCallback.menu.findItem(R.id.action_accept_info);

            // Back and bill are shown; basket, accept-info and delivery-bill are hidden.
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(true);

            initCartBadge(this);

            return true;

        } catch (Exception ignored) {

            // A false return keeps the menu from being shown.
            return false;
        }
    }

    /**
     * Handle toolbar navigation clicks.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        try {

            int id = item.getItemId();

            if (id == R.id.action_back) {

                // The back item goes back, then super still handles the item and its result is
                // returned.
                super.onBackPressed();
            }

            return super.onOptionsItemSelected(item);

        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Levels 5, 10 and 15 clear Glide's memory cache entirely; all others are passed to
        // Glide.trimMemory unchanged, so the last three branches behave the same.
        if (level == TRIM_MEMORY_RUNNING_MODERATE
                || level == TRIM_MEMORY_RUNNING_LOW
                || level == TRIM_MEMORY_RUNNING_CRITICAL) {

            Glide.get(this).clearMemory();

        } else if (level == TRIM_MEMORY_UI_HIDDEN) {

            Glide.get(this).trimMemory(level);

        } else if (level == TRIM_MEMORY_BACKGROUND
                || level == TRIM_MEMORY_MODERATE
                || level == TRIM_MEMORY_COMPLETE) {

            Glide.get(this).trimMemory(level);

        } else {

            // Default fallback
            Glide.get(this).trimMemory(level);
        }
    }
}
