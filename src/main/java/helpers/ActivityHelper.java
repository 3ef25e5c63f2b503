/*
 * Keeps the order being built as static fields, so every screen in the basket, address, shipping
 * and payment flow reads and writes one shared copy for the life of the process. Values stay until
 * some screen overwrites them. It also registers a back-press callback for an activity, through
 * attach or its alias setBackListener.
 */
package helpers;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * Order data shared by the basket, address, shipping and payment screens.
 */
public final class ActivityHelper {

    // Chosen address
    public static int addressId;
    /**
     * selectedIndex starts at -1 rather than 0, and the strings start empty rather than null, so a
     * read before any screen sets them gets a defined value.
     */
    public static int selectedIndex = -1;
    public static String address = "";
    public static String state = "";
    public static String stateCode = "";
    public static String city = "";
    public static String postalCode = "";
    public static String categoryId = "";
    public static int catId;

    // Shipping, payment and the order options
    public static int shippingId;
    public static int selectedPaymentId;
    public static int paymentLoadState;
    public static int onlinePayEnabled;
    public static int walletEnabled;
    public static int insuranceEnabled;
    public static int courierEnabled;
    public static int discountEnabled;
    public static int invoice;
    public static int gif;
    public static int help;
    public static int sepan;
    public static String description = "";
    public static String couponCode = "";
    public static String discountMessage = "";
    public static float lastPrice;

    // Read by ReportBasketBuyInfoActivity; nothing in the app sets them
    public static String buyerName = "";
    public static String buyerPhone = "";
    public static String orderNumber = "";

    private ActivityHelper() {
    }

    /** Hands the activity's back presses to callback while the activity is started. */
    public static void attach(Activity activity, Object callback) {
        // Both casts must hold or the call does nothing. With the activity as lifecycle owner, the
        // dispatcher enables the callback only while the activity is started and drops it when the
        // activity is destroyed.
        if (activity instanceof ComponentActivity && callback instanceof OnBackPressedCallback) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback((ComponentActivity) activity, (OnBackPressedCallback) callback);
        }
    }

    /**
     * Same as attach; it adds no behaviour.
     */
    public static void setBackListener(Activity activity, Object callback) {
        attach(activity, callback);
    }
}
