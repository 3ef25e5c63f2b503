/*
 * Robolectric tests that start each content screen and wait for its reply from the test server
 * that Shop.server() starts. They then check the texts that reach a RecyclerView or WebView and
 * the intents that taps start. The listed helper is the common path: it polls until the adapter is
 * set, forces a layout so rows exist as children, and collects their texts. The empty-list test
 * swaps the server's "rules" list and restores it in finally, so later tests still see the normal
 * fixture.
 */
package com.valrinix.lannelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.valrinix.lannelin.Activities.AboutActivity;
import com.valrinix.lannelin.Activities.BlogActivity;
import com.valrinix.lannelin.Activities.CallUsActivity;
import com.valrinix.lannelin.Activities.ChatActivity;
import com.valrinix.lannelin.Activities.HelpActivity;
import com.valrinix.lannelin.Activities.PostersGridDemoActivity;
import com.valrinix.lannelin.Activities.PostersGridView;
import com.valrinix.lannelin.Activities.RulesActivity;
import com.valrinix.lannelin.Activities.SingleBlogActivity;
import com.valrinix.lannelin.Activities.SocialActivity;
import com.valrinix.lannelin.Firebase.MFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/** The content screens (blog, social, rules, help, about, call us, chat, posters) and push messages. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * Prefix of a blog post page; tests append a post id, so "1" and "2" give the pages for posts
     * 1 and 2.
     */
    private static final String ARTICLE = "https://shop.example/index.php?route=extension/simple_blog/article/view&simple_blog_article_id=";

    /** Waits for the server's rows, lays the list out on a tall screen and returns its texts. */
    private static List<String> listed(RecyclerView list) {
        // The rows come from an asynchronous server reply, so the adapter stays null until it
        // arrives; the assertion fails the test if waitFor gives up first.
        assertTrue("the list is filled", Shop.waitFor(() -> list.getAdapter() != null));
        // Robolectric does no layout of its own, so without this explicit measure and layout the
        // RecyclerView has no child rows to read or click; 4000 px is tall enough for every row
        // the fixtures return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return Shop.texts(list);
    }

    @Test
    public void blogListsPostsAndOpensOne() throws Exception {
        Shop.server();
        // setup() runs the activity through create, start and resume, which is where the screen
        // sends its request.
        BlogActivity activity = Robolectric.buildActivity(BlogActivity.class).setup().get();
        RecyclerView list = activity.screen.recyclerView;
        List<String> texts = listed(list);
        assertTrue(texts.toString(), texts.contains("Dry them right after washing."));
        // Two items means the server's blog fixture has two posts, and both reached the adapter.
        assertEquals(2, list.getAdapter().getItemCount());

        // Tapping the second row must view post 2, so the rows keep the server's order.
        list.getChildAt(1).performClick();
        Intent open = Shop.started(activity);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(ARTICLE + "2", open.getDataString());

        // Pull to refresh (the handler the screen set on its refresh layout) asks the server again.
        list.setAdapter(null);
        // The adapter was cleared just above, so the listed call below has to wait for a fresh
        // reply; the old rows cannot satisfy it.
        PtrFrameLayout refresh = activity.screen.refreshLayout;
        // The handler is read from the private mPtrHandler field by reflection, so the test can
        // call onRefreshBegin directly instead of faking a pull gesture.
        PtrHandler handler = ReflectionHelpers.getField(refresh, "mPtrHandler");
        handler.onRefreshBegin(refresh);
        assertEquals(2, listed(list).size());
    }

    @Test
    public void singleBlogShowsThePostPage() throws Exception {
        Shop.server();
        // The IdBlog extra picks the post; with 1 the expected page is ARTICLE followed by "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleBlogActivity.class).putExtra("IdBlog", 1);
        SingleBlogActivity activity = Robolectric.buildActivity(SingleBlogActivity.class, intent).setup().get();
        WebView page = (WebView) activity.views.webView;
        // The WebView is loaded only after the screen's setup work completes, so the test waits
        // until some URL has been loaded.
        assertTrue(Shop.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null));
        assertEquals(ARTICLE + "1", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // A link tapped in the post opens in the page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, ARTICLE + "2");
        // The client's shouldOverrideUrlLoading was called just above; the last loaded URL
        // switching to post 2 shows the link is loaded in this same WebView rather than handed to
        // another app.
        assertEquals(ARTICLE + "2", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void socialListsLinks() {
        Shop.server();
        SocialActivity activity = Robolectric.buildActivity(SocialActivity.class).setup().get();
        RecyclerView list = activity.viewHolder.recyclerView;
        List<String> texts = listed(list);
        assertTrue(texts.toString(), texts.contains("Telegram") && texts.contains("Support channel"));

        // The first row is the Telegram entry; its click must start a view intent for the support
        // channel link.
        list.getChildAt(0).performClick();
        assertEquals("http://t.me/store_support", Shop.started(activity).getDataString());
    }

    @Test
    public void rulesListServerTexts() {
        Shop.server();
        RulesActivity rules = Robolectric.buildActivity(RulesActivity.class).setup().get();
        List<String> texts = listed(rules.rulesViews.recyclerView);
        assertTrue(texts.toString(), texts.contains("Returns") && texts.contains("Goods can be returned within 7 days."));
    }

    @Test
    public void helpListsServerTexts() {
        Shop.server();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        List<String> texts = listed(help.views.recyclerView);
        assertTrue(texts.toString(), texts.contains("How to order") && texts.contains("Pay online or from your credit."));
    }

    @Test
    public void aboutListsServerText() {
        Shop.server();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<String> texts = listed(about.screen.recyclerView);
        assertTrue(texts.toString(), texts.contains("About us") && texts.contains("A small shop for home and kitchen goods."));
    }

    @Test
    public void emptyListShowsTheEmptyRow() {
        // setList replaces the server's rules with an empty array and returns the previous list,
        // which the finally block puts back.
        JsonArray saved = Shop.server().setList("rules", new JsonArray());
        try {
            RulesActivity activity = Robolectric.buildActivity(RulesActivity.class).setup().get();
            RecyclerView list = activity.rulesViews.recyclerView;
            assertTrue(listed(list).isEmpty());
            assertTrue(list.getAdapter() instanceof MultiTypeAdapter2);
            // With no data the screen still sets a MultiTypeAdapter2, whose single child is the
            // empty-state row and contributes no text.
            assertEquals("only the empty row", 1, list.getChildCount());
        } finally {
            Shop.server().setList("rules", saved);
        }
    }

    @Test
    public void callUsOffersMailDialAndLink() {
        // No server is started here: the contact targets are checked straight after setup.
        CallUsActivity activity = Robolectric.buildActivity(CallUsActivity.class).setup().get();
        activity.findViewById(R.id.SupportEmail).performClick();
        // The email tap starts an intent that carries the ACTION_SEND intent in its EXTRA_INTENT
        // extra, as a chooser does, so the mail details are read from that inner intent.
        Intent mail = Shop.started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@store.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        activity.findViewById(R.id.CallPhoneNumber).performClick();
        Intent dial = Shop.started(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());

        activity.findViewById(R.id.CallFiveNumber).performClick();
        assertEquals("http://t.me/store_support", Shop.started(activity).getDataString());
    }

    @Test
    public void chatLoadsThePageWithItsLoadingBar() {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        WebView page = (WebView) activity.webViews.g_2;
        View bar = (View) activity.webViews.progress;
        assertEquals("https://shop.example/chat.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());

        WebViewClient client = shadowOf(page).getWebViewClient();
        // Calling the client's callbacks directly stands in for a real page load: onPageStarted
        // must show the loading bar and onPageFinished must hide it with GONE.
        client.onPageStarted(page, "https://shop.example/chat.html", null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        client.onPageFinished(page, "https://shop.example/chat.html");
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void postersGridShowsItsView() {
        PostersGridDemoActivity activity = Robolectric.buildActivity(PostersGridDemoActivity.class).setup().get();
        // The grid is not a field of the activity, so it is found by searching the whole window
        // from the decor view.
        PostersGridView grid = find(activity.getWindow().getDecorView(), PostersGridView.class);
        assertNotNull(grid);
        assertEquals(1, grid.getChildCount());
    }

    @Test
    public void messagingServiceIsRegisteredAndStarts() {
        // Setting the package limits the query to this app's own manifest, so exactly one service
        // must declare the messaging event filter.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, found.size());
        assertEquals(MFirebaseMessagingService.class.getName(), found.get(0).serviceInfo.name);

        // startCommand goes through the normal lifecycle with start id 1; onStartCommand is then
        // called again directly with start id 2 to read its return value.
        MFirebaseMessagingService service = Robolectric.buildService(MFirebaseMessagingService.class, event).create().startCommand(0, 1).get();
        assertEquals(Service.START_STICKY, service.onStartCommand(event, 0, 2));
    }

    /**
     * Depth-first search in child order that returns the first view of the given type, the root
     * included, or null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
