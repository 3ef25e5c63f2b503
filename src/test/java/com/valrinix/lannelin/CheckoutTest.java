/*
 * Walks the checkout screens under Robolectric against the test server, with a fresh signed-in
 * buyer per test. Tests fill the basket, addresses or favorites through the API, open a screen
 * with the extras the previous screen would pass, act on it, then check the started intent, the
 * static checkout state in ActivityHelper, toasts and what the server reports afterwards.
 * ActivityHelper's static fields carry the chosen address, zone, shipping, payment, coupon and
 * note from screen to screen, so setUp resets them before each test. next chains one screen into
 * the next. The gateway tests fetch the payment page over HTTP and follow its return link back
 * into the app.
 */
package com.valrinix.lannelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.google.android.material.tabs.TabLayout;
import com.valrinix.lannelin.Activities.BasketBuyActivity;
import com.valrinix.lannelin.Activities.ReportBasketActivity;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;

import android.graphics.Color;
import android.widget.EditText;
import com.isapanah.awesomespinner.AwesomeSpinner;
import com.valrinix.lannelin.Activities.AddressBuyBasketActivity;
import com.valrinix.lannelin.Activities.InfoBuyBasketActivity;
import com.valrinix.lannelin.Activities.ModifyBasketBuyActivity;
import com.valrinix.lannelin.Model.AddressViewModel;
import app.adapter.AddressAdapter;
import java.util.Arrays;
import java.util.List;
import com.valrinix.lannelin.Activities.CouponActivity;
import com.valrinix.lannelin.Activities.ReportBasketPaymentActivity;
import com.valrinix.lannelin.Activities.ReportBasketBuyInfoActivity;
import com.valrinix.lannelin.Activities.FaktorActivity;
import app.adapter.FaktorAdapter;
import app.adapter.MultiViewAdapter;
import app.adapter.PaymentHolder;
import app.adapter.RadioViewHolder;
import android.app.Dialog;
import android.net.Uri;
import android.widget.CheckBox;
import com.valrinix.lannelin.Activities.PaymentActivity;
import com.valrinix.lannelin.Activities.Profile2Activity;
import com.valrinix.lannelin.Activities.SaveBuyActivity;
import com.valrinix.lannelin.Activities.ShippingActivity;
import com.valrinix.lannelin.Model.FaktorViewModel;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.MultiTypeAdapter2;
import app.adapter.ProductAdapter;
import app.adapter.ProductAdapter2;
import app.adapter.ProductAdapter3;
import app.adapter.ProductViewHolder4;
import helpers.ActivityHelper;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Static, so the count survives JUnit's new instance for each test, and every buyer() call in
     * the run signs in a phone number no earlier call used.
     */
    private static int users;
    private RegisterAndLoginInterface api;
    /**
     * Set by buyer(); the API helpers here send it with each request, so buyer() must run before
     * them.
     */
    private String token;

    @Before
    public void setUp() {
        api = Shop.api();
        ActivityHelper.addressId = 0;
        ActivityHelper.selectedIndex = -1;
        ActivityHelper.address = "";
        ActivityHelper.state = "";
        ActivityHelper.stateCode = "";
        ActivityHelper.city = "";
        ActivityHelper.postalCode = "";
        ActivityHelper.categoryId = "";
        ActivityHelper.shippingId = 0;
        ActivityHelper.selectedPaymentId = 0;
        ActivityHelper.couponCode = "";
        ActivityHelper.description = "";
        ActivityHelper.discountEnabled = 0;
    }

    /** A new signed-in user whose profile holds a name, as EditProfileLoginCallback leaves it. */
    private void buyer() throws Exception {
        // %07d pads to seven digits. The first call gives 1300001, so the number is 09131300001,
        // the next 09131300002, and so on.
        token = Shop.signIn(String.format("0913%07d", 1300000 + ++users));
        PassViewModel edit = Shop.pass(token);
        edit.setName("Sara");
        edit.setFamily("Karimi");
        api.EditUser(edit).execute();
        // The server has the name after EditUser; the local user name is set too, since the app
        // reads it from there.
        AppUtils.setUserName(RuntimeEnvironment.getApplication(), "Sara_Karimi");
    }

    private void add(int product, int qty) throws Exception {
        PassViewModel add = Shop.pass(token);
        add.setId_cat(String.valueOf(product));
        add.setTedad(qty);
        // Each add must answer status -1 here, so a failed add stops the test before any screen
        // opens.
        assertEquals(-1, api.AddBasketProduct(add).execute().body().getStatus());
    }

    /**
     * Returns null rather than throwing on a missing or different adapter, so it can sit inside a
     * waitFor predicate that polls until the expected class appears.
     */
    private static <T> T adapter(View list, Class<T> type) {
        RecyclerView.Adapter a = ((RecyclerView) list).getAdapter();
        return type.isInstance(a) ? type.cast(a) : null;
    }

    @Test
    public void basketListsItemsWithTotalAndItsTabs() throws Exception {
        buyer();
        add(101, 2);
        add(103, 1);
        PassViewModel fav = Shop.pass(token);
        fav.setId_cat("105");
        api.SetFavority(fav).execute();

        BasketBuyActivity basket = Robolectric.buildActivity(BasketBuyActivity.class).setup().get();
        View list = (View) basket.state.mainList;
        assertTrue(Shop.waitFor(() -> adapter(list, ProductAdapter3.class) != null));
        assertEquals(2, adapter(list, ProductAdapter3.class).getItemCount());
        // Two of 101 at 380000 and one of 103 at 250000: 760000 + 250000 = 1010000, formatted as
        // the app formats prices.
        assertEquals(AppUtils.formatPrice(2 * 380000 + 250000), ((TextView) basket.state.countText).getText().toString());
        assertEquals(View.VISIBLE, ((View) basket.state.actionButton).getVisibility());

        // The first tab is the basket and shows the buy button. Tab 1 holds related products; tab
        // 2 holds the buyer's favorites, here only 105.
        TabLayout tabs = (TabLayout) basket.state.tabs;
        tabs.getTabAt(1).select();
        assertTrue(Shop.waitFor(() -> adapter(list, ProductAdapter2.class) != null));
        // Related: the first basket item's category, less what the basket holds.
        assertEquals(1, adapter(list, ProductAdapter2.class).getItemCount());
        assertEquals(View.GONE, ((View) basket.state.actionButton).getVisibility());

        tabs.getTabAt(2).select();
        assertTrue(Shop.waitFor(() -> adapter(list, ProductAdapter.class) != null));
        // The favorites tab uses ProductAdapter, not ProductAdapter2, so the wait tells the tabs
        // apart by adapter class.
        assertEquals(1, adapter(list, ProductAdapter.class).getItemCount());
    }

    /** The bound row at position i of a list, after laying the list out. */
    private static RecyclerView.ViewHolder row(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        // Laid out at 1080 by 4000 so every row is bound. findViewHolderForAdapterPosition returns
        // null for a row that has not been bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i);
    }

    /**
     * Reads the basket from the server, not the screen. A product that is not in the basket gives
     * 0, which the removal checks rely on.
     */
    private int basketQuantity(int product) throws Exception {
        for (ProductModel p : api.ProductBasket(Shop.pass(token)).execute().body()) {
            if (p.getId() == product) {
                return p.getTedadBasket();
            }
        }
        return 0;
    }

    @Test
    public void basketQuantityChangeAndRemoval() throws Exception {
        buyer();
        add(101, 1);
        add(103, 1);
        BasketBuyActivity basket = Robolectric.buildActivity(BasketBuyActivity.class).setup().get();
        View list = (View) basket.state.mainList;
        TextView total = (TextView) basket.state.countText;
        assertTrue(Shop.waitFor(() -> adapter(list, ProductAdapter3.class) != null));

        // The row's basket button opens the quantity sheet; its counter sets the new quantity.
        ((ProductViewHolder4) row(list, 0)).basketButton.performClick();
        // The quantity sheet is attached inside the basket activity, so its counter and button are
        // found through the activity.
        HorizontalCounter counter = basket.findViewById(R.id.horizontal_counter);
        assertNotNull(counter);
        counter.setCurrentValue(3.0);
        basket.findViewById(R.id.btn_addToCart).performClick();
        assertTrue(Shop.waitFor(() -> "محصول بروزرسانی شد".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(3, basketQuantity(101));
        // After the update the total is 3 × 380000 + 250000 = 1390000. It is polled because the
        // screen recomputes it once the server answers.
        assertTrue(Shop.waitFor(() -> AppUtils.formatPrice(3 * 380000 + 250000).equals(total.getText().toString())));

        // The row's delete button asks first; yes removes the product at the server and here.
        ProductAdapter3 rows = adapter(list, ProductAdapter3.class);
        ((ProductViewHolder4) row(list, 1)).optionButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Shop.waitFor(() -> "با موفقیت حذف شد".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, basketQuantity(103));
        assertEquals(1, rows.getItemCount());
        assertEquals(AppUtils.formatPrice(3 * 380000), total.getText().toString());
    }

    private int saveAddress(String city, String address) throws Exception {
        PassViewModel ad = Shop.pass(token);
        ad.setState("North");
        // The city is also sent as id_cat. The server's reply carries the new address id in id_cat
        // as text, hence parseInt.
        ad.setId_cat(city);
        ad.setCity(city);
        ad.setPost_code("12345");
        ad.setAddress(address);
        return Integer.parseInt(api.AddAddress(ad).execute().body().getId_cat());
    }

    /**
     * Waits until the previous screen has queued a started intent, then takes it, checks its
     * target, and builds that activity from it so the extras carry over.
     */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        assertTrue(Shop.waitFor(() -> Shop.peek(from) != null));
        Intent intent = Shop.started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void addressListChoosesOrAddsAnAddress() throws Exception {
        buyer();
        // A fresh buyer has only this address, so it is row 0.
        int id = saveAddress("Lakeside", "7 Shore Street");
        AddressBuyBasketActivity screen = Robolectric.buildActivity(AddressBuyBasketActivity.class).setup().get();
        View list = screen.screen.recyclerView;
        assertTrue(Shop.waitFor(() -> adapter(list, AddressAdapter.class) != null));
        assertEquals(1, adapter(list, AddressAdapter.class).getItemCount());
        RecyclerView.ViewHolder row = row(list, 0);
        assertTrue(Shop.texts(row.itemView).contains("7 Shore Street"));

        // Choosing the address keeps it for the order and goes on to the order options.
        row.itemView.findViewById(R.id.editButton).performClick();
        Intent chosen = Shop.started(screen);
        assertEquals(ModifyBasketBuyActivity.class.getName(), chosen.getComponent().getClassName());
        assertEquals(id, ActivityHelper.addressId);
        assertEquals("Lakeside", ActivityHelper.city);
        assertEquals("7 Shore Street", ActivityHelper.address);

        // The add button opens the address form for a new address.
        screen.findViewById(R.id.AddButton).performClick();
        Intent add = Shop.started(screen);
        assertEquals(InfoBuyBasketActivity.class.getName(), add.getComponent().getClassName());
        // The default of -1 makes sure the add button really sets IdAddress to 0, the value the
        // form reads as a new address.
        assertEquals(0, add.getIntExtra("IdAddress", -1));
    }

    @Test
    public void addressListWithoutAddressesShowsTheEmptyRow() throws Exception {
        buyer();
        AddressBuyBasketActivity screen = Robolectric.buildActivity(AddressBuyBasketActivity.class).setup().get();
        // With no addresses the list gets the empty-row adapter instead of AddressAdapter.
        assertTrue(Shop.waitFor(() -> adapter(screen.screen.recyclerView, MultiTypeAdapter2.class) != null));
    }

    private InfoBuyBasketActivity addressForm(int addressId) {
        // IdAddress 0 opens an empty form; any other id loads that saved address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoBuyBasketActivity.class).putExtra("IdAddress", addressId);
        InfoBuyBasketActivity form = Robolectric.buildActivity(InfoBuyBasketActivity.class, intent).setup().get();
        // g is the spinner inside AwesomeSpinner. The form is usable only once the zones have
        // filled its adapter.
        assertTrue(Shop.waitFor(() -> ((AwesomeSpinner) form.views.stateSpinner).g.getAdapter() != null));
        return form;
    }

    @Test
    public void addressFormSavesANewAddress() throws Exception {
        buyer();
        InfoBuyBasketActivity form = addressForm(0);
        AwesomeSpinner zones = (AwesomeSpinner) form.views.stateSpinner;
        // The server offers two zones: index 0 is North, index 1 is South.
        assertEquals(2, zones.g.getAdapter().getCount());
        zones.g.setSelection(0);
        // The wait's result is not asserted; the server's saved address below shows whether the
        // zone took.
        Shop.waitFor(() -> form.selectedIndex == 0, 1000);
        ((EditText) form.views.cityEdit).setText("Lakeside");
        ((EditText) form.views.postCodeEdit).setText("54321");
        ((EditText) form.views.addressEdit).setText("9 Pier Road");
        ((View) form.views.submitButton).performClick();

        assertTrue(Shop.waitFor(() -> Shop.peek(form) != null));
        assertEquals(ModifyBasketBuyActivity.class.getName(), Shop.started(form).getComponent().getClassName());
        List<AddressViewModel> saved = api.GetAllAddress(Shop.pass(token)).execute().body();
        assertEquals(1, saved.size());
        assertEquals("9 Pier Road", saved.get(0).getAddress());
        assertEquals("North", saved.get(0).getState());
        assertEquals(saved.get(0).getId(), ActivityHelper.addressId);
        assertEquals("Lakeside", ActivityHelper.city);
        assertEquals("54321", ActivityHelper.postalCode);
        // Choosing the first zone leaves categoryId at "1".
        assertEquals("1", ActivityHelper.categoryId);
    }

    @Test
    public void addressFormRefusesEmptyFieldsAndEditsASavedAddress() throws Exception {
        buyer();
        InfoBuyBasketActivity form = addressForm(0);
        ((EditText) form.views.cityEdit).setText("Lakeside");
        ((View) form.views.submitButton).performClick();
        assertEquals("لطفا آیتم های اجباری را پرکنید", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, ((TextView) form.views.zoneLabel).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) form.views.addressLabel).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) form.views.phoneLabel).getCurrentTextColor());
        // A condition that never holds makes this a fixed 300 ms pause, so a request sent by
        // mistake would have landed before the emptiness check.
        Shop.waitFor(() -> false, 300);
        assertTrue(api.GetAllAddress(Shop.pass(token)).execute().body().isEmpty());

        // A saved address opens filled in, its zone chosen again, and saving keeps its id.
        int id = saveAddress("Southport", "3 Dock Lane");
        // The form for a saved id loads its fields from the server. The test waits for the street
        // text before touching anything.
        InfoBuyBasketActivity edit = addressForm(id);
        assertTrue(Shop.waitFor(() -> "3 Dock Lane".equals(((EditText) edit.views.addressEdit).getText().toString())));
        // The code matches the saved zone against the zones loaded so far: when the address
        // arrives before the zones, the user picks it again.
        if (edit.selectedIndex != 1) {
            ((AwesomeSpinner) edit.views.stateSpinner).g.setSelection(1);
            Shop.waitFor(() -> edit.selectedIndex == 1, 1000);
        }
        // Index 1 is the South zone, which saveAddress does not store; the edit below saves the
        // address with it.
        assertEquals("South", edit.state);
        ((EditText) edit.views.addressEdit).setText("4 Dock Lane");
        ((View) edit.views.submitButton).performClick();
        assertTrue(Shop.waitFor(() -> Shop.peek(edit) != null));
        List<AddressViewModel> saved = api.GetAllAddress(Shop.pass(token)).execute().body();
        assertEquals(1, saved.size());
        // Editing keeps the address id and replaces the street, so there is still one saved
        // address.
        assertEquals(id, saved.get(0).getId());
        assertEquals("4 Dock Lane", saved.get(0).getAddress());
    }

    /** The order options screen for a saved address, reached as the address list opens it. */
    private ModifyBasketBuyActivity optionsFor(String city) throws Exception {
        // The fresh buyer has one address, so it is row 0 of the list below.
        saveAddress(city, "5 Main Street");
        AddressBuyBasketActivity screen = Robolectric.buildActivity(AddressBuyBasketActivity.class).setup().get();
        assertTrue(Shop.waitFor(() -> adapter(screen.screen.recyclerView, AddressAdapter.class) != null));
        row(screen.screen.recyclerView, 0).itemView.findViewById(R.id.editButton).performClick();
        return next(screen, ModifyBasketBuyActivity.class);
    }

    @Test
    public void orderOptionsListShippingAndPaymentsAndGoOn() throws Exception {
        buyer();
        add(101, 1);
        ModifyBasketBuyActivity options = optionsFor("Northtown");
        // The field named basketRecyclerView holds the shipping methods, and productRecyclerView
        // the payments for the chosen method.
        RecyclerView shipping = options.views.basketRecyclerView;
        RecyclerView payments = options.views.productRecyclerView;
        assertTrue(Shop.waitFor(() -> adapter(shipping, FaktorAdapter.class) != null));
        assertEquals("Northtown", options.views.cityText.getText().toString());
        // Northtown has two shipping methods.
        assertEquals(2, adapter(shipping, FaktorAdapter.class).getItemCount());
        // Only the binding matters here: the first row, once bound, is taken as the chosen method.
        row(shipping, 0);
        // The first method is taken until another is chosen, and its payments load.
        assertEquals(1, ActivityHelper.shippingId);
        assertTrue(Shop.waitFor(() -> adapter(payments, MultiViewAdapter.class) != null));
        assertEquals(3, adapter(payments, MultiViewAdapter.class).getItemCount());

        ((PaymentHolder) row(shipping, 1)).selectRadio.performClick();
        assertEquals(2, ActivityHelper.shippingId);
        assertTrue(Shop.waitFor(() -> adapter(payments, MultiViewAdapter.class) != null));
        ((RadioViewHolder) row(payments, 1)).radioButton.performClick();
        assertEquals(2, ActivityHelper.selectedPaymentId);

        ((EditText) options.views.noteEditText).setText("Ring twice");
        ((View) options.views.shippingOption).performClick();
        Intent report = Shop.started(options);
        assertEquals(ReportBasketPaymentActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(2, report.getIntExtra("IdShipping", 0));
        assertEquals(2, report.getIntExtra("IdPayment", 0));
        assertEquals("Ring twice", ActivityHelper.description);
    }

    @Test
    public void orderOptionsWithoutShippingAreRefused() throws Exception {
        buyer();
        add(101, 1);
        ModifyBasketBuyActivity options = optionsFor("Farfield");
        // Farfield has no shipping method, so the list shows the empty row. Going on is refused
        // with a toast, and no intent is queued.
        assertTrue(Shop.waitFor(() -> adapter(options.views.basketRecyclerView, MultiTypeAdapter2.class) != null));
        ((View) options.views.shippingOption).performClick();
        assertEquals("لطفا از انتخاب آدرس ، روش پرداخت و روش ارسال اطمینان حاصل فرمائید", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shop.started(options));
    }

    @Test
    public void couponCodeIsCheckedAtTheServer() throws Exception {
        buyer();
        add(101, 1);
        ModifyBasketBuyActivity options = optionsFor("Northtown");
        // The check box shows the code field. The view named totalText then submits the code, and
        // statusText shows the server's verdict.
        options.views.discountCheckBox.performClick();
        assertEquals(View.VISIBLE, options.views.discountLayout.getVisibility());
        EditText code = (EditText) options.views.couponEditText;

        options.views.totalText.performClick();
        assertEquals("لطفا آیتم های اجباری را پرکنید", ShadowToast.getTextOfLatestToast());

        code.setText("NOPE");
        options.views.totalText.performClick();
        assertTrue(Shop.waitFor(() -> "این کد تخفیف اعتبار ندارد".equals(options.views.statusText.getText().toString())));
        // A rejected code is not kept, so couponCode stays empty.
        assertEquals("", ActivityHelper.couponCode);

        code.setText("SAVE10");
        options.views.totalText.performClick();
        assertTrue(Shop.waitFor(() -> "قابل استفاده".equals(options.views.statusText.getText().toString())));
        assertEquals("SAVE10", ActivityHelper.couponCode);
        // An accepted code is kept in ActivityHelper with discountEnabled set to 1, which later
        // screens read.
        assertEquals(1, ActivityHelper.discountEnabled);

        // The options opened again keep the accepted code.
        ModifyBasketBuyActivity again = Robolectric.buildActivity(ModifyBasketBuyActivity.class, options.getIntent()).setup().get();
        assertEquals(View.VISIBLE, again.views.discountLayout.getVisibility());
        assertEquals(1, ActivityHelper.discountEnabled);
    }

    @Test
    public void couponScreenWithoutCouponsShowsTheEmptyRow() throws Exception {
        buyer();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertTrue(Shop.waitFor(() -> adapter(coupons.views.recyclerView, MultiTypeAdapter2.class) != null));
    }

    @Test
    public void shippingScreenAsksForTheCitysMethods() throws Exception {
        buyer();
        // The shipping screen reads the city from ActivityHelper. Farfield has no methods, so it
        // gets the empty row and its progress indicator, held in shippingViews.adapter, is no
        // longer showing.
        ActivityHelper.city = "Farfield";
        ActivityHelper.categoryId = "Farfield";
        ShippingActivity none = Robolectric.buildActivity(ShippingActivity.class).setup().get();
        assertTrue(Shop.waitFor(() -> adapter(none.shippingViews.recyclerView, MultiTypeAdapter2.class) != null));
        assertTrue(!none.shippingViews.adapter.isShowing());

        // Northtown has methods. The second screen is awaited on the indicator closing; only then
        // is the FaktorAdapter expected to hold rows.
        ActivityHelper.city = "Northtown";
        ShippingActivity some = Robolectric.buildActivity(ShippingActivity.class).setup().get();
        assertTrue(Shop.waitFor(() -> !some.shippingViews.adapter.isShowing()));
        assertTrue(adapter(some.shippingViews.recyclerView, FaktorAdapter.class).getItemCount() > 0);
    }

    @Test
    public void paymentScreenListsPaymentsAndOpensTheReport() throws Exception {
        buyer();
        // As the order options screen leaves them.
        ActivityHelper.shippingId = 1;
        ActivityHelper.selectedPaymentId = 3;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("IdShipping", 1);
        PaymentActivity payments = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        View list = payments.Views.recyclerView;
        assertTrue(Shop.waitFor(() -> adapter(list, MultiViewAdapter.class) != null));
        assertEquals(3, adapter(list, MultiViewAdapter.class).getItemCount());
        assertTrue(Shop.texts(row(list, 1).itemView).contains("Pay the invoice later"));
        // Row 2 is the third payment, id 3, and the report it opens gets IdShipping 1 and
        // IdPayment 3.
        row(list, 2).itemView.performClick();
        Intent report = Shop.started(payments);
        assertEquals(ReportBasketPaymentActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra("IdShipping", 0));
        assertEquals(3, report.getIntExtra("IdPayment", 0));
    }

    private ReportBasketPaymentActivity paymentReport(int shipping, int payment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportBasketPaymentActivity.class)
                .putExtra("IdShipping", shipping).putExtra("IdPayment", payment);
        ReportBasketPaymentActivity report = Robolectric.buildActivity(ReportBasketPaymentActivity.class, intent).setup().get();
        // The report is ready once its lines list holds a MultiViewAdapter.
        assertTrue(Shop.waitFor(() -> adapter(report.paymentViews.recyclerView, MultiViewAdapter.class) != null));
        return report;
    }

    @Test
    public void paymentReportPlacesARegularOrder() throws Exception {
        buyer();
        add(101, 2);
        ActivityHelper.addressId = saveAddress("Northtown", "5 Main Street");
        ActivityHelper.couponCode = "SAVE10";
        ReportBasketPaymentActivity report = paymentReport(1, 3);
        // The basket's line (price, count) and the total to pay: the coupon taken off, the shipping added.
        RecyclerView lines = report.paymentViews.recyclerView;
        // Laying out the lines binds them; only then does Shop.texts see them.
        row(lines, 1);
        // Two pots at 380000 are 760000. SAVE10 takes 10% off, leaving 684000, and shipping method
        // 1 adds 60000, giving 744000.
        assertEquals(Arrays.asList("Steel pot 5 l", "380,000", "2", "Total", "744,000"), Shop.texts(lines));
        // The same total is kept in ActivityHelper.lastPrice as a float; the 0.5 tolerance absorbs
        // float rounding of 760000 × 0.9.
        assertEquals(2 * 380000 * 0.9f + 60000, ActivityHelper.lastPrice, 0.5f);

        // statusText places the order. The app then opens the profile at page 5, and the server
        // holds one order for the total and address, with an empty basket.
        report.paymentViews.statusText.performClick();
        assertTrue(Shop.waitFor(() -> Shop.peek(report) != null));
        Intent done = Shop.started(report);
        assertEquals(Profile2Activity.class.getName(), done.getComponent().getClassName());
        assertEquals(5, done.getIntExtra("IdPage", 0));
        List<FaktorViewModel> orders = api.GetAllorder(Shop.pass(token)).execute().body();
        assertEquals(1, orders.size());
        assertEquals(2 * 380000 * 0.9f + 60000, orders.get(0).getPrice(), 0.5f);
        assertEquals("5 Main Street", orders.get(0).getAddress());
        assertTrue(api.ProductBasket(Shop.pass(token)).execute().body().isEmpty());
        // Placing the order clears the coupon, so the next checkout starts without it.
        assertEquals("", ActivityHelper.couponCode);
    }

    /** What the bank gateway page says, fetched as the browser the app opened would. */
    private static String gateway(Intent browser) throws Exception {
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Fetches the gateway URL with a real HTTP GET on the test thread and returns the page
        // body as a string.
        return new OkHttpClient().newCall(new Request.Builder().url(browser.getData().toString()).build()).execute().body().string();
    }

    /** The app screen the gateway's return link opens, and the dialog it shows (null if none). */
    private static String returnToShop(String page) {
        // The first href on the gateway page is taken as its return link.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(link.find());
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group(1)));
        Context context = RuntimeEnvironment.getApplication();
        // The link is resolved through the package manager as the system would, then pinned to the
        // resolved component so Robolectric can build it.
        back.setClassName(context, context.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        assertEquals(Profile2Activity.class.getName(), back.getComponent().getClassName());
        // The latest dialog is noted first, so a dialog left from an earlier screen is not taken
        // for one the return screen shows.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(Profile2Activity.class, back).setup();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Null when no new dialog appeared, otherwise the dialog's texts joined with spaces.
        return shown == null || shown == before ? null : String.join(" ", Shop.texts(shown.getWindow().getDecorView()));
    }

    @Test
    public void buyInfoShowsTheAddressAndTotalTheCheckoutChose() throws Exception {
        buyer();
        add(101, 1);
        // Runs the options and the report for shipping 1 and payment 1; their saved choices are
        // what the info screen reads back.
        optionsFor("Northtown");
        paymentReport(1, 1);
        ReportBasketBuyInfoActivity info = Robolectric.buildActivity(ReportBasketBuyInfoActivity.class).setup().get();
        List<String> texts = Shop.texts(info.getWindow().getDecorView());
        // One pot at 380000 plus shipping 60000 gives 440000, shown next to the street and post
        // code 12345 saved by optionsFor.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("5 Main Street", "12345", "440,000")));
        ((View) info.buyInfoViews.priceValue).performClick();
        assertEquals(FaktorActivity.class.getName(), Shop.started(info).getComponent().getClassName());
    }

    @Test
    public void invoiceOrderOpensTheBankGatewayWhichAnswersUnpaid() throws Exception {
        buyer();
        add(103, 1);
        ActivityHelper.addressId = saveAddress("Northtown", "5 Main Street");
        // Shipping 2 with payment 2 makes an invoice: the report opens the gateway in a browser,
        // passing the invoice id as Faktor_id.
        ReportBasketPaymentActivity report = paymentReport(2, 2);
        report.paymentViews.statusText.performClick();
        assertTrue(Shop.waitFor(() -> Shop.peek(report) != null));
        Intent browser = Shop.started(report);
        FaktorViewModel invoice = api.GetAllFaktor(Shop.pass(token)).execute().body().get(0);
        assertEquals(String.valueOf(invoice.getId()), browser.getData().getQueryParameter("Faktor_id"));
        // The order list's flag 1 is "awaiting payment".
        assertEquals(1, invoice.getOrder_status_pay());
        String page = gateway(browser);
        assertTrue(page.contains("is not paid"));
        assertTrue(returnToShop(page).contains("پرداخت با خطا مواجه شد  با پشتیبانی تماس بگیرید"));
    }

    private SaveBuyActivity confirmation(int payment, int pay) {
        // Pay is passed as given; the online test sends 1 with payment 1 and gets the gateway, the
        // other sends 0 with payment 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveBuyActivity.class)
                .putExtra("IdShipping", 1).putExtra("IdPayment", payment).putExtra("Pay", pay);
        return Robolectric.buildActivity(SaveBuyActivity.class, intent).setup().get();
    }

    @Test
    public void confirmationNeedsItsCheckAndPlacesTheOrder() throws Exception {
        buyer();
        add(102, 1);
        ActivityHelper.addressId = saveAddress("Northtown", "5 Main Street");
        SaveBuyActivity confirm = confirmation(3, 0);
        ((View) confirm.orderViews.confirmText).performClick();
        Shop.waitFor(() -> false, 300);
        assertEquals(1, basketQuantity(102));

        ((CheckBox) confirm.orderViews.payModeCheck).setChecked(true);
        ((View) confirm.orderViews.confirmText).performClick();
        assertTrue(Shop.waitFor(() -> Shop.peek(confirm) != null));
        assertEquals(Profile2Activity.class.getName(), Shop.started(confirm).getComponent().getClassName());
        assertEquals(1, api.GetAllorder(Shop.pass(token)).execute().body().size());
        assertEquals(0, basketQuantity(102));

        // Its other button goes back to the payment report with the kept choices.
        ActivityHelper.shippingId = 2;
        ActivityHelper.selectedPaymentId = 1;
        ((View) confirm.orderViews.cancelText).performClick();
        Intent report = Shop.started(confirm);
        assertEquals(ReportBasketPaymentActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(2, report.getIntExtra("IdShipping", 0));
        assertEquals(1, report.getIntExtra("IdPayment", 0));
    }

    @Test
    public void onlinePaymentStaysUnpaidUntilTheBankMarksItPaid() throws Exception {
        buyer();
        add(102, 1);
        ActivityHelper.addressId = saveAddress("Northtown", "5 Main Street");
        SaveBuyActivity confirm = confirmation(1, 1);
        ((CheckBox) confirm.orderViews.payModeCheck).setChecked(true);
        ((View) confirm.orderViews.confirmText).performClick();
        assertTrue(Shop.waitFor(() -> Shop.peek(confirm) != null));
        Intent browser = Shop.started(confirm);
        // The gateway link carries the new order's id as order_id, matching the buyer's only
        // order.
        int order = Integer.parseInt(browser.getData().getQueryParameter("order_id"));
        assertEquals(order, api.GetAllorder(Shop.pass(token)).execute().body().get(0).getId());

        String page = gateway(browser);
        assertTrue(page.contains("is not paid"));
        assertTrue(returnToShop(page).contains("پرداخت با خطا مواجه شد  با پشتیبانی تماس بگیرید"));
        // While unpaid, the order's pay flag stays 1.
        assertEquals(1, api.GetAllorder(Shop.pass(token)).execute().body().get(0).getOrder_status_pay());

        // Marks the order paid on the server. The same gateway link now says paid, returning shows
        // no dialog, and the flag reads 0.
        Shop.server().markPaid(order);
        page = gateway(browser);
        assertTrue(page.contains("is paid"));
        assertEquals(null, returnToShop(page));
        assertEquals(0, api.GetAllorder(Shop.pass(token)).execute().body().get(0).getOrder_status_pay());
    }

    @Test
    public void wholeCheckoutFromAFilledBasketToAPlacedOrder() throws Exception {
        buyer();
        add(101, 1);
        add(103, 2);
        BasketBuyActivity basket = Robolectric.buildActivity(BasketBuyActivity.class).setup().get();
        // Waits until pendingIndex reaches 2, the number of basket lines here; the single-item
        // test waits for 1.
        assertTrue(Shop.waitFor(() -> basket.pendingIndex == 2));
        ((View) basket.state.actionButton).performClick();
        ReportBasketActivity summary = next(basket, ReportBasketActivity.class);
        summary.findViewById(R.id.fetch_report_info).performClick();
        AddressBuyBasketActivity addresses = next(summary, AddressBuyBasketActivity.class);
        assertTrue(Shop.waitFor(() -> adapter(addresses.screen.recyclerView, MultiTypeAdapter2.class) != null));
        // A fresh buyer has no address, so the flow adds one through the form.
        addresses.findViewById(R.id.AddButton).performClick();

        InfoBuyBasketActivity form = next(addresses, InfoBuyBasketActivity.class);
        assertTrue(Shop.waitFor(() -> ((AwesomeSpinner) form.views.stateSpinner).g.getAdapter() != null));
        ((AwesomeSpinner) form.views.stateSpinner).g.setSelection(1);
        Shop.waitFor(() -> form.selectedIndex == 1, 1000);
        ((EditText) form.views.cityEdit).setText("Southport");
        ((EditText) form.views.postCodeEdit).setText("11111");
        ((EditText) form.views.addressEdit).setText("1 Hill Road");
        ((View) form.views.submitButton).performClick();

        ModifyBasketBuyActivity options = next(form, ModifyBasketBuyActivity.class);
        assertTrue(Shop.waitFor(() -> adapter(options.views.basketRecyclerView, FaktorAdapter.class) != null));
        // Drawn, the first shipping method is taken and its payments load.
        row(options.views.basketRecyclerView, 0);
        assertTrue(Shop.waitFor(() -> adapter(options.views.productRecyclerView, MultiViewAdapter.class) != null));
        row(options.views.productRecyclerView, 0);
        assertEquals("1 Hill Road", ((TextView) options.views.addressText).getText().toString());
        ((View) options.views.shippingOption).performClick();

        ReportBasketPaymentActivity report = next(options, ReportBasketPaymentActivity.class);
        assertTrue(Shop.waitFor(() -> adapter(report.paymentViews.recyclerView, MultiViewAdapter.class) != null));
        assertEquals(3, adapter(report.paymentViews.recyclerView, MultiViewAdapter.class).getItemCount());
        report.paymentViews.statusText.performClick();
        assertTrue(Shop.waitFor(() -> Shop.peek(report) != null));
        assertEquals(Profile2Activity.class.getName(), Shop.started(report).getComponent().getClassName());

        List<FaktorViewModel> orders = api.GetAllorder(Shop.pass(token)).execute().body();
        assertEquals(1, orders.size());
        // One pot at 380000 plus two of 103 at 250000 is 880000; shipping adds 60000, for 940000.
        assertEquals(380000 + 2 * 250000 + 60000, orders.get(0).getPrice(), 0.5f);
        assertEquals("1 Hill Road", orders.get(0).getAddress());
        assertTrue(api.ProductBasket(Shop.pass(token)).execute().body().isEmpty());
    }

    @Test
    public void buyingAFilledBasketOpensTheReport() throws Exception {
        buyer();
        add(102, 1);
        BasketBuyActivity basket = Robolectric.buildActivity(BasketBuyActivity.class).setup().get();
        // Waits until pendingIndex reaches 1, the one basket line, before clicking the buy button.
        assertTrue(Shop.waitFor(() -> basket.pendingIndex == 1));
        ((View) basket.state.actionButton).performClick();
        assertTrue(Shop.waitFor(() -> Shop.peek(basket) != null));
        assertEquals(ReportBasketActivity.class.getName(), Shop.started(basket).getComponent().getClassName());
    }

    @Test
    public void anEmptyBasketIsRefused() throws Exception {
        buyer();
        BasketBuyActivity basket = Robolectric.buildActivity(BasketBuyActivity.class).setup().get();
        // An empty basket gets the empty-row adapter and shows the empty layout with a zero total.
        assertTrue(Shop.waitFor(() -> adapter((View) basket.state.mainList, MultiTypeAdapter2.class) != null));
        assertEquals(View.VISIBLE, ((View) basket.state.emptyLayout).getVisibility());
        assertEquals(AppUtils.formatPrice(0), ((TextView) basket.state.countText).getText().toString());
        ((View) basket.state.actionButton).performClick();
        assertEquals("سبد خرید خالی است", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shop.started(basket));
    }
}
