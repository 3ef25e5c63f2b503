/*
 * Turns Retrofit responses and failures into screen updates for many different screens. One int,
 * callbackType, picks the branch, and one Object, target, holds the screen, adapter or listener
 * that the branch casts and updates. onResponse switches on the type, handles simple cases inline
 * and hands types 8, 9, 15 to 20 and 27 to private handlers; onFailure mirrors it for the types
 * that show an error and close a loading dialog. Most branches read a PassViewModel whose status
 * -1 means success, wrap their work in catch-all blocks and then cancel the caller's loading
 * dialog. The same class also acts as selection, index and item callback and as a ViewModel
 * factory, again by casting target, so each method works only when target holds the type that
 * method casts to.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.media.session.a_2;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.h1_2;
import com.shuhart.stepview.StepView;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Activities.ImageZoomActivity;
import com.valrinix.lannelin.Activities.InfoFaktorActivity;
import com.valrinix.lannelin.Activities.InviteFriendsActivity;
import com.valrinix.lannelin.Activities.SendCommentActivity;
import com.valrinix.lannelin.Activities.SendTickettActivity;
import com.valrinix.lannelin.Activities.SingleBlogActivity;
import com.valrinix.lannelin.Activities.SingleProductActivity;
import com.valrinix.lannelin.Activities.SingleSliderActivity;
import com.valrinix.lannelin.Activities.TrustSipasActivity;
import com.valrinix.lannelin.Activities.UserWebSipasActivity;
import com.valrinix.lannelin.Class.ClickableViewPager;
import com.valrinix.lannelin.Model.FaktorViewModel;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;

import app.api.callbacks.DialogHandler;
import app.adapter.AddBasketClickListener;
import app.adapter.BasketAddClickListener;
import app.adapter.FaktorAdapter;
import app.adapter.ImagePagerAdapter2;
import app.adapter.MainAdapter;
import app.adapter.MultiTypeAdapter;
import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import app.adapter.ProductAdapter;
import app.adapter.ProductAdapter2;
import app.adapter.ProductAdapter3;
import app.adapter.ProductListAdapter;
import app.adapter.QuantityConfirmListener;
import app.home.CategoryFragment;
import app.home.HomeFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import controller.CartController;
import controller.IndexCallback;
import controller.ItemCallback;
import controller.SelectionCallback;
import reflect.ClassReference;
import runtime.KotlinUtils;
import reflect.ReflectionFactory;
import views.ActivityViews;
import data.ItemData;
import selection.IndexSelector;
import selection.ItemSelector;
import utils.AppUtils;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import badge.ColorPair;
import dialogs.LoadingDialog;
import app.compat.DialogParams;
import extras.CreationExtras;
import text.TextViewWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback invoked when a response to an API request is received.
 */
public final class ResponseCallback implements Callback, SelectionCallback, IndexCallback, ItemCallback {

    // Static views shared with the shop screen, e.g. the menu holding the cart item
    public static Menu menu;
    public static RecyclerView recyclerView;
    public static MenuItem menuItemOne;
    public static MenuItem menuItemTwo;
    public static MenuItem menuItemThree;
    public static MenuItem menuItemFour;
    public static MenuItem menuItemFive;
    public static FrameLayout frameLayout;
    public static Toolbar toolbar;
    public static TextView titleText;
    public static TextView subtitleText;
    public static MenuItem searchItem;
    public static MenuItem filterItem;
    public static MenuItem backItem;

    // Selects which handler processes the response
    public final int callbackType;

    // The object the handler works on
    public Object target;

    /**
     * Generic constructor. The caller must pair callbackType with a target of the class that
     * branch casts to: type 1 needs an InfoFaktorActivity, type 16 a ProductAdapter3, type 27 a
     * CategoryFragment. The casts in onResponse sit outside the try blocks, so a mismatched pair
     * raises ClassCastException from the callback instead of being swallowed like the later steps.
     */
    public ResponseCallback(int callbackType,
                            Object target) {
        this.callbackType = callbackType;
        this.target = target;
    }


    /**
     * No-argument form. Type 4 has no case in onResponse or onFailure, so a response goes to the
     * default branch that stores a token on a HomeFragment, and a failure is ignored. target stays
     * null here; the field is public and not final, so the fragment has to be assigned before the
     * response arrives for the token to be saved.
     */
    public ResponseCallback() {
        callbackType = 4;
    }


    /**
     * Sets type 24 and keeps the view inside a TextViewWrapper as target, so any code that casts
     * target for this type receives the wrapper rather than the TextView itself.
     */
    public ResponseCallback(TextView titleText) {
        this.callbackType = 24;
        this.target = new TextViewWrapper(titleText);
    }


    /**
     * Sets type 23 and keeps the EditText inside an h1_2 instance as target.
     */
    public ResponseCallback(EditText editText) {
        this.callbackType = 23;
        this.target = new h1_2(editText);
    }

    /**
     * Sets type 22 and builds the ActivityViews that createViewModel casts target to, so
     * createViewModel works only on instances made here or given an ActivityViews through the
     * generic constructor. The creation extras are always the shared CreationExtras.EMPTY; the
     * caller supplies only the store and the factory.
     */
    public ResponseCallback(ViewModelStore viewModelStore, ViewModelProvider.Factory factory) {
        this.callbackType = 22;
        KotlinUtils.checkNotNullParameter(viewModelStore, "store");
        CreationExtras creationExtras = CreationExtras.EMPTY;
        KotlinUtils.checkNotNullParameter(creationExtras, "defaultCreationExtras");
        ActivityViews activityViews = new ActivityViews(viewModelStore, factory, creationExtras);
        this.target = activityViews;
    }


    /**
     * Retrofit calls onResponse for any HTTP status, so each branch first tests isSuccessful. A
     * non-2xx reply skips the screen update but, in most branches, still reaches the step that
     * cancels the loading dialog, so the dialog closes after both outcomes. Bodies are cast to
     * whatever model that endpoint returns: a List for the gallery, category and list types,
     * FaktorViewModel for type 1 and PassViewModel elsewhere.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // Handle different callback types
        switch (callbackType) {
            // Type 0: target is an ImageZoomActivity and the body a list of images. An empty list
            // or an HTTP error leaves the screen untouched, and onFailure does nothing for this
            // type either, so the zoom screen gets no error message on any failure.
            case 0:
                ImageZoomActivity imageZoomActivity = (ImageZoomActivity) target;
                if ((response.isSuccessful())) {
                    if (((List) response.body()).size() != 0) {
                        try {
                            final ClickableViewPager gallery = (ClickableViewPager) imageZoomActivity.findViewById(R.id.gallery);
                            // The list and the activity are set on the adapter before it is
                            // attached to the pager, so the pager's first layout already sees
                            // every page.
                            ImagePagerAdapter2 mCustomPagerAdapter = new ImagePagerAdapter2();
                            new ArrayList<>();
                            mCustomPagerAdapter.items = (List) response.body();
                            mCustomPagerAdapter.context = imageZoomActivity;

                            // The shared AppUtils.loadedImages collection is emptied before the
                            // new adapter is attached, so entries from an earlier gallery are not
                            // carried into this one.
                            AppUtils.loadedImages.clear();

                            gallery.setAdapter(mCustomPagerAdapter);
                            // Keeps one page on each side of the current page alive, lets children
                            // draw into the padding and puts no margin between pages.
                            gallery.setOffscreenPageLimit(1);
                            gallery.setPressed(true);
                            gallery.setClipToPadding(false);
                            gallery.setPageMargin(0);
                            // Opens on the middle image using integer division: 5 images give
                            // index 2, the third; 4 images also give index 2, the later of the two
                            // middle ones; 1 image gives index 0.
                            gallery.setCurrentItem(((List) response.body()).size() / 2);
                            // A second adapter, built with 3, shows the same list in the
                            // RecyclerView held by zoomViews.g_2 and keeps the pager in its state
                            // field, so it holds a reference to the gallery. Its assignments sit
                            // in their own try, so a failure there still lets the adapter be
                            // attached below.
                            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(3);
                            new ArrayList<>();
                            try {
                                multiTypeAdapter.context = imageZoomActivity;
                                multiTypeAdapter.items = (List) response.body();
                                multiTypeAdapter.state = gallery;
                            } catch (Exception ignored) {
                            }
                            ((RecyclerView) imageZoomActivity.zoomViews.g_2).setAdapter(multiTypeAdapter);

                        } catch (Exception ignored) {
                        }
                    }

                }
                break;
            // Type 1 fills an order detail screen from one FaktorViewModel. Title, id, formatted
            // price and address are set one by one inside a single try, so the first value that
            // throws stops every later step, including the status switch. The date has its own
            // inner try, so a date that fails to parse only leaves the date field unchanged and
            // the rest continues.
            case 1:
                InfoFaktorActivity shopActivity = (InfoFaktorActivity) target;
                if (response.isSuccessful()) {
                    try {
                        // Moves the step indicator to step 1 first; that is the step kept when the
                        // status switch below matches none of its cases or a case that sets no
                        // step.
                        shopActivity.views.stepView.go(1, true);
                        shopActivity.views.nameText.setText(((FaktorViewModel) response.body()).getTitle());
                        shopActivity.views.orderIdText.setText(String.valueOf(((FaktorViewModel) response.body()).getId()));
                        shopActivity.views.priceText.setText(AppUtils.formatPrice(((FaktorViewModel) response.body()).getPrice()));
                        try {
                            // تبدیل تاریخ به لانگ
                            long timestamp = Date.parse(((FaktorViewModel) response.body()).getDate());

                            // The milliseconds from Date.parse become a Date only so
                            // AppUtils.formatDate can format them; Date.parse throws
                            // IllegalArgumentException on text it cannot read, which the inner
                            // catch absorbs.
                            Date date = new Date(timestamp);
                            shopActivity.views.dateText.setText(AppUtils.formatDate(date));
                        } catch (Exception ignored) {
                        }
                        shopActivity.views.addressText.setText(((FaktorViewModel) response.body()).getAddress());

                        // Payment status 1 shows the card view with one fixed label; every other
                        // value hides the card and shows a second fixed label. Example:
                        // order_status_pay 1 gives VISIBLE, while 0 or 2 give GONE.
                        if (((FaktorViewModel) response.body()).getOrder_status_pay() == 1) {
                            shopActivity.views.cardView.setVisibility(View.VISIBLE);
                            shopActivity.views.paymentText.setText("\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u067e\u0631\u062f\u0627\u062e\u062a");
                        } else {
                            shopActivity.views.paymentText.setText("\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647");
                            shopActivity.views.cardView.setVisibility(View.GONE);

                        }
                        // An empty reference id shows a fixed placeholder message instead of a
                        // blank field; any other value is shown as it is. equals is called on the
                        // value itself, so a null reference id throws inside the outer try and
                        // ends this branch before the status switch.
                        if (((FaktorViewModel) response.body()).getRefid_pay().equals("")) {
                            shopActivity.views.codeText.setText("\u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0634\u062f\u0647");
                        } else {
                            shopActivity.views.codeText.setText(((FaktorViewModel) response.body()).getRefid_pay());

                        }

                        // Maps order_status_id to a fixed label and, for some codes, a step: 1 and
                        // 2 go to step 1, 20 to step 2, 22 to step 3, 3 to step 4, and 5 to step 4
                        // marked done with the card hidden. Codes 7 to 14 change only the label,
                        // and any code not listed, such as 4 or 6, leaves both the label and the
                        // step from earlier.
                        switch (((FaktorViewModel) response.body()).getOrder_status_id()) {
                            case 1:
                                shopActivity.views.shippingText.setText("\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634");
                                shopActivity.views.stepView.go(1, true);
                                break;

                            // Shares its label and step with code 1, so both codes look the same
                            // on screen.
                            case 2:
                                shopActivity.views.shippingText.setText("\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634");
                                shopActivity.views.stepView.go(1, true);
                                break;
                            case 3:
                                shopActivity.views.shippingText.setText("\u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647");
                                shopActivity.views.stepView.go(4, true);
                                break;

                            case 5:
                                shopActivity.views.shippingText.setText("\u062a\u062d\u0648\u06cc\u0644 \u062f\u0627\u062f\u0647 \u0634\u062f\u0647");

                                // Hides the payment card even when order_status_pay was 1, because
                                // this switch runs after the payment check and overrides its
                                // visibility.
                                shopActivity.views.cardView.setVisibility(View.GONE);
                                shopActivity.views.stepView.go(4, true);
                                // done(true) after go(4, true) marks the indicator as finished,
                                // not just positioned on the last step.
                                StepView stepView = shopActivity.views.stepView;
                                stepView.done(true);

                                break;
                            case 7:
                                shopActivity.views.shippingText.setText("\u0644\u063a\u0648 \u0634\u062f\u0647");

                                break;
                            case 8:
                                shopActivity.views.shippingText.setText("\u0627\u0645\u062a\u0646\u0627\u0639 \u0634\u062f\u0647");

                                break;

                            case 9:
                                shopActivity.views.shippingText.setText("\u0628\u0631\u06af\u0634\u062a \u0644\u063a\u0648 \u0634\u062f\u0647");

                                break;
                            case 10:
                                shopActivity.views.shippingText.setText("\u0646\u0627\u0645\u0648\u0641\u0642");

                                break;
                            case 11:
                                shopActivity.views.shippingText.setText("\u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647");

                                break;
                            case 12:
                                shopActivity.views.shippingText.setText("\u0628\u0631\u06af\u0634\u062a \u062e\u0648\u0631\u062f\u0647");

                                break;
                            case 22:
                                shopActivity.views.shippingText.setText("\u0622\u0645\u0627\u062f\u0647 \u0627\u0631\u0633\u0627\u0644");
                                shopActivity.views.stepView.go(3, true);

                                break;

                            case 13:
                                shopActivity.views.shippingText.setText("\u0648\u062c\u0647 \u0628\u0631\u06af\u0634\u062a \u062e\u0648\u0631\u062f\u0647 \u062a\u0648\u0633\u0637 \u0628\u0627\u0646\u06a9");

                                break;
                            case 14:
                                shopActivity.views.shippingText.setText("\u0648\u062c\u0647 \u0628\u0631\u06af\u0634\u062a \u062e\u0648\u0631\u062f\u0647 \u062a\u0648\u0633\u0637 \u0628\u0627\u0646\u06a9");

                                break;
                            case 20:
                                shopActivity.views.shippingText.setText("\u062a\u0627\u06cc\u06cc\u062f \u0633\u0641\u0627\u0631\u0634");
                                shopActivity.views.stepView.go(2, true);

                                break;


                        }


                    } catch (Exception ignored) {
                    }

                }
                // Runs whether or not the response was successful, so the loading dialog opened
                // for this request closes after both outcomes; its own try keeps an unset dialog
                // from throwing out of the callback.
                try {
                    shopActivity.views.loadingDialog.cancel();

                } catch (Exception ignored) {
                }

                break;

            // Type 2 handles an invitation result. Status -1 shows a confirmation and opens the
            // system share chooser with a fixed invite text; -3 and -4 clear the phone field and
            // show their own message; -5 clears it too and asks the user to register through a
            // dialog; any other status clears the field and shows a connection error message.
            case 2:
                InviteFriendsActivity invitefriendsactivity = (InviteFriendsActivity) target;
                if (response.isSuccessful()) {
                    try {
                        //noinspection ConstantConditions
                        if (((PassViewModel) response.body()).getStatus() == -1) {

                            Toast.makeText(invitefriendsactivity.getApplicationContext(), "\u0634\u0645\u0627\u0631\u0647 \u062f\u0648\u0633\u062a \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f", Toast.LENGTH_LONG).show();
                            // ACTION_SEND with text/plain lets any app that accepts plain text
                            // receive the subject and body; createChooser makes Android show the
                            // picker every time instead of using a remembered default app.
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "\u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u06cc \u0646\u0645\u0648\u0646\u0647");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "\u0633\u0644\u0627\u0645 !\ud83d\ude0a\ud83d\ude0a \n" + "\u0645\u0646 \u0634\u0645\u0627\u0631\u0627 \u0628\u0647 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u06cc \u0646\u0645\u0648\u0646\u0647 \u062f\u0639\u0648\u062a \u06a9\u0631\u062f\u0647 \u0627\u0645 .\n" + "  \u0627\u0632 \u0644\u06cc\u0646\u06a9 \u0632\u06cc\u0631 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646\u0648 \u062f\u0627\u0646\u0644\u0648\u062f \u0648 \u0646\u0635\u0628 \u06a9\u0646 \u062a\u0627 10 \u0647\u0632\u0627\u0631 \u062a\u0648\u0645\u0627\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0631\u0627\u06cc\u06af\u0627\u0646 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u06cc \ud83d\ude09\ud83d\ude09\n\n\n" + " http://app.shop.example \n");
                            invitefriendsactivity.startActivity(Intent.createChooser(sendIntent, "choose one"));

                        } else if (((PassViewModel) response.body()).getStatus() == -3) {
                            invitefriendsactivity.views.phoneEdit.setText("");
                            Toast.makeText(invitefriendsactivity.getApplicationContext(), "\u0627\u06cc\u0646 \u0634\u0645\u0627\u0631\u0647 \u062f\u0631 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0645\u0627 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();

                        } else if (((PassViewModel) response.body()).getStatus() == -4) {
                            invitefriendsactivity.views.phoneEdit.setText("");
                            Toast.makeText(invitefriendsactivity.getApplicationContext(), "\u0627\u06cc\u0646 \u0634\u0645\u0627\u0631\u0647 \u062a\u0648\u0633\u0637 \u0641\u0631\u062f \u062f\u06cc\u06af\u0631\u06cc \u062f\u0639\u0648\u062a \u0634\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();

                        } else if (((PassViewModel) response.body()).getStatus() == -5) {
                            invitefriendsactivity.views.phoneEdit.setText("");
                            Toast.makeText(invitefriendsactivity.getApplicationContext(), "\u0628\u0631\u0627\u06cc \u0627\u0631\u0633\u0627\u0644 \u0642\u06cc\u0645\u062a \u0634\u0645\u0627 \u0628\u0627\u06cc\u062f \u062b\u0628\u062a\u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();

                            // The dialog is built on the activity itself. The positive button gets
                            // a DialogActionListener with type 1 and this callback, the negative
                            // one a DialogCancelListener with type 0; the dialog only appears
                            // after createDialog and show.
                            DialogHandler builder = new DialogHandler(invitefriendsactivity);
                            DialogParams params = (DialogParams) builder.target;
                            params.message = "\u0628\u0631\u0627\u06cc \u0627\u0631\u0633\u0627\u0644 \u0642\u06cc\u0645\u062a \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u06cc \u0628\u0627\u06cc\u062f \u0627\u0648\u0644 \u062f\u0631 \u0646\u0645\u0648\u0646\u0647 \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f";
                            params.iconId = R.mipmap.ic_launcher;
                            builder.setPositiveButton("\u062b\u0628\u062a \u0646\u0627\u0645", new DialogActionListener(1, this));
                            builder.setNegativeButton("\u062a\u0645\u0627\u06cc\u0644\u06cc \u0646\u062f\u0627\u0631\u0645", new DialogCancelListener(0));
                            builder.createDialog().show();

                        } else {
                            invitefriendsactivity.views.phoneEdit.setText("");
                            Toast.makeText(invitefriendsactivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();

                        }

                    } catch (Exception ignored) {
                    }

                }
                // Cancels the progress dialog after every response, successful or not, including
                // the status branches that showed a share chooser or dialog.
                try {
                    invitefriendsactivity.views.progressDialog.cancel();

                } catch (Exception ignored) {
                }

                break;

            case 3:
                // Refresh the cart badge, using the count from the server when it is positive
                GoogleMaterial.Icon icon = GoogleMaterial.Icon.gmd_shopping_cart;
                // Any Activity works as target here. The badge is drawn on the cart entry found in
                // the static menu, so the shop screen must have set menu before this response
                // arrives.
                Activity mainshopActivity = (Activity) target;
                if (response.isSuccessful()) {
                    // Only status -1 with a positive count in id_cat updates the stored count: "3"
                    // sets MainShopActivity.cartCount to 3 and draws 3; "0" or "-1" draws nothing
                    // on this path; text that is not a number throws NumberFormatException, and
                    // the catch below draws the badge with the count already stored.
                    if (((PassViewModel) response.body()).getStatus() == -1) {
                        try {
                            IconicsDrawable iconBuilder = new IconicsDrawable(mainshopActivity);
                            iconBuilder.icon(icon);
                            iconBuilder.color(mainshopActivity.getColor(R.color.toolbar_icon));
                            // Every path builds the same shopping cart icon, tinted with the
                            // toolbar icon colour at 25 dp, and passes it with a fixed pair of
                            // colours and a count to a_2.r0.
                            iconBuilder.sizeDp(25);
                            if (Integer.parseInt(((PassViewModel) response.body()).getId_cat()) > 0) {
                                // Stores the server count in the static field so later redraws,
                                // including the fallback paths below and onFailure, show the same
                                // number.
                                MainShopActivity.cartCount = Integer.parseInt(((PassViewModel) response.body()).getId_cat());
                                MenuItem shopMenuItem = app.badge.CartItem.of(menu);
                                int color1 = Color.parseColor("#FF4444");
                                int color2 = Color.parseColor("#CC0000");
                                a_2.r0(mainshopActivity, shopMenuItem, iconBuilder, new ColorPair(color1, color2),
                                        Integer.parseInt(((PassViewModel) response.body()).getId_cat()));
                            }
                        } catch (Exception e) {
                            // Any exception in the block above, such as an unparseable count,
                            // falls back to the stored count, so the badge is still drawn.
                            IconicsDrawable iconBuilder = new IconicsDrawable(mainshopActivity);
                            iconBuilder.icon(icon);
                            iconBuilder.color(mainshopActivity.getColor(R.color.toolbar_icon));
                            iconBuilder.sizeDp(25);
                            MenuItem shopMenuItem = app.badge.CartItem.of(menu);
                            int color1 = Color.parseColor("#FF4444");
                            int color2 = Color.parseColor("#CC0000");
                            a_2.r0(mainshopActivity, shopMenuItem, iconBuilder, new ColorPair(color1, color2), MainShopActivity.cartCount);
                        }
                    } else {
                        // A status other than -1 redraws with the count stored earlier, exactly
                        // like the HTTP error path below and onFailure for this type.
                        IconicsDrawable iconBuilder = new IconicsDrawable(mainshopActivity);
                        iconBuilder.icon(icon);
                        iconBuilder.color(mainshopActivity.getColor(R.color.toolbar_icon));
                        iconBuilder.sizeDp(25);
                        MenuItem shopMenuItem = app.badge.CartItem.of(menu);
                        int color1 = Color.parseColor("#FF4444");
                        int color2 = Color.parseColor("#CC0000");
                        a_2.r0(mainshopActivity, shopMenuItem, iconBuilder, new ColorPair(color1, color2), MainShopActivity.cartCount);
                    }
                } else {
                    IconicsDrawable iconBuilder = new IconicsDrawable(mainshopActivity);
                    iconBuilder.icon(icon);
                    iconBuilder.color(mainshopActivity.getColor(R.color.toolbar_icon));
                    iconBuilder.sizeDp(25);
                    MenuItem shopMenuItem = app.badge.CartItem.of(menu);
                    int color1 = Color.parseColor("#FF4444");
                    int color2 = Color.parseColor("#CC0000");
                    a_2.r0(mainshopActivity, shopMenuItem, iconBuilder, new ColorPair(color1, color2), MainShopActivity.cartCount);
                }

                break;
            // Type 5 handles a comment submission. Status -1 shows a confirmation, runs the back
            // action and finishes the activity; any other status leaves the form open with no
            // message. The dialog held in formViews.second is cancelled after every response.
            case 5:
                SendCommentActivity sendCommentActivity = (SendCommentActivity) target;
                if (response.isSuccessful()) {
                    try {
                        //noinspection ConstantConditions
                        if (((PassViewModel) response.body()).getStatus() == -1) {

                            // The toast uses the application context, so it stays visible after
                            // the activity finishes just below.
                            Toast.makeText(sendCommentActivity.getApplicationContext(), "\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc  \u062a\u0623\u06cc\u06cc\u062f \u0628\u0647 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f.", Toast.LENGTH_LONG).show();
                            sendCommentActivity.onBackPressed();
                            sendCommentActivity.finish();
                        } else {
                            ((PassViewModel) response.body()).getStatus();
                        }

                    } catch (Exception ignored) {
                    }

                }
                // Runs even after the screen has been finished above, so the loading dialog is
                // closed in that case too.
                try {
                    ((LoadingDialog) sendCommentActivity.formViews.second).cancel();

                } catch (Exception ignored) {
                }

                break;
            // Type 6 works like type 5 but on SendTickettActivity, and its loading dialog sits in
            // formViews.first rather than second.
            case 6:
                SendTickettActivity sendTickettActivity = (SendTickettActivity) target;
                if (response.isSuccessful()) {
                    try {
                        //noinspection ConstantConditions
                        if (((PassViewModel) response.body()).getStatus() == -1) {

                            Toast.makeText(sendTickettActivity.getApplicationContext(), "\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc  \u062a\u0623\u06cc\u06cc\u062f \u0628\u0647 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f.", Toast.LENGTH_LONG).show();
                            sendTickettActivity.onBackPressed();
                            sendTickettActivity.finish();
                        } else {
                            ((PassViewModel) response.body()).getStatus();
                        }

                    } catch (Exception ignored) {
                    }

                }
                try {
                    ((LoadingDialog) sendTickettActivity.formViews.first).cancel();

                } catch (Exception ignored) {
                }

                break;
            // Type 7 needs both an HTTP success and status -1 before touching the page; the name
            // field of the body holds the address loaded into the WebView.
            case 7:
                SingleBlogActivity singleBlogActivity = (SingleBlogActivity) target;
                //noinspection ConstantConditions
                if (response.isSuccessful() && ((PassViewModel) response.body()).getStatus() == -1) {
                    // Settings are applied before loadUrl so they govern this load: images load
                    // automatically, JavaScript runs, scroll bars overlay the content and no
                    // built-in zoom controls are shown.
                    try {
                        ((WebView) singleBlogActivity.views.webView).getSettings().setLoadsImagesAutomatically(true);
                        ((WebView) singleBlogActivity.views.webView).getSettings().setJavaScriptEnabled(true);
                        ((WebView) singleBlogActivity.views.webView).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        ((WebView) singleBlogActivity.views.webView).getSettings().setBuiltInZoomControls(false);

                        ((WebView) singleBlogActivity.views.webView).loadUrl(((PassViewModel) response.body()).getName());

                    } catch (Exception ignored) {
                    }

                }
                // Closes the loading dialog after every response, including a non -1 status and an
                // HTTP error.
                try {
                    ((LoadingDialog) singleBlogActivity.views.loadingDialog).cancel();

                } catch (Exception ignored) {
                }

                break;
            // Types 8 and 9 delegate entirely; handleSliderResponse cancels its own loading
            // dialog, while handleAddProductResponse cancels none.
            case 8:
                handleAddProductResponse(call, response);

                break;
            case 9:
                handleSliderResponse(call, response);

                break;
            // Type 10: status -1 puts the name from the body into the title view held next to the
            // progress dialog; other statuses leave the title as it was. The progress dialog is
            // cancelled after every response.
            case 10:
                TrustSipasActivity trustSipasActivity = (TrustSipasActivity) target;
                if (response.isSuccessful()) {
                    try {
                        //noinspection ConstantConditions
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            trustSipasActivity.loadingDialogHolder.titleView.setText(((PassViewModel) response.body()).getName());


                        }

                    } catch (Exception ignored) {
                    }

                }
                try {
                    trustSipasActivity.loadingDialogHolder.progressDialog.cancel();

                } catch (Exception ignored) {
                }
                break;
            // Type 11: status -1 shows a fixed confirmation message and any other status shows
            // nothing. The progress dialog closes after every response, successful or not.
            case 11:
                UserWebSipasActivity userWebSipasActivity = (UserWebSipasActivity) target;
                if (response.isSuccessful()) {
                    try {
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            // موفق: ارائه بازخورد کاربر
                            Toast.makeText(userWebSipasActivity.getApplicationContext(), "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0631\u0648\u06cc \u062a\u0644\u0641\u0646 \u0634\u0645\u0627 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f", Toast.LENGTH_LONG).show();
                        } else {
                            ((PassViewModel) response.body()).getStatus();
                        }
                    } catch (Exception ignored) {
                    }
                }
                try {

                    userWebSipasActivity.sipasHolder.progressDialog.cancel();

                } catch (Exception ignored) {
                }

                break;
            // Types 15 to 20 and 27 each go to their own handler, and each handler casts target to
            // its own class.
            case 15:
                handleCartAddResponse(call, response);

                break;
            case 16:
                handleOrderListResponse(call, response);

                break;

            case 17:
                handleOrderAddResponse(call, response);

                break;
            case 18:
                handleOrderSubmitResponse(call, response);

                break;
            case 19:
                handleOrderPayResponse(call, response);

                break;
            case 20:
                handleShoppingListResponse(call, response);

                break;
            case 27:
                handleCategoryResponse(call, response);
                break;
            default:
                // Any other type stores the token returned to the home screen
                if (response.isSuccessful()) {
                    // target is cast to HomeFragment only after the status check passes. Status -1
                    // saves the token from the body through AppUtils.setToken with the fragment's
                    // context; any other status or an HTTP error saves nothing.
                    try {
                        //noinspection ConstantConditions
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            AppUtils.setToken(((HomeFragment) target).getContext(), ((PassViewModel) response.body()).getToken());

                        }

                    } catch (Exception ignored) {
                    }

                }
                break;
        }
    }

    /**
     * Runs when no HTTP response arrived, for example on a network error or a body that Retrofit
     * could not convert. Most types show the same fixed connection error message and cancel their
     * loading dialog inside one try, so a toast that throws also skips the cancel. Types 0, 8, 15,
     * 17, 18 and 19 and every unlisted type do nothing.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        // Handle different callback types
        switch (callbackType) {
            case 0:
                break;

            case 1:
                InfoFaktorActivity infoFaktorActivity = (InfoFaktorActivity) target;
                try {
                    Toast.makeText(infoFaktorActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    infoFaktorActivity.views.loadingDialog.cancel();

                } catch (Exception ignored) {
                }
                break;

            case 2:
                InviteFriendsActivity invitefriendsactivity = (InviteFriendsActivity) target;
                try {
                    Toast.makeText(invitefriendsactivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    invitefriendsactivity.views.progressDialog.cancel();

                } catch (Exception ignored) {
                }
                break;

            case 3:
                // Show the cart badge with the last known count
                GoogleMaterial.Icon icon = GoogleMaterial.Icon.gmd_shopping_cart;
                // No count arrives on failure, so the value kept in MainShopActivity.cartCount by
                // an earlier successful reply is used, and the static menu must already be set for
                // the cart entry to be found.
                Activity mainshopActivity = (Activity) target;

                IconicsDrawable iconBuilder = new IconicsDrawable(mainshopActivity);

                iconBuilder.icon(icon);
                iconBuilder.color(mainshopActivity.getColor(R.color.toolbar_icon));
                iconBuilder.sizeDp(25);

                MenuItem shopMenuItem = app.badge.CartItem.of(menu);
                int color1 = Color.parseColor("#FF4444");
                int color2 = Color.parseColor("#CC0000");

                a_2.r0(mainshopActivity, shopMenuItem, iconBuilder, new ColorPair(color1, color2), MainShopActivity.cartCount);


                break;
            case 5:
                SendCommentActivity sendCommentActivity = (SendCommentActivity) target;
                try {
                    Toast.makeText(sendCommentActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) sendCommentActivity.formViews.second).cancel();

                } catch (Exception ignored) {
                }
                break;
            case 6:
                SendTickettActivity sendTickettActivity = (SendTickettActivity) target;
                try {
                    Toast.makeText(sendTickettActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) sendTickettActivity.formViews.first).cancel();

                } catch (Exception ignored) {
                }
                break;
            case 7:
                SingleBlogActivity singleBlogActivity = (SingleBlogActivity) target;
                try {
                    Toast.makeText(singleBlogActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) singleBlogActivity.views.loadingDialog).cancel();

                } catch (Exception ignored) {
                }
                break;
            // Type 8 shows nothing on failure and dismisses nothing, so the product dialog stays
            // as it was.
            case 8:
                break;
            case 9:
                // Type 9 closes the slider screen's dialog through viewHolder, the same holder
                // handleSliderResponse uses after a response.
                SingleSliderActivity singleSliderActivity = (SingleSliderActivity) target;
                try {
                    Toast.makeText(singleSliderActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) singleSliderActivity.viewHolder.loadingDialog).cancel();

                } catch (Exception ignored) {
                }

                break;
            case 10:
                TrustSipasActivity trustSipasActivity = (TrustSipasActivity) target;
                try {
                    Toast.makeText(trustSipasActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    trustSipasActivity.loadingDialogHolder.progressDialog.cancel();

                } catch (Exception ignored) {
                }
                break;
            case 11:

                UserWebSipasActivity userWebSipasActivity = (UserWebSipasActivity) target;
                try {
                    Toast.makeText(userWebSipasActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    userWebSipasActivity.sipasHolder.progressDialog.cancel();

                } catch (Exception ignored) {
                }
                break;
            case 15:
                break;

            // Type 16 takes the context and progress dialog from the ProductAdapter3 target, the
            // same dialog handleOrderListResponse cancels after a response.
            case 16:
                ProductAdapter3 productAdapter3 = (ProductAdapter3) target;
                try {
                    Toast.makeText(productAdapter3.context, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    productAdapter3.progressDialog.cancel();

                } catch (Exception ignored) {
                }
                break;

            case 17:
                break;
            case 18:
                break;
            case 19:
                break;
            case 20:
                // Type 20 does the same with the FaktorAdapter target that
                // handleShoppingListResponse uses.
                FaktorAdapter faktorAdapter = (FaktorAdapter) target;
                try {
                    Toast.makeText(faktorAdapter.context, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    faktorAdapter.progressDialog.cancel();

                } catch (Exception ignored) {
                }

                break;


            // Covers type 4, types 22 to 24, type 27 and any other value: a failed request leaves
            // the screen as it was and shows no message.
            default:
                break;
        }
    }


    /**
     * Type 27 fills a CategoryFragment list from a list body. A null or non-List body makes the
     * size lookup throw, and the method returns before touching the fragment. An empty list
     * installs a MultiTypeAdapter2 built with 0, and a non-empty one a MainAdapter over the whole
     * list. An HTTP error changes nothing, and no loading dialog is closed here.
     */
    private void handleCategoryResponse(Call call, Response response) {

        if (response.isSuccessful()) {

            final int d;
            try {
                d = ((List) response.body()).size();
            } catch (Exception e) {
                return;
            }

            // The fragment cast comes after the size check, so a bad body returns without casting
            // target at all.
            CategoryFragment categoryFragment = (CategoryFragment) target;

            try {
                // Check if the response contains data
                if (d == 0) {
                    ((RecyclerView) categoryFragment.views.recyclerView).setAdapter(new MultiTypeAdapter2(categoryFragment.getActivity(), 0));


                } else {
                    // Setting this adapter replaces whatever was attached before, so each reload
                    // shows only the latest list.
                    MainAdapter mainAdapter = new MainAdapter(categoryFragment.getActivity(), (List) response.body());

                    // Set the MainAdapter to the RecyclerView
                    ((RecyclerView) categoryFragment.views.recyclerView).setAdapter(mainAdapter);


                }
            } catch (Exception ignored) {

            }
        }

    }

    /**
     * Type 9 fills the slider detail screen. Only HTTP success with status -1 updates the views;
     * the loading dialog below closes after every response.
     */
    private void handleSliderResponse(Call call, Response response) {

        SingleSliderActivity singleSliderActivity = (SingleSliderActivity) target;
        //noinspection ConstantConditions
        if (response.isSuccessful() && ((PassViewModel) response.body()).getStatus() == -1) {
            // The action button is hidden first and shown again only when the name is non-empty,
            // so it appears exactly when sliderName has been set from this response; an empty name
            // leaves sliderName as it was.
            try {
                ((Button) singleSliderActivity.viewHolder.actionButton).setVisibility(View.GONE);
                ((TextView) singleSliderActivity.viewHolder.descriptionView).setText(((PassViewModel) response.body()).getDescriptin());
                if (!((PassViewModel) response.body()).getName().equals("")) {
                    singleSliderActivity.sliderName = ((PassViewModel) response.body()).getName();
                    ((Button) singleSliderActivity.viewHolder.actionButton).setVisibility(View.VISIBLE);
                }

                // The Glide request manager is tied to the activity, so the load follows that
                // activity's lifecycle.
                RequestManager requestManager = Glide.get(singleSliderActivity).getRequestManagerRetriever().get(singleSliderActivity);
                // The image address is a fixed base followed by the address field of the body.
                final String imgUrl = "https://shop.example/image/" + ((PassViewModel) response.body()).getAddress();
                // The request below skips both the memory cache and the disk cache, so each visit
                // fetches the image again and shows any change stored under the same address.
                ImageView imageView = (ImageView) singleSliderActivity.viewHolder.imageView;
                ((RequestBuilder) ((RequestBuilder) requestManager.load(imgUrl).skipMemoryCache(true))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);

            } catch (Exception ignored) {
            }

        }

        try {
            ((LoadingDialog) singleSliderActivity.viewHolder.loadingDialog).cancel();

        } catch (Exception ignored) {
        }


    }

    /**
     * Type 20 fills the RecyclerView held by a FaktorAdapter target from a list body. An empty
     * list installs a MultiTypeAdapter2 built with 0; otherwise a MultiViewAdapter built with 12
     * receives the items and context. A null or non-List body throws inside the try and leaves the
     * list as it was, and the progress dialog is cancelled in every case.
     */
    private void handleShoppingListResponse(Call call, Response response) {

        FaktorAdapter faktorAdapter = (FaktorAdapter) target;
        if (response.isSuccessful()) {
            try {

                if (((List) response.body()).size() == 0) {
                    RecyclerView list = faktorAdapter.recyclerView;
                    Context context = faktorAdapter.context;
                    list.setAdapter(new MultiTypeAdapter2(context, 0));

                } else {

                    Context context = faktorAdapter.context;
                    List items = (List) response.body();
                    // The field assignments sit in their own try, so the adapter is still attached
                    // if setting them fails.
                    final MultiViewAdapter multiViewAdapter = new MultiViewAdapter(12);
                    try {
                        multiViewAdapter.items = items;
                        multiViewAdapter.context = context;
                    } catch (Exception ignored) {
                    }

                    // Attaching the new adapter replaces the previous one, so only the latest list
                    // is shown.
                    faktorAdapter.recyclerView.setAdapter(multiViewAdapter);


                }
            } catch (Exception ignored) {
            }

        }
        try {
            faktorAdapter.progressDialog.cancel();

        } catch (Exception ignored) {
        }


    }

    /**
     * Type 8 reports the result of adding a product from the single product screen. The status is
     * read once up front; a null or unexpected body returns before target is touched and shows no
     * message. target is the unqualified AddToBasketClickListener, not the app.adapter class of
     * the same name used by type 15, and supplies the activity and the product dialog.
     */
    private void handleAddProductResponse(Call call, Response response) {

        if (response.isSuccessful()) {
            final int statusCode;
            try {
                statusCode = ((PassViewModel) response.body()).getStatus();
            } catch (Exception ignored) {
                return;
            }
            final AddToBasketClickListener addToBasketClickListener = (AddToBasketClickListener) target;

            final SingleProductActivity singleProductActivity = addToBasketClickListener.activity;
            try {

                // Status -1 confirms, updates the cart badge, closes the product dialog and then
                // asks whether to finish the order. Statuses -2 to -6 each show a distinct fixed
                // message, and any other value shows a generic error message. Example: -4 shows
                // only its toast and keeps the product dialog open.
                if (statusCode == -1) {
                    Toast.makeText(singleProductActivity.getApplicationContext(), "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f", Toast.LENGTH_LONG).show();

                    MainShopActivity.addToCartBadge(singleProductActivity, 1);
                    try {
                        // Dismissing has its own try, so a dialog that cannot be dismissed does
                        // not stop the finish-order prompt below.
                        addToBasketClickListener.product.dismiss();

                    } catch (Exception ignored) {
                    }

                    // A dialog needs an activity context to be shown
                    DialogHandler builder = new DialogHandler(singleProductActivity);
                    DialogParams params = (DialogParams) builder.target;
                    params.message = "\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0647\u0633\u062a\u06cc\u062f \u0633\u0641\u0627\u0631\u0634 \u062e\u0648\u062f \u0631\u0627 \u0646\u0647\u0627\u06cc\u06cc \u06a9\u0646\u06cc\u062f\u061f";
                    params.iconId = R.mipmap.ic_launcher;
                    // The prompt passes this callback into a DialogActionListener with type 3 and
                    // uses a DialogCancelListener with type 5 for the negative button; the other
                    // add handlers use different type numbers for the same prompt.
                    builder.setPositiveButton("\u0646\u0647\u0627\u06cc\u06cc \u06a9\u0631\u062f\u0646 \u0633\u0641\u0627\u0631\u0634", new DialogActionListener(3, this));
                    builder.setNegativeButton("\u0627\u062f\u0627\u0645\u0647 \u062e\u0631\u06cc\u062f", new DialogCancelListener(5));
                    builder.createDialog().show();


                } else if (((PassViewModel) response.body()).getStatus() == -2) {
                    Toast.makeText(singleProductActivity.getApplicationContext(), "\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -3) {
                    Toast.makeText(singleProductActivity.getApplicationContext(), "\u0645\u062d\u0635\u0648\u0644 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0634\u062f", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -4) {
                    Toast.makeText(singleProductActivity.getApplicationContext(), "\u06a9\u0627\u0644\u0627 \u0646\u0627 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -5) {
                    Toast.makeText(singleProductActivity.getApplicationContext(), "\u062a\u0639\u062f\u0627\u062f\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u062a\u0645 \u0647\u0627 \u0648\u0627\u0631\u062f \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0648 \u06cc\u0627 \u06af\u0632\u06cc\u0646\u0647 \u0647\u0627\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0631\u0627 \u0631\u0639\u0627\u06cc\u062a \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -6) {
                    Toast.makeText(singleProductActivity.getApplicationContext(), "\u0634\u0645\u0627 \u0647\u06cc\u0686 \u06cc\u06a9 \u0627\u0632 \u0627\u06cc\u062a\u0645 \u0647\u0627\u06cc \u0641\u0631\u0648\u0634 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f", Toast.LENGTH_LONG).show();


                } else {
                    Toast.makeText(singleProductActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u062d\u0635\u0648\u0644", Toast.LENGTH_LONG).show();

                }
            } catch (Exception ignored) {
            }

        }


    }


    /**
     * Type 15, with an app.adapter.AddToBasketClickListener as target. Unlike the other add handlers, it reloads
     * the basket through the adapter and never changes the cart badge or opens the finish-order
     * dialog.
     */
    private void handleCartAddResponse(Call call, Response response) {

        if (response.isSuccessful()) {
            final int statusCode;
            try {
                // A null or non-PassViewModel body throws here and the method returns silently,
                // before target is cast.
                statusCode = ((PassViewModel) response.body()).getStatus();
            } catch (Exception ignored) {
                return;
            }
            final app.adapter.AddToBasketClickListener addToCartListener = (app.adapter.AddToBasketClickListener) target;

            try {

                // Status -1 confirms, reloads and dismisses; statuses -2 to -6 each show their own
                // fixed message, and anything else the generic error message.
                if (statusCode == -1) {
                    Toast.makeText(addToCartListener.adapter.context, "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f", Toast.LENGTH_LONG).show();
                    // On -1 the basket reloads before basketItem.dismiss. Status -3 reloads too,
                    // but shows its toast afterwards.
                    addToCartListener.adapter.loadBasket();
                    addToCartListener.basketItem.dismiss();

                } else if (((PassViewModel) response.body()).getStatus() == -2) {
                    Toast.makeText(addToCartListener.adapter.context, "\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                    // On -2 the price text colour is set from adapter.lastIndex, used as an int
                    // colour value.
                    addToCartListener.priceView.setTextColor(addToCartListener.adapter.lastIndex);
                } else if (((PassViewModel) response.body()).getStatus() == -3) {
                    addToCartListener.adapter.loadBasket();
                    Toast.makeText(addToCartListener.adapter.context, "\u0645\u062d\u0635\u0648\u0644 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0634\u062f", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -4) {
                    Toast.makeText(addToCartListener.adapter.context, "\u06a9\u0627\u0644\u0627 \u0646\u0627 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -5) {
                    Toast.makeText(addToCartListener.adapter.context, "\u062a\u0639\u062f\u0627\u062f\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u062a\u0645 \u0647\u0627 \u0648\u0627\u0631\u062f \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0648 \u06cc\u0627 \u06af\u0632\u06cc\u0646\u0647 \u0647\u0627\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0631\u0627 \u0631\u0639\u0627\u06cc\u062a \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -6) {
                    Toast.makeText(addToCartListener.adapter.context, "\u0634\u0645\u0627 \u0647\u06cc\u0686 \u06cc\u06a9 \u0627\u0632 \u0627\u06cc\u062a\u0645 \u0647\u0627\u06cc \u0641\u0631\u0648\u0634 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f", Toast.LENGTH_LONG).show();


                } else {
                    Toast.makeText(addToCartListener.adapter.context, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u062d\u0635\u0648\u0644", Toast.LENGTH_LONG).show();

                }
            } catch (Exception ignored) {
            }

        }


    }


    /**
     * Type 16 reloads the order lines held by a ProductAdapter3 target. An empty list shows a
     * MultiTypeAdapter2 built with 0; otherwise the total is summed and a fresh ProductAdapter3
     * replaces the current one. The progress dialog is cancelled after every response, successful
     * or not.
     */
    private void handleOrderListResponse(Call call, Response response) {

        ProductAdapter3 productAdapter3 = (ProductAdapter3) target;
        if (response.isSuccessful()) {

            try {
                int d = ((List) response.body()).size();

                // Check if the response contains data
                if (d == 0) {

                    productAdapter3.recyclerView.setAdapter(new MultiTypeAdapter2(productAdapter3.context, 0));


                } else {
                    // Running total across all rows. Example: row sums 1200.5 and 300 give 1500.5.
                    // A double keeps large totals exact to the smallest currency unit.
                    double sum = 0;
                    // The rows are read as ProductModel; the total view is rewritten after each
                    // row, so it ends up showing the sum of every row whose getSum succeeded,
                    // while a row that throws is left out and the loop goes on to the next.
                    for (ProductModel p : (List<ProductModel>) response.body()) {
                        try {
                            sum += p.getSum();
                            productAdapter3.totalView.setText(AppUtils.formatPrice(sum));


                        } catch (Exception ignored) {
                        }

                    }


                    // The new adapter receives the same context, total view, RecyclerView and
                    // progress dialog as the current one, so the replacement works on the same
                    // screen.
                    ProductAdapter3 adapter3 = new ProductAdapter3(productAdapter3.context, (List) response.body(), productAdapter3.totalView, productAdapter3.recyclerView, productAdapter3.progressDialog);

                    // Attaching it replaces the adapter that made this request.
                    productAdapter3.recyclerView.setAdapter(adapter3);


                }
            } catch (Exception ignored) {

            }
        }
        try {
            productAdapter3.progressDialog.cancel();

        } catch (Exception ignored) {
        }


    }


    /**
     * Type 17 reports an add-to-basket result for a BasketAddClickListener target whose
     * ProductAdapter supplies the context. Status -1 confirms, updates the badge, dismisses the
     * listener's dialog and shows the finish-order prompt; -2 to -6 and other values show the same
     * messages as the other add handlers.
     */
    private void handleOrderAddResponse(Call call, Response response) {

        if (response.isSuccessful()) {
            final int statusCode;
            try {
                statusCode = ((PassViewModel) response.body()).getStatus();
            } catch (Exception ignored) {
                return;
            }
            // Target and adapter are looked up only after a status was read, so an unreadable body
            // never requires a matching target.
            final BasketAddClickListener basketAddClickListener = (BasketAddClickListener) target;

            final ProductAdapter productAdapter = basketAddClickListener.adapter;
            try {

                if (statusCode == -1) {
                    Toast.makeText(productAdapter.context, "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f", Toast.LENGTH_LONG).show();

                    // The adapter's context is cast to Activity for the badge; a context that is
                    // not an Activity throws here, and the outer catch then skips the dismissal
                    // and the prompt.
                    MainShopActivity.addToCartBadge((Activity) productAdapter.context, 1);

                    try {
                        // Own try, so a dialog that fails to dismiss does not block the prompt
                        // below.
                        basketAddClickListener.dialog.dismiss();

                    } catch (Exception ignored) {
                    }

                    // Uses the AlertDialogCustom style and listener types 9 and 11, where the
                    // single product screen used types 3 and 5 with the default style.
                    DialogHandler builder = new DialogHandler(productAdapter.context, R.style.AlertDialogCustom);
                    DialogParams params = (DialogParams) builder.target;
                    params.message = "\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0647\u0633\u062a\u06cc\u062f \u0633\u0641\u0627\u0631\u0634 \u062e\u0648\u062f \u0631\u0627 \u0646\u0647\u0627\u06cc\u06cc \u06a9\u0646\u06cc\u062f\u061f";
                    params.iconId = R.mipmap.ic_launcher;
                    builder.setPositiveButton("\u0646\u0647\u0627\u06cc\u06cc \u06a9\u0631\u062f\u0646 \u0633\u0641\u0627\u0631\u0634", new DialogActionListener(9, this));
                    builder.setNegativeButton("\u0627\u062f\u0627\u0645\u0647 \u062e\u0631\u06cc\u062f", new DialogCancelListener(11));
                    builder.createDialog().show();


                } else if (((PassViewModel) response.body()).getStatus() == -2) {
                    Toast.makeText(productAdapter.context, "\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -3) {
                    Toast.makeText(productAdapter.context, "\u0645\u062d\u0635\u0648\u0644 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0634\u062f", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -4) {
                    Toast.makeText(productAdapter.context, "\u06a9\u0627\u0644\u0627 \u0646\u0627 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -5) {
                    Toast.makeText(productAdapter.context, "\u062a\u0639\u062f\u0627\u062f\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u062a\u0645 \u0647\u0627 \u0648\u0627\u0631\u062f \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0648 \u06cc\u0627 \u06af\u0632\u06cc\u0646\u0647 \u0647\u0627\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0631\u0627 \u0631\u0639\u0627\u06cc\u062a \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -6) {
                    Toast.makeText(productAdapter.context, "\u0634\u0645\u0627 \u0647\u06cc\u0686 \u06cc\u06a9 \u0627\u0632 \u0627\u06cc\u062a\u0645 \u0647\u0627\u06cc \u0641\u0631\u0648\u0634 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f", Toast.LENGTH_LONG).show();


                } else {
                    Toast.makeText(productAdapter.context, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u062d\u0635\u0648\u0644", Toast.LENGTH_LONG).show();

                }
            } catch (Exception ignored) {
            }

        }


    }


    /**
     * Type 18 works like type 17, but the target is an AddBasketClickListener holding a
     * ProductAdapter2. On -1 the prompt is built and shown inside its own try before the
     * listener's dialog is dismissed, so a prompt failure still lets the dismissal run.
     */
    private void handleOrderSubmitResponse(Call call, Response response) {

        if (response.isSuccessful()) {
            final int statusCode;
            try {
                statusCode = ((PassViewModel) response.body()).getStatus();
            } catch (Exception ignored) {
                return;
            }
            final AddBasketClickListener basketAddClickListener = (AddBasketClickListener) target;

            final ProductAdapter2 productAdapter = basketAddClickListener.adapter;
            try {

                if (statusCode == -1) {
                    Toast.makeText(productAdapter.context, "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f", Toast.LENGTH_LONG).show();

                    MainShopActivity.addToCartBadge((Activity) productAdapter.context, 1);
                    try {

                        DialogHandler builder = new DialogHandler(productAdapter.context, R.style.AlertDialogCustom);
                        DialogParams params = (DialogParams) builder.target;
                        params.message = "\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0647\u0633\u062a\u06cc\u062f \u0633\u0641\u0627\u0631\u0634 \u062e\u0648\u062f \u0631\u0627 \u0646\u0647\u0627\u06cc\u06cc \u06a9\u0646\u06cc\u062f\u061f";
                        params.iconId = R.mipmap.ic_launcher;
                        // Listener types 11 and 13 belong to this handler's prompt.
                        builder.setPositiveButton("\u0646\u0647\u0627\u06cc\u06cc \u06a9\u0631\u062f\u0646 \u0633\u0641\u0627\u0631\u0634", new DialogActionListener(11, this));
                        builder.setNegativeButton("\u0627\u062f\u0627\u0645\u0647 \u062e\u0631\u06cc\u062f", new DialogCancelListener(13));
                        builder.createDialog().show();
                    } catch (Exception ignored) {
                    }
                    // This dismissal has no try of its own; if it throws, the outer catch absorbs
                    // it after the prompt has already been shown.
                    basketAddClickListener.dialog.dismiss();

                } else if (((PassViewModel) response.body()).getStatus() == -2) {
                    Toast.makeText(productAdapter.context, "\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -3) {
                    Toast.makeText(productAdapter.context, "\u0645\u062d\u0635\u0648\u0644 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0634\u062f", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -4) {
                    Toast.makeText(productAdapter.context, "\u06a9\u0627\u0644\u0627 \u0646\u0627 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -5) {
                    Toast.makeText(productAdapter.context, "\u062a\u0639\u062f\u0627\u062f\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u062a\u0645 \u0647\u0627 \u0648\u0627\u0631\u062f \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0648 \u06cc\u0627 \u06af\u0632\u06cc\u0646\u0647 \u0647\u0627\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0631\u0627 \u0631\u0639\u0627\u06cc\u062a \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -6) {
                    Toast.makeText(productAdapter.context, "\u0634\u0645\u0627 \u0647\u06cc\u0686 \u06cc\u06a9 \u0627\u0632 \u0627\u06cc\u062a\u0645 \u0647\u0627\u06cc \u0641\u0631\u0648\u0634 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f", Toast.LENGTH_LONG).show();


                } else {
                    Toast.makeText(productAdapter.context, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u062d\u0635\u0648\u0644", Toast.LENGTH_LONG).show();

                }
            } catch (Exception ignored) {
            }

        }


    }


    /**
     * Type 19 works like type 17 for a QuantityConfirmListener target and its ProductListAdapter.
     * On -1 the dialog is dismissed before the badge is updated and the prompt shown, and the
     * prompt uses listener types 12 and 14.
     */
    private void handleOrderPayResponse(Call call, Response response) {

        if (response.isSuccessful()) {
            final int statusCode;
            try {
                statusCode = ((PassViewModel) response.body()).getStatus();
            } catch (Exception ignored) {
                return;
            }
            // The cast is made after the status is read, so a bad body returns without needing a
            // QuantityConfirmListener target.
            final QuantityConfirmListener productAdapter = (QuantityConfirmListener) target;

            final ProductListAdapter prodictAdapter = productAdapter.adapter;
            try {

                if (statusCode == -1) {
                    Toast.makeText(prodictAdapter.context, "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f", Toast.LENGTH_LONG).show();

                    try {
                        productAdapter.dialog.dismiss();

                    } catch (Exception ignored) {
                    }
                    // Same Activity cast as in the other add handlers: a non-Activity context
                    // throws, and the outer catch skips the prompt after the dialog has already
                    // been dismissed.
                    MainShopActivity.addToCartBadge((Activity) prodictAdapter.context, 1);

                    DialogHandler builder = new DialogHandler(prodictAdapter.context, R.style.AlertDialogCustom);
                    DialogParams params = (DialogParams) builder.target;
                    params.message = "\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0647\u0633\u062a\u06cc\u062f \u0633\u0641\u0627\u0631\u0634 \u062e\u0648\u062f \u0631\u0627 \u0646\u0647\u0627\u06cc\u06cc \u06a9\u0646\u06cc\u062f\u061f";
                    params.iconId = R.mipmap.ic_launcher;
                    builder.setPositiveButton("\u0646\u0647\u0627\u06cc\u06cc \u06a9\u0631\u062f\u0646 \u0633\u0641\u0627\u0631\u0634", new DialogActionListener(12, this));
                    builder.setNegativeButton("\u0627\u062f\u0627\u0645\u0647 \u062e\u0631\u06cc\u062f", new DialogCancelListener(14));
                    builder.createDialog().show();


                } else if (((PassViewModel) response.body()).getStatus() == -2) {
                    Toast.makeText(prodictAdapter.context, "\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -3) {
                    Toast.makeText(prodictAdapter.context, "\u0645\u062d\u0635\u0648\u0644 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0634\u062f", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -4) {
                    Toast.makeText(prodictAdapter.context, "\u06a9\u0627\u0644\u0627 \u0646\u0627 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -5) {
                    Toast.makeText(prodictAdapter.context, "\u062a\u0639\u062f\u0627\u062f\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u062a\u0645 \u0647\u0627 \u0648\u0627\u0631\u062f \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0648 \u06cc\u0627 \u06af\u0632\u06cc\u0646\u0647 \u0647\u0627\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0631\u0627 \u0631\u0639\u0627\u06cc\u062a \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f", Toast.LENGTH_LONG).show();

                } else if (((PassViewModel) response.body()).getStatus() == -6) {
                    Toast.makeText(prodictAdapter.context, "\u0634\u0645\u0627 \u0647\u06cc\u0686 \u06cc\u06a9 \u0627\u0632 \u0627\u06cc\u062a\u0645 \u0647\u0627\u06cc \u0641\u0631\u0648\u0634 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f", Toast.LENGTH_LONG).show();


                } else {
                    Toast.makeText(prodictAdapter.context, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u062d\u0635\u0648\u0644", Toast.LENGTH_LONG).show();

                }
            } catch (Exception ignored) {
            }

        }


    }


    /**
     * Passes the chosen item straight to target, which must be an ItemSelector; nothing is checked
     * or filtered here.
     */
    @Override
    public void forwardSelection(ItemData data) {
        ((ItemSelector) target).select(data);

    }

    /**
     * Forwards the index unchanged to an IndexSelector target; no range check happens here, so the
     * selector decides what an out-of-range index does.
     */
    @Override
    public void forwardIndex(int index) {
        ((IndexSelector) target).selectIndex(index);

    }

    /**
     * target is a CartController. State 0 reloads it with null as first argument and the
     * controller's own current total; other states go to its itemCallback, and a null callback
     * drops the selection silently.
     */
    @Override
    public void handleItemSelected(ItemData data) {
        // State 0 reloads the controller; any other state goes to its callback, if set
        final boolean isNoneItem = data.state == 0;

        // The early return keeps a state 0 item from also reaching itemCallback.
        if (isNoneItem) {
            ((CartController) target).load(null, ((CartController) target).getTotal());
            return;
        }
        ItemCallback itemCallback = ((CartController) target).itemCallback;
        if (itemCallback != null) {
            itemCallback.forwardSelection(data);
        }
    }


    /**
     * Clears the selection on an IndexSelector target, the same target type forwardIndex expects,
     * so both calls suit one instance.
     */
    @Override
    public void forwardClear() {
        ((IndexSelector) target).clearSelection();


    }

    /**
     * Builds the key that ViewModelProvider uses by default, the fixed DefaultKey prefix followed
     * by the class's canonical name, and asks the ActivityViews target to get or create the model
     * under that key. It works only on instances built by the ViewModelStore constructor.
     */
    public ViewModel createViewModel(Class modelClass) {
        // The Kotlin class reference is created from the Java class; its jClass is what the name
        // is computed from, and the reference itself is handed to getOrCreate at the end.
        ClassReference classReference = ReflectionFactory.getOrCreateKotlinClass(modelClass);
        Class jClass = classReference.jClass;
        KotlinUtils.checkNotNullParameter(jClass, "jClass");
        // Anonymous and local classes leave canonicalName null, which ends in the
        // IllegalArgumentException below.
        boolean anonymousClass = jClass.isAnonymousClass();
        String canonicalName = null;
        if (!anonymousClass && !jClass.isLocalClass()) {
            boolean array = jClass.isArray();
            // classNames maps Java class names to the names used in the key; when it has no entry,
            // the Java name is used instead.
            HashMap classNames = ClassReference.classNames;
            // Arrays: a primitive component with an entry in classNames gives that entry plus
            // "Array", for example an entry K for int gives "KArray"; every other array, including
            // primitive ones with no entry, is named "kotlin.Array".
            if (array) {
                Class componentType = jClass.getComponentType();
                if (componentType.isPrimitive()) {
                    String componentName = (String) classNames.get(componentType.getName());
                    if (componentName != null) {
                        canonicalName = componentName.concat("Array");
                    }
                }
                if (canonicalName == null) {
                    canonicalName = "kotlin.Array";
                }
            } else {
                // Non-array classes prefer the mapped name and fall back to Java's canonical name,
                // which writes a nested class as Outer.Inner with a dot rather than Outer$Inner.
                canonicalName = (String) classNames.get(jClass.getName());
                if (canonicalName == null) {
                    canonicalName = jClass.getCanonicalName();
                }
            }
        }
        // Also reached when getCanonicalName returns null, so such classes are rejected with the
        // same message.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Example: a mapped or canonical name app.Foo gives the key
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.Foo".
        String concat = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
        final ActivityViews activityViews = (ActivityViews) target;
        // Hands both the class reference and the key to the ActivityViews built in the
        // ViewModelStore constructor.
        return activityViews.getOrCreate(classReference, concat);
    }


}
