/*
 * Robolectric tests drive the app's first screens (splash, intro, login, code check and the
 * go-to-login screen) against the Shop test server. Each test checks which activity a step starts,
 * which prompt or toast appears, and what ends up in shared preferences and AppUtils. Replies
 * arrive asynchronously, so assertions poll with Shop.waitFor and read the started intent through
 * Shop.peek and Shop.started. Phone numbers come from one static counter, so each test within a
 * run signs a different user in. The splash fires two 3 s timeouts, and the helpers at the bottom
 * wait for both before asserting.
 */
package com.valrinix.lannelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.valrinix.lannelin.Activities.EditProfileActivity;
import com.valrinix.lannelin.Activities.GoToLoginActivity;
import com.valrinix.lannelin.Activities.IntroActivity;
import com.valrinix.lannelin.Activities.LoginActivity;
import com.valrinix.lannelin.Activities.Profile2Activity;
import com.valrinix.lannelin.Activities.SpaleshScreen;
import com.valrinix.lannelin.Activities.VerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicLong;

import utils.AppUtils;

/** The app's start: splash, intro, login, code check, and the go-to-login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Seeded with the current time modulo 1,000,000, so the counter starts between 0 and 999,999
     * and is shared by every test in the class.
     */
    private static final AtomicLong MOBILES = new AtomicLong(System.currentTimeMillis() % 1_000_000);

    /**
     * Formats the next counter value modulo 10,000,000 as seven zero-padded digits after the fixed
     * prefix. For example, a counter at 123456 gives 123457 and the number "09350123457", which is
     * 11 characters. Numbers stay distinct until the counter has moved ten million steps.
     */
    private static String newMobile() {
        return String.format("0935%07d", MOBILES.incrementAndGet() % 10_000_000);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    // ---- splash

    @Test
    public void splashShowsTheNewsThenOpensTheIntro() {
        Shop.server();
        SpaleshScreen splash = Robolectric.buildActivity(SpaleshScreen.class).setup().get();
        assertNotNull(splash.findViewById(R.id.logo));
        // The token read here must show up in the "FirebaseToken" log tag, which shows the splash
        // logs the token it gets.
        String token = FirebaseMessaging.getInstance().e().getResult();
        assertTrue(Shop.waitFor(() -> ShadowLog.getLogsForTag("FirebaseToken").stream().anyMatch(l -> l.msg.equals(token))));
        assertNull("nothing goes before the 3 s timeouts", ShadowDialog.getLatestDialog());

        // 3000 moves past the splash's 3 s timeouts, so the news prompt can appear.
        Shop.advance(3000);
        Dialog news = shownDialogs();
        assertEquals("Free delivery for orders above 2000000.", text(news, R.id.des2));
        news.findViewById(R.id.upd).performClick();
        assertEquals(IntroActivity.class.getName(), Shop.started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Pressing the news button records the news as seen by storing 1 under "news";
        // splashWithNewsSeen sets the same value to skip the prompt.
        assertEquals(1, splash.getSharedPreferences("news", 0).getInt("news", 0));
    }

    @Test
    public void splashAnimatesTheLogoAndItsContainer() {
        SpaleshScreen splash = Robolectric.buildActivity(SpaleshScreen.class).setup().get();
        // Window focus is given explicitly before advancing 2000, so the logo and container
        // animations run and end at the checked values: logo Y 350, first child alpha 1 and Y 50.
        splash.onWindowFocusChanged(true);
        Shop.advance(2000);
        assertEquals(350f, splash.findViewById(R.id.logo).getTranslationY(), 0.01f);
        View child = ((ViewGroup) splash.findViewById(R.id.container)).getChildAt(0);
        assertEquals(1f, child.getAlpha(), 0.01f);
        assertEquals(50f, child.getTranslationY(), 0.01f);
    }

    @Test
    public void aNewerVersionPromptsForTheUpdate() {
        JsonObject version = new JsonObject();
        version.addProperty("Code", "2");
        version.addProperty("Description", "Version 2 is out.");
        // setObject returns the previous "version" object, which the finally block puts back so
        // later tests see the server's usual version again.
        JsonObject old = Shop.server().setObject("version", version);
        try {
            SpaleshScreen splash = Robolectric.buildActivity(SpaleshScreen.class).setup().get();
            Shop.advance(3000);
            Dialog update = shownDialogs();
            assertEquals("Version 2 is out.", text(update, R.id.des2));
            update.findViewById(R.id.upd).performClick();
            Intent download = Shop.started(splash);
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            // Pressing the update button opens the download address through an ACTION_VIEW intent.
            assertEquals("https://shop.example/app.apk", download.getDataString());

            // Cancel closes the prompt and goes on to the news.
            update.findViewById(R.id.cancelButton).performClick();
            assertFalse(update.isShowing());
            // The news prompt is searched among all shown dialogs, because the update prompt stays
            // in that list after it closes.
            assertTrue(Shop.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> "Free delivery for orders above 2000000.".equals(text(d, R.id.des2)))));

            // The update text on the splash itself opens a separate address, read from the newest
            // started intent.
            splash.findViewById(R.id.txtUpdate).performClick();
            assertEquals("https://portal.developer.example", Shop.started(splash).getDataString());
        } finally {
            Shop.server().setObject("version", old);
        }
    }

    @Test
    public void splashRoutesByTheStoredUser() throws Exception {
        // Seen news: no prompt, straight on to the next screen.
        assertEquals(IntroActivity.class.getName(), splashWithNewsSeen().getComponent().getClassName());

        // A user signed in (Status 2) before lastlogin was set: logged out once, back to the intro.
        Shop.signIn(newMobile());
        Intent intro = splashWithNewsSeen();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK on the intro intent means the back stack is wiped on this
        // forced logout, along with the empty token checked next.
        assertTrue((intro.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", AppUtils.getToken(context()));
        // After the one-time logout, "lastlogin" is 1, so the next signed-in run below is routed
        // to Profile2Activity instead.
        assertEquals(1, context().getSharedPreferences("lastlogin", 0).getInt("lastlogin", 0));

        // After that, a signed-in user goes to the account screen.
        Shop.signIn(newMobile());
        assertEquals(Profile2Activity.class.getName(), splashWithNewsSeen().getComponent().getClassName());
    }

    // ---- intro

    @Test
    public void introShowsFourSlidesAndSkipOrDoneOpensLogin() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Shop.texts gathers the texts under the decor view; the counter "1 / 4" marks the first
        // of four slides.
        assertTrue(Shop.texts(intro.getWindow().getDecorView()).contains("1 / 4"));
        button(intro, "بی خیال").performClick();
        assertEquals(LoginActivity.class.getName(), Shop.started(intro).getComponent().getClassName());
        assertTrue(intro.isFinishing());

        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Three forward presses move from slide 1 to slide 4.
        for (int i = 0; i < 3; i++) {
            button(intro, "→").performClick();
        }
        assertTrue(Shop.texts(intro.getWindow().getDecorView()).contains("4 / 4"));
        // Paging alone starts nothing; only the final button opens the login screen.
        assertNull(Shop.peek(intro));
        button(intro, "عضویت").performClick();
        assertEquals(LoginActivity.class.getName(), Shop.started(intro).getComponent().getClassName());
    }

    // ---- login

    @Test
    public void loginSendsTheNumberAndOpensTheCodeScreen() {
        String mobile = newMobile();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_number_input)).setText(mobile);
        login.findViewById(R.id.wp_detected_txt).performClick();
        // The send happens on a reply from the server, so the test polls until an activity has
        // been started.
        assertTrue(Shop.waitFor(() -> Shop.peek(login) != null));
        Intent verify = Shop.started(login);
        assertEquals(VerifyActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(mobile, verify.getStringExtra("Mobile"));
        // The server keeps the code it generated for this number, which the code-check tests then
        // type in.
        assertNotNull(Shop.server().lastCode(mobile));
    }

    @Test
    public void loginRefusesAnEmptyOrMalformedNumber() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wp_detected_txt).performClick();
        // No wait is needed here: the empty number is refused at once, before any request.
        assertEquals("شماره موبایل را صحیح وارد کنید", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.phone_number_input)).setText("12345678901");
        login.findViewById(R.id.wp_detected_txt).performClick();
        // This 11-digit number passes the local check, but the refusal toast only arrives after an
        // asynchronous reply. No code is stored for it.
        assertTrue(Shop.waitFor(() -> "شماره موبایل صحیح نیست".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Shop.peek(login));
        assertNull(Shop.server().lastCode("12345678901"));
    }

    // ---- code check

    @Test
    public void theRightCodeSignsANewUserIn() throws Exception {
        String mobile = newMobile();
        VerifyActivity verify = openVerify(mobile);
        verify.findViewById(R.id.resend_textView).performClick();
        assertTrue(Shop.waitFor(() -> "کد تایید دوباره ارسال شد".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) verify.findViewById(R.id.code_editText_n)).setText(Shop.server().lastCode(mobile));
        verify.findViewById(R.id.help).performClick();
        assertTrue(Shop.waitFor(() -> Shop.peek(verify) != null));
        assertEquals(EditProfileActivity.class.getName(), Shop.started(verify).getComponent().getClassName());
        assertTrue(verify.isFinishing());
        // Login state 1 marks a newly created user sent to profile editing; a known user gets 2
        // instead.
        assertEquals(1, AppUtils.getLoginState(context()));
        assertEquals(mobile, context().getSharedPreferences("Mobile", 0).getString("Mobile", null));
        // The stored token is the server's for this user.
        assertEquals(mobile, Shop.api().GetEditUser(Shop.pass(AppUtils.getToken(context()))).execute().body().getMobile());
    }

    @Test
    public void aKnownUserGoesToTheAccountScreen() throws Exception {
        String mobile = newMobile();
        Shop.signIn(mobile);
        // signIn leaves a token and login state behind; clearing both makes the code check below
        // set them again.
        AppUtils.setToken(context(), "");
        AppUtils.setLoginState(context(), 0);
        VerifyActivity verify = openVerify(mobile);
        verify.findViewById(R.id.resend_textView).performClick();
        // The code fetched next belongs to the resend just pressed, so the test waits until the
        // server holds one.
        assertTrue(Shop.waitFor(() -> Shop.server().lastCode(mobile) != null));

        ((EditText) verify.findViewById(R.id.code_editText_n)).setText(Shop.server().lastCode(mobile));
        verify.findViewById(R.id.help).performClick();
        assertTrue(Shop.waitFor(() -> Shop.peek(verify) != null));
        assertEquals(Profile2Activity.class.getName(), Shop.started(verify).getComponent().getClassName());
        assertEquals(2, AppUtils.getLoginState(context()));
        assertFalse(AppUtils.getToken(context()).isEmpty());
    }

    @Test
    public void anEmptyOrWrongCodeIsRefused() {
        VerifyActivity verify = openVerify(newMobile());
        verify.findViewById(R.id.help).performClick();
        assertEquals("کد تایید را وارد کنید", ShadowToast.getTextOfLatestToast());

        ((EditText) verify.findViewById(R.id.code_editText_n)).setText("1");
        verify.findViewById(R.id.help).performClick();
        assertTrue(Shop.waitFor(() -> "کد وارد شده صحیح نیست".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong code starts no activity and leaves the token empty.
        assertNull(Shop.peek(verify));
        assertEquals("", AppUtils.getToken(context()));

        // too long for a code: nothing is sent and the loading dialog closes again
        ((EditText) verify.findViewById(R.id.code_editText_n)).setText("99999999999");
        verify.findViewById(R.id.help).performClick();
        // The loading dialog sits on the activity's viewHolder, and its closing shows that the
        // over-long code was dropped.
        assertFalse(((Dialog) verify.viewHolder.loadingDialog).isShowing());
    }

    // ---- go to login

    @Test
    public void goToLoginOpensTheLoginScreen() {
        GoToLoginActivity screen = Robolectric.buildActivity(GoToLoginActivity.class).setup().get();
        screen.findViewById(R.id.login_token).performClick();
        assertEquals(LoginActivity.class.getName(), Shop.started(screen).getComponent().getClassName());
    }

    // ---- helpers

    /** Runs the splash with the news already seen (as its news button leaves it); the screen it opens. */
    private static Intent splashWithNewsSeen() {
        Shop.server();
        // apply() stores news as seen before the splash is built, so the splash goes straight to
        // routing instead of the news prompt.
        context().getSharedPreferences("news", 0).edit().putInt("news", 1).apply();
        SpaleshScreen splash = Robolectric.buildActivity(SpaleshScreen.class).setup().get();
        Shop.advance(3000);
        // Returns the first screen started; the wait below only keeps the second timeout's
        // navigation from running into the next test.
        Intent next = waitStarted(splash);
        // Both 3 s timeouts (onCreate's and onResume's) run the chain: let the second one end too.
        Shop.waitFor(() -> Shop.peek(splash) != null, 2000);
        return next;
    }

    /**
     * Asserts that some activity was started within Shop.waitFor's default wait, then returns that
     * intent.
     */
    private static Intent waitStarted(Activity activity) {
        assertTrue(Shop.waitFor(() -> Shop.peek(activity) != null));
        return Shop.started(activity);
    }

    /**
     * Touches the server first, then builds the code screen with the number under the "Mobile"
     * extra, as LoginActivity passes it.
     */
    private static VerifyActivity openVerify(String mobile) {
        Shop.server();
        Intent intent = new Intent(context(), VerifyActivity.class).putExtra("Mobile", mobile);
        return Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
    }

    /** The first prompt shown, once both timeouts' prompts are up. */
    private static Dialog shownDialogs() {
        // At least one prompt is required; the second wait, up to 2000, only gives the other
        // timeout time to show its prompt.
        assertTrue(Shop.waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty()));
        Shop.waitFor(() -> ShadowDialog.getShownDialogs().size() > 1, 2000);
        // Index 0 is the earliest shown dialog, the one the assertions read.
        return ShadowDialog.getShownDialogs().get(0);
    }

    private static String text(Dialog dialog, int id) {
        // A null dialog gives null instead of throwing, so text can be used inside stream
        // predicates.
        return dialog == null ? null : ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Button button(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search in child order that returns the first Button whose text equals the given
     * string. contentEquals compares against any CharSequence, including styled text.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match gives null; button callers then fail on performClick.
        return null;
    }
}
