/*
 * Helpers used by the start tests: a server started through ShopServer.start(), a Retrofit client
 * for it, sign-in either through the API or through the Login and Verify screens, and polling of
 * the main looper. Replies come back on other threads and are posted to the main looper, so tests
 * poll with waitFor rather than idling once. advance only moves the looper's fake clock. The
 * remaining helpers read the intents activities started and the texts on screen.
 */
package com.valrinix.lannelin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valrinix.lannelin.Activities.LoginActivity;
import com.valrinix.lannelin.Activities.VerifyActivity;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import shopserver.ShopServer;
import utils.AppUtils;

/** Test helpers: the stand-in server, and running the main looper while replies arrive. */
public final class Shop {
    private Shop() {
    }

    public static ShopServer server() {
        return ShopServer.start();
    }

    /** Signs a new user in at the server as the app does (Login, the code from the server's log,
     * Verification) and stores the token as VerifyResponseCallback stores it. */
    public static String signIn(String mobile) throws Exception {
        RegisterAndLoginInterface api = api();
        PassViewModel login = new PassViewModel();
        login.setMobile(mobile);
        // The Login reply is not read. The call only makes the server log a code for this mobile,
        // which lastCode returns next.
        api.Login(login).execute();
        PassViewModel verify = new PassViewModel();
        // parseInt throws if the server logged no code for this mobile (null) or one that is not a
        // number.
        verify.setCod(Integer.parseInt(server().lastCode(mobile)));
        // On an unsuccessful HTTP reply body() is null, and the getToken call below then throws.
        PassViewModel user = api.Verification(verify).execute().body();
        Context context = RuntimeEnvironment.getApplication();
        AppUtils.setToken(context, user.getToken());
        AppUtils.setUserPhone(context, user.getMobile());
        // State 2 is what a known user ends with after the code screen in StartTest, where a new
        // user ends with 1.
        AppUtils.setLoginState(context, 2);
        return user.getToken();
    }

    /** Signs a user in through the Login and Verify screens with the code from the server's log;
     * returns the screen Verify opens. */
    public static Intent signInThroughScreens(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_number_input)).setText(mobile);
        // The click sends the request asynchronously. waitFor pumps the looper until Login has
        // started its next screen, and assertTrue fails the test after 10 s.
        login.findViewById(R.id.wp_detected_txt).performClick();
        assertTrue(waitFor(() -> peek(login) != null));
        // started removes Login's intent from the queue and launches VerifyActivity with it, so
        // the Mobile extra carries over.
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, started(login)).setup().get();
        ((EditText) verify.findViewById(R.id.code_editText_n)).setText(server().lastCode(mobile));
        verify.findViewById(R.id.help).performClick();
        assertTrue(waitFor(() -> peek(verify) != null));
        return started(verify);
    }

    public static RegisterAndLoginInterface api() {
        server();
        // Every call builds a new client, and Gson maps the JSON replies onto PassViewModel and
        // the other models.
        return new Retrofit.Builder().baseUrl("https://api.shop.example/Api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(RegisterAndLoginInterface.class);
    }

    /** A request body holding the given token. */
    public static PassViewModel pass(String token) {
        PassViewModel model = new PassViewModel();
        model.setToken(token);
        return model;
    }

    /** Runs the main looper, with short real sleeps for the server's replies, until done or 10 s. */
    public static boolean waitFor(BooleanSupplier done) {
        return waitFor(done, 10_000);
    }

    public static boolean waitFor(BooleanSupplier done, long millis) {
        // Each round drains every task due on the main looper and then tests done, so a result
        // posted by a reply counts on the round after it lands. With replies taking about 50 ms,
        // that is roughly three rounds of idle, check and a 20 ms sleep.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            // The deadline is checked only after done, so a result that lands in the final round
            // still returns true. Timeout and interrupt both return false.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Lets the looper's clock run forward, for the app's own timeouts. */
    public static void advance(long millis) {
        // idleFor moves the paused looper's clock and runs the tasks that come due, such as
        // postDelayed callbacks. It does not wait for network replies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the given one started, or null; peek leaves it for the next call. */
    public static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the one after it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Intent peek(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** The texts of the shown TextViews under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view cuts off its whole subtree, even if its children are VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are collected as well. Empty texts are
        // skipped. The walk is depth-first, with a parent before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
