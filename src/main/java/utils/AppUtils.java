/*
 * Offers static helpers and cannot be instantiated: two formatters, plus getters and setters that
 * each store one value in a SharedPreferences file named after its key. The static fields hold
 * in-memory state, such as the product sheet's chosen options, for the life of the process, and
 * nothing in this class resets them. All writes go through putString, putInt and putFloat, which
 * share the prefs lookup, so a key always maps to the same file.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Shared app state: the basket option selection of the open product sheet, and the user's data,
 * each value in its own SharedPreferences file under a key of the same name.
 */
public final class AppUtils {

    /**
     * Each constant is both a file name and the key inside that file; the account tests read the
     * name back from the file "Name" under the key "Name".
     */
    private static final String TOKEN = "Token";
    private static final String NAME = "Name";
    private static final String MOBILE = "Mobile";
    private static final String STATUS = "Status";
    private static final String STATUS_GROUP = "status_group";
    private static final String WALLET = "Wallet";
    private static final String WALLET_EXPIRE = "WalletExpire";
    private static final String GIFT_CREDITS = "GiftCredits";
    private static final String SEPAN = "sepan";

    // Options chosen in the product sheet, sent with the add-to-basket request.
    public static JSONArray basketItems = new JSONArray();
    public static int productOptionId;
    public static int warrantyOptionId;
    public static int colorValue;
    public static int selectedOption;

    public static JSONArray sessionJson;
    public static JSONArray cache;
    public static List<Object> cachedItems = new ArrayList<>();
    public static List<Object> loadedImages = new ArrayList<>();

    private AppUtils() {
    }

    private static SharedPreferences prefs(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk later. A read right after
        // a write sees the new value, but a process killed before the disk write can lose it.
        prefs(context, key).edit().putString(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context, key).edit().putInt(key, value).apply();
    }

    private static void putFloat(Context context, String key, float value) {
        prefs(context, key).edit().putFloat(key, value).apply();
    }

    public static String formatPrice(double price) {
        // Rounds to a whole number, half to even, and groups thousands by the default locale. For
        // example, 1234567.4 gives 1,234,567 where the separator is a comma, and 2.5 gives 2.
        return new DecimalFormat("#,###").format(price);
    }

    public static String formatDate(Date date) {
        // Locale.US keeps Latin digits and this pattern whatever the device locale, unlike
        // formatPrice, which follows the default locale.
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date);
    }

    // Token

    public static String getToken(Context context) {
        // Falls back to an empty string when no token was stored.
        return prefs(context, TOKEN).getString(TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        putString(context, TOKEN, token);
    }

    public static void clearSession(Context context) {
        // Clearing the whole Token file removes only the token, because this class writes no other
        // key to that file.
        prefs(context, TOKEN).edit().clear().apply();
    }

    // User name ("name_family") and phone

    public static void setUserName(Context context, String name) {
        putString(context, NAME, name);
    }

    public static void setUserPhone(Context context, String phone) {
        putString(context, MOBILE, phone);
    }

    // Login state: 0 guest, 1 registered, 2 logged in with a profile

    public static int getLoginState(Context context) {
        // Defaults to 0 when nothing was stored, so a fresh install reads as state 0.
        return prefs(context, STATUS).getInt(STATUS, 0);
    }

    public static void setLoginState(Context context, int state) {
        putInt(context, STATUS, state);
    }

    // Customer group (1 single, else wholesale)

    public static void setStatusGroup(Context context, int group) {
        putInt(context, STATUS_GROUP, group);
    }

    // Wallet, its expiring part, gift credits and sepan

    public static void setWallet(Context context, float wallet) {
        // Amounts are stored as floats, so values beyond float precision are rounded; for example,
        // 16777217 is saved as 16777216.
        putFloat(context, WALLET, wallet);
    }

    public static void setWalletExpire(Context context, float amount) {
        putFloat(context, WALLET_EXPIRE, amount);
    }

    public static void setGiftCredits(Context context, float credits) {
        putFloat(context, GIFT_CREDITS, credits);
    }

    public static void setSepan(Context context, int sepan) {
        putInt(context, SEPAN, sepan);
    }}
