/*
 * Robolectric tests for the screen shown after sign-in: its bottom tabs, the home lists, the
 * drawer, the cart badge, payment and order-status messages, and sign-out. Each test signs a user
 * in through Shop and opens Profile2Activity, then checks the fragment in the nav host, list
 * contents, dialogs, toasts and started intents. signIn makes a fresh mobile number per call, so
 * baskets, favourites and orders kept on the server do not leak between tests. Several checks read
 * static fields such as Profile2Activity.menu, MainShopActivity.cartCount,
 * MainShopActivity.drawerLayout and ResponseCallback.recyclerView, so they reflect the most
 * recently created activity.
 */
package com.valrinix.lannelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Activities.BasketBuyActivity;
import com.valrinix.lannelin.Activities.ChildCategoryActivity;
import com.valrinix.lannelin.Activities.CreditGifActivity;
import com.valrinix.lannelin.Activities.OrderrActivity;
import com.valrinix.lannelin.Activities.Profile2Activity;
import com.valrinix.lannelin.Activities.QickproductActivity;
import com.valrinix.lannelin.Activities.SearchViewActivity;
import com.valrinix.lannelin.Activities.SingleProductActivity;
import com.valrinix.lannelin.Activities.SpaleshScreen;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.ProductListAdapter;
import app.callbacks.MainShopActivity;
import app.callbacks.ResponseCallback;
import app.home.AccountFragment;
import app.home.HomeFragment;
import app.home.HomeViews;
import home.PageFiveFragment;
import home.PageFourFragment;
import home.PageThreeFragment;
import utils.AppUtils;

/** The screen after sign-in: Profile2Activity, its tabs, drawer, cart badge, home and account. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Incremented on every signIn so that two calls within the same microsecond still give
     * different numbers.
     */
    private static int next;

    private static String signIn() throws Exception {
        // The number is "0912" plus seven digits: microseconds plus the counter, modulo 10,000,000
        // and zero-padded. For example, 5,000,123,456 µs with next = 0 gives 123456, padded to
        // "0123456", so the mobile is "09120123456".
        String mobile = "0912" + String.format("%07d", (System.nanoTime() / 1000 + next++) % 10_000_000);
        Shop.signIn(mobile);
        return mobile;
    }

    private static Profile2Activity open(Intent intent) {
        return Robolectric.buildActivity(Profile2Activity.class, intent).setup().get();
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), Profile2Activity.class);
    }

    private static Fragment page(Profile2Activity activity) {
        // The current tab is whatever fragment the nav host container holds.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's products list directly; a list using any other adapter fails here
        // with a ClassCastException.
        for (ProductModel p : ((ProductListAdapter) list.getAdapter()).products) {
            out.add(p.getName());
        }
        return out;
    }

    private static View firstRow(RecyclerView list) {
        // Lays the list out so that its first row exists as a child that can be clicked or
        // searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        return list.getChildAt(0);
    }

    private static HomeViews home(Profile2Activity activity) {
        HomeViews views = ((HomeFragment) page(activity)).holder;
        RecyclerView[] lists = {views.categoryRecycler, views.firstListRecycler, views.secondListRecycler, views.productRecycler,
                views.sectionRecycler, views.brandRecycler, views.featuredRecycler, views.shopRecycler, views.productGridRecycler};
        // Each of the nine home lists is filled by its own reply, so the test waits until every
        // one has an adapter before reading any of them.
        assertTrue("every home list got the server's reply", Shop.waitFor(() -> Arrays.stream(lists).allMatch(l -> l.getAdapter() != null)));
        return views;
    }

    /** The shown alert dialog with this message, or null. */
    private static AlertDialog dialog(String message) {
        // Every shown dialog is checked, and only an AlertDialog whose message text equals the
        // argument exactly is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.findViewById(android.R.id.message);
            if (d instanceof AlertDialog && text != null && message.equals(text.getText().toString())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void homeListsHoldTheServersProducts() throws Exception {
        signIn();
        // The token is captured before the activity opens so that the last assertion can show the
        // home screen's token call left it unchanged.
        String token = AppUtils.getToken(RuntimeEnvironment.getApplication());
        Profile2Activity activity = open(intent());
        HomeViews views = home(activity);

        assertEquals(Arrays.asList("Floor lamp", "Rice cooker pot", "Steel pot 5 l"), names(views.categoryRecycler));
        assertEquals(Arrays.asList("Desk lamp", "Steel pot 5 l"), names(views.firstListRecycler));
        assertEquals(Arrays.asList("Desk lamp", "Chef knife"), names(views.secondListRecycler));
        assertEquals("Chef knife", names(views.productRecycler).get(0));
        assertEquals(Arrays.asList("Floor lamp", "Chef knife"), names(views.sectionRecycler));
        assertEquals("Garden hose 20 m", names(views.brandRecycler).get(0));
        assertEquals("Chef knife", names(views.featuredRecycler).get(0));
        assertEquals(Arrays.asList("Floor lamp", "Desk lamp"), names(views.shopRecycler));
        assertEquals(3, views.productGridRecycler.getAdapter().getItemCount());
        // a row's image arrives from the server through Glide
        ImageView image = firstRow(views.categoryRecycler).findViewById(R.id.imageView);
        // Glide loads the image asynchronously, so the ImageView's drawable is polled until it is
        // set.
        assertTrue(Shop.waitFor(() -> image.getDrawable() != null));
        assertTrue(Shop.waitFor(() -> views.topBannerSlider.getVisibility() == View.VISIBLE && views.bottomBannerSlider.getVisibility() == View.VISIBLE));
        // the special-offer countdown runs to the server's end date
        View timer = activity.findViewById(R.id.mainlayout_timer);
        assertTrue(Shop.waitFor(() -> timer.getVisibility() == View.VISIBLE));
        // A day count above 365 shows that the countdown is computed from the server's end date
        // and that this date is over a year away.
        assertTrue(Integer.parseInt(((TextView) activity.findViewById(R.id.days)).getText().toString()) > 365);
        // SetToken's reply keeps the stored token
        assertEquals(token, AppUtils.getToken(activity));
    }

    @Test
    public void homeClicksOpenProductCategoryAndList() throws Exception {
        signIn();
        Profile2Activity activity = open(intent());
        HomeViews views = home(activity);

        firstRow(views.categoryRecycler).performClick();
        Intent product = Shop.started(activity);
        assertEquals(SingleProductActivity.class.getName(), product.getComponent().getClassName());
        // Tapping the first category-list product, "Floor lamp", must open its detail screen with
        // product id 106.
        assertEquals(106, product.getIntExtra("IdProduct", 0));

        firstRow(views.productGridRecycler).performClick();
        Intent category = Shop.started(activity);
        assertEquals(ChildCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(1, category.getIntExtra("IdCategory", 0));

        views.firstLabel.performClick();
        assertEquals(QickproductActivity.class.getName(), Shop.started(activity).getComponent().getClassName());
        views.viewAllLabel.performClick();
        assertEquals(Uri.parse("https://developer.example"), Shop.started(activity).getData());
    }

    @Test
    public void tabsShowTheirPages() throws Exception {
        // A fixed number is used here instead of signIn() so that the account tab can be checked
        // for it below.
        String token = Shop.signIn("09121234501");
        PassViewModel favorite = Shop.pass(token);
        favorite.setId_cat("103");
        // The favourite (product 103), the basket item (101) and the order are created through the
        // API before the activity opens, so the tabs have data to show; the order id comes back in
        // the reply's getId_cat.
        Shop.api().SetFavority(favorite).execute();
        PassViewModel add = Shop.pass(token);
        add.setId_cat("101");
        Shop.api().AddBasketProduct(add).execute();
        PassViewModel order = Shop.pass(token);
        order.setIdShipping(1);
        order.setIdPayment(1);
        String orderId = Shop.api().AddOrder(order).execute().body().getId_cat();
        Profile2Activity activity = open(intent());
        assertTrue(page(activity) instanceof HomeFragment);

        // Menu positions map to tabs: 2 shows categories, 3 favourites, 4 orders and 0 the
        // account.
        activity.bottomNav.setSelectedItemId(activity.bottomNav.getMenu().getItem(2).getItemId());
        // The waitFor call with a never-true condition and a zero limit, whose result is ignored,
        // only lets queued work such as the tab switch run before page() is read.
        Shop.waitFor(() -> false, 0);
        assertTrue(page(activity) instanceof PageThreeFragment);
        assertTrue(Shop.waitFor(() -> Shop.texts(page(activity).getView()).containsAll(Arrays.asList("Kitchen", "Home", "Garden"))));

        activity.bottomNav.setSelectedItemId(activity.bottomNav.getMenu().getItem(3).getItemId());
        Shop.waitFor(() -> false, 0);
        PageFourFragment favorites = (PageFourFragment) page(activity);
        assertTrue(Shop.waitFor(() -> Shop.texts(favorites.getView()).contains("Chef knife")));

        activity.bottomNav.setSelectedItemId(activity.bottomNav.getMenu().getItem(4).getItemId());
        Shop.waitFor(() -> false, 0);
        PageFiveFragment orders = (PageFiveFragment) page(activity);
        assertTrue(Shop.waitFor(() -> Shop.texts(orders.getView()).contains(orderId)));

        activity.bottomNav.setSelectedItemId(activity.bottomNav.getMenu().getItem(0).getItemId());
        Shop.waitFor(() -> false, 0);
        assertTrue(page(activity) instanceof AccountFragment);
        assertTrue(Shop.texts(page(activity).getView()).contains("09121234501"));
        // a new user is a single customer: no price list
        assertTrue(Shop.texts(page(activity).getView()).contains("مشتری تکی"));
        // For a single customer the price-list entry rund is hidden; the next test shows it active
        // for a wholesale customer.
        assertEquals(View.GONE, page(activity).getView().findViewById(R.id.rund).getVisibility());
    }

    @Test
    public void aWholesaleCustomersAccountTabOpensThePriceList() throws Exception {
        // This user is signed in through the app's own screens, and the intent those screens end
        // with opens the activity.
        Profile2Activity activity = open(Shop.signInThroughScreens("09160000001"));
        activity.bottomNav.setSelectedItemId(activity.bottomNav.getMenu().getItem(0).getItemId());
        Shop.waitFor(() -> false, 0);
        View tab = page(activity).getView();
        assertTrue(Shop.texts(tab).contains("مشتری عمده"));
        tab.findViewById(R.id.rund).performClick();
        Intent list = Shop.started(activity);
        assertEquals(Intent.ACTION_VIEW, list.getAction());
        // The price-list entry opens a view intent whose URL ends with the price-list path.
        assertTrue(list.getDataString(), list.getDataString().endsWith("indexpricelist"));
    }

    @Test
    public void idPageChoosesTheFirstPage() throws Exception {
        signIn();
        // IdPage 1 starts on the account tab, and IdPage 5 below starts on the orders tab.
        assertTrue(page(open(intent().putExtra("IdPage", 1))) instanceof AccountFragment);
        // a new user has no orders: the empty view
        PageFiveFragment orders = (PageFiveFragment) page(open(intent().putExtra("IdPage", 5)));
        // A new user has no orders, so the orders list gets the MultiTypeAdapter2 empty view
        // instead of an order adapter.
        assertTrue(Shop.waitFor(() -> orders.recyclerView.getAdapter() instanceof MultiTypeAdapter2));

        // IdPage 6 starts on home, shows the success toast and a status dialog whose button
        // dismisses it; IdPage 7 below also starts on home but shows the connection-error toast.
        Profile2Activity ordered = open(intent().putExtra("IdPage", 6));
        assertTrue(page(ordered) instanceof HomeFragment);
        assertEquals("سفارش شما با موفقیت ثبت شد.", ShadowToast.getTextOfLatestToast());
        Dialog status = ShadowDialog.getLatestDialog();
        assertTrue(status.isShowing());
        status.findViewById(R.id.dialog_button).performClick();
        assertFalse(status.isShowing());

        Profile2Activity failed = open(intent().putExtra("IdPage", 7));
        assertTrue(page(failed) instanceof HomeFragment);
        assertEquals("خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentStatusInTheLaunchUriShowsItsDialog() throws Exception {
        signIn();
        String failed = "پرداخت با خطا مواجه شد در صورت برگشت نشدن مبلغ به حساب شما تا ساعتی دیگر با پشتیبانی تماس بگیرید";
        String unknown = "پرداخت با خطا مواجه شد  با پشتیبانی تماس بگیرید";
        // The Status query parameter of the launch URI picks the dialog: -1 shows the first
        // message, 0 the second, and any other value shows neither.
        open(intent().setData(Uri.parse("shop://pay?Status=-1")));
        assertTrue(dialog(failed).isShowing());
        assertNull(dialog(unknown));

        open(intent().setData(Uri.parse("shop://pay?Status=0")));
        AlertDialog shown = dialog(unknown);
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button dismisses the dialog, which may happen after the click returns, so
        // the test polls for it.
        assertTrue(Shop.waitFor(() -> !shown.isShowing()));

        // any other status shows neither
        ShadowDialog.reset();
        // Dialogs from the earlier launches are cleared first, because they would otherwise still
        // count as shown.
        open(intent().setData(Uri.parse("shop://pay?Status=1")));
        assertNull(dialog(failed));
        assertNull(dialog(unknown));
    }

    @Test
    public void refreshInfoStoresTheServersProfileOrSignsAStaleUserOut() throws Exception {
        String mobile = signIn();
        Context context = RuntimeEnvironment.getApplication();
        Profile2Activity activity = open(intent());
        // the server's sign-up gift
        assertTrue(Shop.waitFor(() -> context.getSharedPreferences("GiftCredits", 0).getFloat("GiftCredits", 0) == 20000f));
        assertEquals(mobile, context.getSharedPreferences("Mobile", 0).getString("Mobile", ""));

        // With a token the server does not know, the profile call fails; the activity then starts
        // SpaleshScreen and clears the stored mobile. The "x" default tells a cleared value apart
        // from a missing one.
        AppUtils.setToken(context, "unknown-token");
        Profile2Activity stale = open(intent());
        assertTrue(Shop.waitFor(() -> Shop.peek(stale) != null && SpaleshScreen.class.getName().equals(Shop.peek(stale).getComponent().getClassName())));
        assertEquals("", context.getSharedPreferences("Mobile", 0).getString("Mobile", "x"));
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        signIn();
        Profile2Activity activity = open(intent());
        // The drawer's list is held in a static field of ResponseCallback, set while the activity
        // builds its drawer.
        RecyclerView drawer = ResponseCallback.recyclerView;
        drawer.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 600, 4000);
        List<String> entries = Shop.texts(drawer);
        assertEquals(Arrays.asList("خانه", "دسته بندی ها", "پروفایل کاربری", "سبد خرید", "سفارشات من"), entries.subList(0, 5));

        // The child index is taken from the position of the entry's text, which matches only while
        // each drawer row yields exactly one text.
        drawer.getChildAt(entries.indexOf("سبد خرید")).performClick();
        assertEquals(BasketBuyActivity.class.getName(), Shop.started(activity).getComponent().getClassName());
        drawer.getChildAt(entries.indexOf("سفارشات من")).performClick();
        assertEquals(OrderrActivity.class.getName(), Shop.started(activity).getComponent().getClassName());
        drawer.getChildAt(entries.indexOf("پروفایل کاربری")).performClick();
        Intent profile = Shop.started(activity);
        assertEquals(Profile2Activity.class.getName(), profile.getComponent().getClassName());
        // The profile entry reopens this activity with IdPage 1, the account tab.
        assertEquals(1, profile.getIntExtra("IdPage", 0));
    }

    @Test
    public void optionsMenuOpensSearchAndCart() throws Exception {
        signIn();
        Profile2Activity activity = open(intent());
        // Profile2Activity.menu is set when the options menu is created, which happens after
        // setup, so the test waits for it.
        assertTrue(Shop.waitFor(() -> Profile2Activity.menu != null));
        activity.onOptionsItemSelected(Profile2Activity.menu.findItem(R.id.favorite_view));
        assertEquals(SearchViewActivity.class.getName(), Shop.started(activity).getComponent().getClassName());
        activity.onOptionsItemSelected(app.badge.CartItem.of(Profile2Activity.menu));
        assertEquals(BasketBuyActivity.class.getName(), Shop.started(activity).getComponent().getClassName());
    }

    @Test
    public void cartBadgeShowsTheBasketCount() throws Exception {
        String token = Shop.signIn("09121234502");
        PassViewModel add = Shop.pass(token);
        add.setId_cat("103");
        add.setTedad(3);
        // The server replies with status -1 to this add of three units of product 103.
        assertEquals(-1, Shop.api().AddBasketProduct(add).execute().body().getStatus());

        Profile2Activity activity = open(intent());
        assertTrue(Shop.waitFor(() -> MainShopActivity.cartCount == 3));
        MenuItem cart = app.badge.CartItem.of(Profile2Activity.menu);
        // Three items in the basket set cartCount to 3 and draw the badge as a LayerDrawable on
        // the cart icon; resetCartBadge sets the count to 0 and removes that icon.
        assertTrue(cart.getIcon() instanceof LayerDrawable);

        MainShopActivity.resetCartBadge(activity);
        assertEquals(0, MainShopActivity.cartCount);
        assertFalse(cart.getIcon() instanceof LayerDrawable);
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeLeaving() throws Exception {
        signIn();
        Profile2Activity activity = open(intent());
        // The drawer is opened without animation on the same edge that isDrawerOpen checks below.
        MainShopActivity.drawerLayout.openDrawer(8388613, false);
        activity.onBackPressed();
        // the drawer slides shut over the frames Robolectric doesn't draw
        for (int frame = 0; frame < 60; frame++) {
            MainShopActivity.drawerLayout.computeScroll();
            Shop.advance(16);
        }
        assertFalse(MainShopActivity.drawerLayout.isDrawerOpen(8388613));

        // With the drawer closed, back no longer leaves at once: it shows the exit confirmation
        // dialog, and the activity keeps running.
        activity.onBackPressed();
        AlertDialog exit = dialog("آیا می خواهید از اپلیکیشن خارج شوید؟");
        assertTrue(exit.isShowing());
        // the app's icon is the dialog's icon, not its title
        assertFalse(Shop.texts(exit.getWindow().getDecorView()).toString().contains("ic_launcher"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void accountEntriesOpenTheirScreensAndSignOutClearsTheUser() throws Exception {
        signIn();
        Profile2Activity activity = open(intent().putExtra("IdPage", 1));
        View account = page(activity).getView();
        // The orders entry opens CreditGifActivity, and clickInfo below opens a view intent with a
        // web link.
        account.findViewById(R.id.orders).performClick();
        assertEquals(CreditGifActivity.class.getName(), Shop.started(activity).getComponent().getClassName());
        account.findViewById(R.id.clickInfo).performClick();
        assertEquals(Uri.parse("https://tv.store.example"), Shop.started(activity).getData());

        account.findViewById(R.id.clickSearch2).performClick();
        // Confirming the sign-out dialog clears the token, starts SpaleshScreen with
        // FLAG_ACTIVITY_CLEAR_TASK so back cannot return to this screen, and finishes the
        // activity.
        dialog("آیا تمایل به خروج از حساب دارید؟").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Shop.waitFor(() -> Shop.peek(activity) != null));
        Intent splash = Shop.started(activity);
        assertEquals(SpaleshScreen.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", AppUtils.getToken(activity));
        assertTrue(activity.isFinishing());
    }
}
