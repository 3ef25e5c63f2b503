/*
 * Drives the order, invoice, payment, status, basket and sepan screens under Robolectric against
 * the test server reached through Shop. Each test first builds its server state directly through
 * the API: userWithBasket signs in a fresh user and adds one product, and placeOrder turns that
 * basket into an order or an invoice. The test then opens a screen with open and reads its list
 * through rows, which lays the list out so its row texts can be read. Where the server state
 * changes after a screen has loaded, such as through markPaid, the test keeps the old adapter and
 * waits until a reload replaces it before reading again.
 */
package com.valrinix.lannelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Activities.AddressBuyBasketActivity;
import com.valrinix.lannelin.Activities.FaktorActivity;
import com.valrinix.lannelin.Activities.FaktorPaymentActivity;
import com.valrinix.lannelin.Activities.InfoFaktorActivity;
import com.valrinix.lannelin.Activities.InfoStatusActivity;
import com.valrinix.lannelin.Activities.OrderrActivity;
import com.valrinix.lannelin.Activities.OrderrCustomerActivity;
import com.valrinix.lannelin.Activities.ProductOrderActivity;
import com.valrinix.lannelin.Activities.Profile2Activity;
import com.valrinix.lannelin.Activities.ReportBasketActivity;
import com.valrinix.lannelin.Activities.ReportBasketActivity2;
import com.valrinix.lannelin.Activities.ReportOrderActivity;
import com.valrinix.lannelin.Activities.ReportSepanActivity;
import com.valrinix.lannelin.Activities.SaveBuyActivity;
import com.valrinix.lannelin.Activities.TrustSipasActivity;
import com.valrinix.lannelin.Activities.UserWebSipasActivity;
import com.valrinix.lannelin.Activities.WhatsSepanActivity;
import com.valrinix.lannelin.Model.PassViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.callbacks.ResponseCallback;
import utils.AppUtils;

/** Orders, invoices, their payment and status, and the basket and sepan reports. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Shared by every test in the class and raised before each sign-in, so each test gets a new
     * mobile number. theMarketersDrawerOpensTheirCustomersOrders reads it without raising it to
     * address the user that userWithBasket has just made.
     */
    private static int users;

    /** A new user with one product in the basket; returns the token. */
    private static String userWithBasket() throws Exception {
        // The counter is zero-padded to seven digits after the prefix, so the third user signs in
        // as 09140000003.
        String token = Shop.signIn(String.format("0914%07d", ++users));
        PassViewModel add = Shop.pass(token);
        add.setId_cat("103");
        add.setTedad(1);
        // Every successful API call in this class is checked against status -1, so a refused add
        // stops the test here instead of in a later list assertion.
        assertEquals(-1, Shop.api().AddBasketProduct(add).execute().body().getStatus());
        return token;
    }

    /** Places the basket as ReportBasketPaymentActivity.submitOrder does; payment 2 is an invoice. */
    private static int placeOrder(String token, int payment) throws Exception {
        // placeOrder builds its request from the user's token, so the basket that userWithBasket
        // filled is the one that gets placed.
        PassViewModel order = Shop.pass(token);
        order.setState("Tehran");
        order.setCity("Tehran");
        order.setPost_code("1234567890");
        order.setAddress("12 Azadi St");
        // The optional fields are set to empty strings rather than left unset.
        order.setName("");
        order.setFamily("");
        order.setDescriptin("");
        order.setCoupon("");
        order.setId_cat("");
        order.setIdPayment(payment);
        order.setIdAddress(0);
        order.setIdShipping(1);
        // Payment 2 goes to AddFaktorOrder and any other value goes to AddOrder. Both replies are
        // checked the same way.
        PassViewModel reply = (payment == 2 ? Shop.api().AddFaktorOrder(order) : Shop.api().AddOrder(order)).execute().body();
        assertEquals(-1, reply.getStatus());
        // The new order's id comes back as text in id_cat. A reply whose id is not numeric fails
        // here with NumberFormatException.
        return Integer.parseInt(reply.getId_cat());
    }

    /**
     * An orderId of 0 adds no IdOrder extra, which is how the list screens are opened. setup()
     * takes the activity through create, start and resume, so its first request is already sent
     * when this returns.
     */
    private static <T extends Activity> T open(Class<T> type, int orderId) {
        Intent intent = new Intent();
        if (orderId != 0) {
            intent.putExtra("IdOrder", orderId);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the list holds an adapter and returns its rows' texts, laid out. */
    private static List<String> rows(RecyclerView list) {
        // The message is what a failure reports if no adapter ever arrives.
        assertTrue("the list was filled", Shop.waitFor(() -> list.getAdapter() != null));
        // A RecyclerView creates no child rows until it is measured and laid out. A fixed 1080 by
        // 1920 frame binds the rows that fit in that height, and only those rows appear in the
        // returned texts.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Shop.texts(list);
    }

    @Test
    public void ordersListShowsPlacedOrderAndOpensIt() throws Exception {
        // Payment 1 places a plain order. This is the user's only order, so the first child row is
        // the one clicked below.
        int id = placeOrder(userWithBasket(), 1);
        OrderrActivity activity = open(OrderrActivity.class, 0);
        List<String> texts = rows(activity.views.recyclerView);
        assertTrue(texts.toString(), texts.contains(String.valueOf(id)));
        // The pending status text is expected next to the new id.
        assertTrue(texts.toString(), texts.contains("در انتظار"));
        activity.views.recyclerView.getChildAt(0).performClick();
        Intent next = Shop.started(activity);
        assertEquals(InfoFaktorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("IdOrder", 0));
    }

    @Test
    public void theMarketersDrawerOpensTheirCustomersOrders() throws Exception {
        int id = placeOrder(userWithBasket(), 1);
        // A second account signs in through the real screens. Its token is then read back from
        // AppUtils, and the returned intent is reused to open the profile twice.
        Intent main = Shop.signInThroughScreens("09160000002");
        PassViewModel customer = Shop.pass(AppUtils.getToken(RuntimeEnvironment.getApplication()));
        // The mobile reuses the current counter without raising it, which registers the user from
        // userWithBasket as this account's customer.
        customer.setMobile(String.format("0914%07d", users));
        customer.setAddress("7 Bazaar St");
        assertEquals(-1, Shop.api().AddCustomer(customer).execute().body().getStatus());
        // the first opening stores the role; the drawer is built from it at the next
        Robolectric.buildActivity(Profile2Activity.class, main).setup();
        // The profile saves the role asynchronously, so the test waits until status_group2 holds 2
        // before opening the screen a second time.
        assertTrue(Shop.waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("status_group2", 0).getInt("status_group2", 0) == 2));
        Profile2Activity again = Robolectric.buildActivity(Profile2Activity.class, main).setup().get();
        // The drawer list is reached through the static ResponseCallback.recyclerView. The
        // position of the entry's text in the rows is used as its child index, which only holds
        // while every entry fits in the laid-out height.
        List<String> entries = rows(ResponseCallback.recyclerView);
        ResponseCallback.recyclerView.getChildAt(entries.indexOf("سفارشات مشتریان من")).performClick();
        // The customers' orders screen is built from the exact intent that the drawer click
        // started.
        OrderrCustomerActivity activity = Robolectric.buildActivity(OrderrCustomerActivity.class, Shop.started(again)).setup().get();
        assertTrue(rows(activity.views.recyclerView).contains(String.valueOf(id)));
        activity.views.recyclerView.getChildAt(0).performClick();
        assertEquals(id, Shop.started(activity).getIntExtra("IdOrder", 0));
    }

    @Test
    public void invoiceListShowsUnpaidInvoicesThenThePaidOnes() throws Exception {
        String token = userWithBasket();
        // The first basket becomes a plain order. A second product, 101, is then added and placed
        // as an invoice, so the invoice list can be checked to hold one entry and not the other.
        int order = placeOrder(token, 1);
        PassViewModel add = Shop.pass(token);
        add.setId_cat("101");
        add.setTedad(1);
        Shop.api().AddBasketProduct(add).execute();
        int invoice = placeOrder(token, 2);
        FaktorActivity activity = open(FaktorActivity.class, 0);
        List<String> texts = rows(activity.views.recyclerView);
        // Exactly one row: the invoice. The earlier plain order must not appear.
        assertEquals(1, activity.views.recyclerView.getAdapter().getItemCount());
        assertTrue(texts.toString(), texts.contains(String.valueOf(invoice)));
        assertFalse("the loading dialog closed", activity.views.adapter.isShowing());
        assertFalse(texts.toString(), texts.contains(String.valueOf(order)));

        // the list opens on the unpaid ones; once paid, the invoice shows under the paid filter
        Shop.server().markPaid(invoice);
        // The current adapter is kept so the wait below can tell when the filter's reload has
        // replaced it.
        RecyclerView.Adapter unpaid = activity.views.recyclerView.getAdapter();
        // linearLayout opens the filter dialog. dialog_option1 is the paid filter, as the header
        // text confirms.
        activity.views.linearLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_option1).performClick();
        assertEquals("پرداخت شده ها", activity.views.textView.getText().toString());
        assertTrue(Shop.waitFor(() -> activity.views.recyclerView.getAdapter() != unpaid));
        texts = rows(activity.views.recyclerView);
        assertTrue(texts.toString(), texts.contains(String.valueOf(invoice)) && texts.contains("در حال پردازش"));
        activity.views.linearLayout.performClick();
        // After markPaid no unpaid invoice remains, so option2 ends on MultiTypeAdapter2.
        // newUserHasEmptyLists shows that this adapter is what a screen installs when its list is
        // empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_option2).performClick();
        assertTrue(Shop.waitFor(() -> activity.views.recyclerView.getAdapter() instanceof MultiTypeAdapter2));
    }

    @Test
    public void orderFilterShowsTheOrdersInTheChosenState() throws Exception {
        // The order is paid before the screen opens, so it only shows under a filter that includes
        // paid orders.
        int id = placeOrder(userWithBasket(), 1);
        Shop.server().markPaid(id);
        OrderrActivity activity = open(OrderrActivity.class, 0);
        rows(activity.views.recyclerView);
        activity.views.linearLayout.performClick();
        // dialog_option3 sets categoryId to "A3" and yields an empty list for this user.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_option3).performClick();
        assertEquals("A3", activity.categoryId);
        assertTrue(Shop.waitFor(() -> activity.views.recyclerView.getAdapter() instanceof MultiTypeAdapter2));
        activity.views.linearLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_option1).performClick();
        assertEquals("سفارشات در حال پردازش/ارسال شده", activity.views.textView.getText().toString());
        // The wait ends once the list no longer holds the empty-list adapter, meaning the option1
        // results arrived.
        assertTrue(Shop.waitFor(() -> !(activity.views.recyclerView.getAdapter() instanceof MultiTypeAdapter2)));
        List<String> texts = rows(activity.views.recyclerView);
        assertTrue(texts.toString(), texts.contains(String.valueOf(id)) && texts.contains("در حال پردازش"));
    }

    @Test
    public void invoiceShowsTheOrderAndOpensItsScreens() throws Exception {
        int id = placeOrder(userWithBasket(), 1);
        InfoFaktorActivity activity = open(InfoFaktorActivity.class, id);
        // The screen loads the order asynchronously, so the other fields are only read after the
        // order id text has appeared.
        assertTrue(Shop.waitFor(() -> activity.views.orderIdText.getText().toString().equals(String.valueOf(id))));
        assertEquals("12 Azadi St", activity.views.addressText.getText().toString());
        assertEquals("در انتظار پرداخت", activity.views.paymentText.getText().toString());
        // The pay card is shown only while the order is unpaid.
        // paidResultFromTheBankLinkShowsThePaidInvoice checks that it is gone once the order is
        // paid.
        assertEquals(View.VISIBLE, activity.views.cardView.getVisibility());
        assertEquals("ثبت سفارش", activity.views.shippingText.getText().toString());
        activity.views.cardView.performClick();
        // Each click's started intent is collected right after that click, before the next click,
        // so each target is matched to its own view.
        Intent pay = Shop.started(activity);
        activity.views.totalText.performClick();
        Intent report = Shop.started(activity);
        activity.views.discountText.performClick();
        Intent status = Shop.started(activity);
        assertEquals(FaktorPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(ReportOrderActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(InfoStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(id, status.getIntExtra("IdOrder", 0));
    }

    @Test
    public void paidResultFromTheBankLinkShowsThePaidInvoice() throws Exception {
        int id = placeOrder(userWithBasket(), 1);
        Shop.server().markPaid(id);
        // This is a bank return link carrying IdOrder and Status. Status=1 gives the success
        // toast, and the screen then reloads the order that markPaid already settled.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/pay?IdOrder=" + id + "&Status=1"));
        InfoFaktorActivity activity = Robolectric.buildActivity(InfoFaktorActivity.class, intent).setup().get();
        assertEquals("پرداخت با موفقیت انجام شد", ShadowToast.getTextOfLatestToast());
        assertTrue(Shop.waitFor(() -> activity.views.paymentText.getText().toString().equals("پرداخت شده")));
        // The code shown is 100000 plus the order id, so order 7 shows "100007".
        assertEquals(String.valueOf(100000 + id), activity.views.codeText.getText().toString());
        assertEquals(View.GONE, activity.views.cardView.getVisibility());
    }

    @Test
    public void failedResultFromTheBankLinkLeavesTheInvoiceUnpaid() throws Exception {
        int id = placeOrder(userWithBasket(), 1);
        // Status=0 gives the failure toast, and the payment text stays at the unpaid state.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/pay?IdOrder=" + id + "&Status=0"));
        InfoFaktorActivity activity = Robolectric.buildActivity(InfoFaktorActivity.class, intent).setup().get();
        assertEquals("پرداخت موفق نبود", ShadowToast.getTextOfLatestToast());
        assertTrue(Shop.waitFor(() -> activity.views.paymentText.getText().toString().equals("در انتظار پرداخت")));
    }

    @Test
    public void unpaidInvoiceIsPaidOnlineAtTheBank() throws Exception {
        // Payment 2 places the order as an invoice, which is what this payment screen is opened
        // for.
        int id = placeOrder(userWithBasket(), 2);
        FaktorPaymentActivity activity = open(FaktorPaymentActivity.class, id);
        // the order's line, and the amount to pay: 250,000 and 60,000 shipping
        assertEquals(Arrays.asList("Chef knife", "250,000", "1", "Total", "310,000"), rows(activity.views.recyclerView));
        assertEquals("پرداخت آنلاین فاکتور", activity.views.statusText.getText().toString());
        activity.views.statusText.performClick();
        // The button starts a view intent whose data is the bank address, carrying the order id in
        // order_id.
        Uri bank = Shop.started(activity).getData();
        assertEquals(String.valueOf(id), bank.getQueryParameter("order_id"));
        // The bank page is fetched over the network. The \A delimiter returns the whole stream as
        // a single token, so contains() searches the full page.
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(bank.toString()).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("is not paid"));
        }
    }

    @Test
    public void paidInvoiceIsRefusedFromCredit() throws Exception {
        int id = placeOrder(userWithBasket(), 2);
        Shop.server().markPaid(id);
        FaktorPaymentActivity activity = open(FaktorPaymentActivity.class, id);
        // Once the invoice is paid, the button text changes to pay from credit. Clicking it ends
        // in the payment-error toast.
        assertTrue(Shop.waitFor(() -> activity.views.statusText.getText().toString().equals("پرداخت از اعتبارات")));
        activity.views.statusText.performClick();
        assertTrue(Shop.waitFor(() -> "خطا در پرداخت".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void statusHistoryGrowsOnPullToRefresh() throws Exception {
        int id = placeOrder(userWithBasket(), 1);
        InfoStatusActivity activity = open(InfoStatusActivity.class, id);
        List<String> texts = rows(activity.views.recyclerView);
        assertTrue(texts.toString(), texts.contains("Waiting for payment"));
        // Before payment, the history holds exactly one row, the waiting one.
        assertEquals(1, activity.views.recyclerView.getAdapter().getItemCount());
        Shop.server().markPaid(id);
        RecyclerView.Adapter before = activity.views.recyclerView.getAdapter();
        // the pull: the layout hands it to its handler (its header animation never settles here)
        ((in.srain.cube.views.ptr.PtrHandler) org.robolectric.util.ReflectionHelpers.getField(activity.views.refreshLayout, "mPtrHandler"))
                .onRefreshBegin(activity.views.refreshLayout);
        // The reload replaces the adapter. Waiting on that change keeps the stale list from being
        // read.
        assertTrue(Shop.waitFor(() -> activity.views.recyclerView.getAdapter() != before));
        assertTrue(rows(activity.views.recyclerView).contains("Paid"));
    }

    @Test
    public void orderReportListsItsProductsToBuyAgain() throws Exception {
        int id = placeOrder(userWithBasket(), 1);
        ReportOrderActivity activity = open(ReportOrderActivity.class, id);
        // The report lists the order's single line from userWithBasket: name, price and quantity.
        assertEquals(Arrays.asList("Chef knife", "250,000", "1"), rows(activity.orderViews.recyclerView));
        // statusText opens the product list for this same order.
        activity.orderViews.statusText.performClick();
        Intent next = Shop.started(activity);
        assertEquals(ProductOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("IdOrder", 0));
    }

    @Test
    public void productsOfAnOrderAreListedForSale() throws Exception {
        int id = placeOrder(userWithBasket(), 1);
        ProductOrderActivity activity = open(ProductOrderActivity.class, id);
        // This screen keeps its views in a field spelled Views.
        assertTrue(rows(activity.Views.recyclerView).contains("Chef knife"));
        assertEquals(1, activity.Views.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void basketReportsListTheBasketAndGoOn() throws Exception {
        userWithBasket();
        // Both report screens read the same basket that userWithBasket filled with product 103.
        // Only their button text and their next screen differ.
        ReportBasketActivity first = open(ReportBasketActivity.class, 0);
        assertEquals(Arrays.asList("Chef knife", "250,000", "1"), rows(first.reportState.recyclerView));
        assertEquals("تائید پیش فاکتور", first.reportState.statusText.getText().toString());
        first.reportState.statusText.performClick();
        // Confirming the first report goes on to the address screen.
        assertEquals(AddressBuyBasketActivity.class.getName(), Shop.started(first).getComponent().getClassName());

        ReportBasketActivity2 second = open(ReportBasketActivity2.class, 0);
        assertTrue(rows(second.reportState.recyclerView).contains("Chef knife"));
        assertEquals("نهایی کردن خرید", second.reportState.statusText.getText().toString());
        second.reportState.statusText.performClick();
        // Finishing the second report goes on to SaveBuyActivity.
        assertEquals(SaveBuyActivity.class.getName(), Shop.started(second).getComponent().getClassName());
    }

    @Test
    public void sepanReportListsUnpaidInvoices() throws Exception {
        // Only an invoice, placed with payment 2, makes an unpaid row in the sepan report.
        int id = placeOrder(userWithBasket(), 2);
        ReportSepanActivity activity = open(ReportSepanActivity.class, 0);
        // The row reads "Order <id>" and the invoice total, 250,000 plus 60,000 shipping.
        assertEquals(Arrays.asList("Order " + id, "310,000"), rows(activity.sepanViews.recyclerView));
    }

    @Test
    public void whatsSepanShowsItsText() {
        WhatsSepanActivity activity = open(WhatsSepanActivity.class, 0);
        assertTrue(Shop.texts(activity.getWindow().getDecorView()).contains("سپان چیست؟"));
        // The status bar colour has to match the color91dardColor2 resource.
        assertEquals(activity.getColor(R.color.color91dardColor2), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void trustSipasShowsTheServerText() throws Exception {
        Shop.signIn(String.format("0914%07d", ++users));
        TrustSipasActivity activity = open(TrustSipasActivity.class, 0);
        // The title is filled from the server reply, so the test waits until it starts with
        // "Sepan".
        assertTrue(Shop.waitFor(() -> activity.loadingDialogHolder.titleView.getText().toString().startsWith("Sepan")));
    }

    @Test
    public void userWebSipasSendsTheSignInAfterConfirming() throws Exception {
        Shop.signIn(String.format("0914%07d", ++users));
        UserWebSipasActivity activity = open(UserWebSipasActivity.class, 0);
        activity.sipasHolder.titleView.performClick();
        // Clicking the title must open a dialog. The send only happens after its positive button
        // is pressed.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Shop.waitFor(() -> "نام کاربری و رمز عبور روی تلفن شما ارسال شد".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void newUserHasEmptyLists() throws Exception {
        Shop.signIn(String.format("0914%07d", ++users));
        OrderrActivity orders = open(OrderrActivity.class, 0);
        FaktorActivity invoices = open(FaktorActivity.class, 0);
        ReportSepanActivity sepan = open(ReportSepanActivity.class, 0);
        ReportBasketActivity basket = open(ReportBasketActivity.class, 0);
        // All four screens load in parallel, and each must end on the empty-list adapter.
        assertTrue(Shop.waitFor(() -> orders.views.recyclerView.getAdapter() instanceof MultiTypeAdapter2
                && invoices.views.recyclerView.getAdapter() instanceof MultiTypeAdapter2
                && sepan.sepanViews.recyclerView.getAdapter() instanceof MultiTypeAdapter2
                && basket.reportState.recyclerView.getAdapter() instanceof MultiTypeAdapter2));
    }

    @Test
    public void unreachableServerShowsTheConnectionToast() throws Exception {
        int id = placeOrder(userWithBasket(), 1);
        // The default ProxySelector is global to the JVM. It is saved here and restored in finally
        // so later tests can reach the server again.
        java.net.ProxySelector direct = java.net.ProxySelector.getDefault();
        // no route to the server: every request goes to a proxy port nobody listens on
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public List<java.net.Proxy> select(java.net.URI uri) {
                // Port 9 on the loopback address is used as the proxy, so every connection fails.
                return java.util.Collections.singletonList(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
            }
        });
        try {
            String error = "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.";
            // Every screen here that loads an order gets the same id, including the list screens
            // that ignore it.
            for (Class<? extends Activity> type : java.util.Arrays.asList(OrderrActivity.class, FaktorActivity.class,
                    FaktorPaymentActivity.class, InfoStatusActivity.class, ReportOrderActivity.class, ReportSepanActivity.class)) {
                // The toast is reset so the previous screen's error toast cannot satisfy this
                // screen's wait.
                ShadowToast.reset();
                Activity activity = open(type, id);
                assertTrue(type.getSimpleName(), Shop.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast())));
                // Apart from the toast, no text anywhere in the window may show the order id.
                assertFalse(type.getSimpleName(), Shop.texts(activity.getWindow().getDecorView()).contains(String.valueOf(id)));
            }
        } finally {
            java.net.ProxySelector.setDefault(direct);
        }
    }
}
