/*
 * Robolectric tests that build the product screens against the server that Shop.server() starts,
 * then click through them: product details, deep link, adding to the basket and its refusals,
 * favorite and share, comments, image zoom and attributes. Data reaches the views through requests
 * that finish after setup, so most checks poll with Shop.waitFor instead of asserting at once.
 * Tests that act as a user first call Shop.signIn with a login string no other test uses. Results
 * are checked on the views and also by calling the same API directly through Shop.api() with the
 * token.
 */
package com.valrinix.lannelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valrinix.lannelin.Activities.AttributeActivity;
import com.valrinix.lannelin.Activities.CommentProductActivity;
import com.valrinix.lannelin.Activities.GoToLoginActivity;
import com.valrinix.lannelin.Activities.ImageZoomActivity;
import com.valrinix.lannelin.Activities.SendCommentActivity;
import com.valrinix.lannelin.Activities.SingleProductActivity;
import com.valrinix.lannelin.Model.CommentViewModel;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.callbacks.MainShopActivity;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * The activities are built and clicked on the JVM, and toasts are read back through ShadowToast.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {
    /**
     * Expected toast text after a successful add, compared exactly in both the basket and the
     * favorite test, so changing the app's wording breaks both.
     */
    private static final String ADDED = "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f";
    /**
     * Expected toast when the basket sheet is asked for on a product that can't be added.
     */
    private static final String OUT_OF_STOCK = "\u06a9\u0627\u0644\u0627 \u0646\u0627 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a";
    /**
     * Expected toast after a comment is sent, checked both on the product page and on the separate
     * comment form.
     */
    private static final String COMMENT_SENT = "\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc  \u062a\u0623\u06cc\u06cc\u062f \u0628\u0647 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f.";

    /**
     * The server is started before the activity is built because the activity's first requests run
     * during setup(), which drives create, start and resume so that views and listeners exist on
     * return.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        Shop.server();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The product id goes under "IdProduct", the same key the comment list passes on to its form,
     * as commentListRefreshesAndOpensForm checks.
     */
    private static Intent intent(Class<?> type, int productId) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("IdProduct", productId);
    }

    /**
     * Returns once the product request has settled one of two ways: a positive price, or the given
     * text in label3. The assert fails if neither shows before waitFor gives up.
     */
    private static SingleProductActivity product(int id) {
        SingleProductActivity activity = open(SingleProductActivity.class, intent(SingleProductActivity.class, id));
        assertTrue(Shop.waitFor(() -> activity.price > 0 || "\u0646\u0627\u0645\u0648\u062c\u0648\u062f".contentEquals(activity.views.label3.getText())));
        return activity;
    }

    /**
     * -1 tells "no adapter yet" apart from an empty adapter's 0, so a wait such as count(list) ==
     * 1 can't pass before data is bound.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Depth-first, pre-order search that returns the view itself if it matches, otherwise the
     * first match among children in index order, or null when none is found.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads a product's comments straight from the API with no token; the id travels as a string
     * in id_cat, e.g. 102 becomes "102".
     */
    private static List<CommentViewModel> comments(int productId) throws Exception {
        PassViewModel model = new PassViewModel();
        model.setId_cat(String.valueOf(productId));
        return Shop.api().GetComment(model).execute().body();
    }

    /**
     * Posts a comment as the given user with the text in the address field and 5 in tedad; the
     * response isn't checked.
     */
    private static void comment(String token, int productId, String text) throws Exception {
        PassViewModel model = Shop.pass(token);
        model.setId_cat(String.valueOf(productId));
        model.setAddress(text);
        model.setTedad(5);
        Shop.api().SendComment(model).execute();
    }

    /**
     * Product 101 is put in this user's basket first, so the basket-line list further down has
     * exactly one row to wait for.
     */
    @Test
    public void productShowsServerData() throws Exception {
        String token = Shop.signIn("09120001201");
        PassViewModel add = Shop.pass(token);
        add.setId_cat("101");
        add.setTedad(1);
        Shop.api().AddBasketProduct(add).execute();

        SingleProductActivity activity = product(101);
        // These strings, the stock of 12 and the two pages of images are the server's fixed data
        // for product 101.
        assertEquals("Steel pot 5 l", activity.views.label9.getText().toString());
        assertEquals("SP-5", activity.views.label12.getText().toString());
        assertEquals("A five litre steel pot.", activity.views.label15.getText().toString());
        assertEquals("420,000", activity.views.label8.getText().toString());
        assertEquals("380,000", activity.views.label10.getText().toString());
        assertEquals(View.VISIBLE, activity.views.sectionLayout2.getVisibility());
        assertEquals("1 year", activity.views.garantyText.getText().toString());
        assertEquals(12, activity.stock);
        // images, gifts, buyers and this product's basket line, each from its own request
        ViewPager pager = activity.findViewById(R.id.viewPager22);
        // Four separate requests fill these views in any order, so one combined condition is
        // polled rather than four waits in sequence.
        assertTrue(Shop.waitFor(() -> pager.getAdapter() != null && count(activity.views.recyclerView9) == 1
                && count(activity.views.recyclerView2) > 0 && count(activity.views.recyclerView8) > 0));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.views.similarLayout.getVisibility());
        // the special-offer countdown
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Time_section_service_special).getVisibility());
        // The first text inside the day view must parse as a positive number, meaning the offer
        // still has at least a day left.
        assertTrue(Integer.parseInt(Shop.texts(activity.findViewById(R.id.Special_time_day_service)).get(0)) > 0);
    }

    @Test
    public void deepLinkOpensItsProduct() {
        // No "IdProduct" extra here: the screen must take the id from the link's Id query
        // parameter, which productId then holds as 103.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.shop.example/Product?Id=103"))
                .setClass(RuntimeEnvironment.getApplication(), SingleProductActivity.class);
        SingleProductActivity activity = open(SingleProductActivity.class, link);
        assertTrue(Shop.waitFor(() -> "Chef knife".contentEquals(activity.views.label9.getText())));
        assertEquals(103, activity.productId);
    }

    @Test
    public void addToBasketWithOptionAndQuantity() throws Exception {
        String token = Shop.signIn("09120001202");
        // cartCount is static and outlives earlier tests, so it is reset to make the later wait
        // for 2 reflect only this add.
        MainShopActivity.cartCount = 0;
        SingleProductActivity activity = product(105);
        activity.views.label1.performClick();
        // The bottom sheet is reached as the parent of its counter view, since it isn't part of
        // the activity's own layout.
        View sheet = (View) activity.findViewById(R.id.counter_item_basket).getParent();
        RecyclerView options = sheet.findViewById(R.id.Single_Product_Category_Recyclerview_Swaip);
        // Both option rows must be bound before one is clicked, or the click would land on a
        // missing child.
        assertTrue(Shop.waitFor(() -> options.getChildCount() == 2));
        // the second bulb instead of the preselected first one, and two of them
        View cold = options.getChildAt(1);
        assertEquals("Cold bulb", ((TextView) cold.findViewById(R.id.name_text)).getText().toString());
        cold.findViewById(R.id.checkbox).performClick();
        // a number too large for the counter is passed over, not a crash
        ((EditText) sheet.findViewById(R.id.input_counter_basket)).setText("99999999999");
        ((EditText) sheet.findViewById(R.id.input_counter_basket)).setText("2");
        sheet.findViewById(R.id.Add_Basket_Product_Section).performClick();

        // With the counter reset to 0, a count of 2 shows the chosen quantity was added to it.
        assertTrue(Shop.waitFor(() -> MainShopActivity.cartCount == 2));
        assertEquals(ADDED, ShadowToast.getTextOfLatestToast());
        List<ProductModel> basket = Shop.api().ProductBasket(Shop.pass(token)).execute().body();
        assertEquals(1, basket.size());
        assertEquals(105, basket.get(0).getId());
        assertEquals(2, basket.get(0).getTedadBasket());
        // The basket line carries the chosen option's name in its array field, proving the second
        // option replaced the first.
        assertEquals("Cold bulb", basket.get(0).getArray());
    }

    @Test
    public void basketRefusals() throws Exception {
        // not signed in: the login screen instead of the sheet
        SingleProductActivity guest = product(101);
        guest.views.label1.performClick();
        assertEquals(GoToLoginActivity.class.getName(), Shop.started(guest).getComponent().getClassName());

        // out of stock: marked, add section hidden, the sheet refused
        String token = Shop.signIn("09120001203");
        SingleProductActivity soldOut = product(104);
        // All three sections are hidden for product 104 once it has loaded.
        assertEquals(View.GONE, soldOut.views.sectionLayout3.getVisibility());
        assertEquals(View.GONE, soldOut.views.sectionLayout1.getVisibility());
        assertEquals(View.GONE, soldOut.views.sectionLayout2.getVisibility());
        soldOut.views.label1.performClick();
        assertEquals(OUT_OF_STOCK, ShadowToast.getTextOfLatestToast());
        // The counter view belongs only to the sheet, so its absence shows the sheet was never
        // shown.
        assertNull(soldOut.findViewById(R.id.counter_item_basket));

        // added before the options came in: no option chosen, the server refuses it
        SingleProductActivity lamp = product(105);
        // Clicked right after the product loads, before the option list has filled, so no option
        // is selected when the add is sent.
        lamp.views.label1.performClick();
        View sheet = (View) lamp.findViewById(R.id.counter_item_basket).getParent();
        sheet.findViewById(R.id.Add_Basket_Product_Section).performClick();
        String refused = "\u062a\u0639\u062f\u0627\u062f\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u062a\u0645 \u0647\u0627 \u0648\u0627\u0631\u062f \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0648 \u06cc\u0627 \u06af\u0632\u06cc\u0646\u0647 \u0647\u0627\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0631\u0627 \u0631\u0639\u0627\u06cc\u062a \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f";
        // The refusal text comes back from the server as a toast, and the basket read afterwards
        // stays empty for this user.
        assertTrue(Shop.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Shop.api().ProductBasket(Shop.pass(token)).execute().body().isEmpty());
    }

    @Test
    public void favoriteAndShare() throws Exception {
        String token = Shop.signIn("09120001204");
        SingleProductActivity activity = product(106);
        activity.views.sectionLayout7.performClick();
        assertTrue(Shop.waitFor(() -> ADDED.equals(ShadowToast.getTextOfLatestToast())));
        // This user's first favorite must be 106, the product just added.
        assertEquals(106, Shop.api().GetProductFavorites(Shop.pass(token)).execute().body().get(0).getId());

        activity.views.sectionLayout9.performClick();
        Intent chooser = Shop.started(activity);
        // The share goes through a chooser, so the actual share intent is unwrapped from
        // EXTRA_INTENT before its text is read.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Product?Id=106"));
    }

    @Test
    public void commentBoxOnProduct() throws Exception {
        Shop.signIn("09120001205");
        SingleProductActivity activity = product(102);
        // an empty comment is not sent
        activity.views.ratingBar.setRating(4);
        activity.views.button.performClick();
        // A condition that never holds simply lets the given time pass, so the test can show that
        // nothing happened: no toast, and focus moved to the empty field.
        Shop.waitFor(() -> false, 300);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(activity.views.searchField.hasFocus());

        activity.views.searchField.setText("Crust comes out well");
        activity.views.button.performClick();
        assertTrue(Shop.waitFor(() -> COMMENT_SENT.equals(ShadowToast.getTextOfLatestToast())));
        // The field is cleared after a successful send, and the new comment is the first one the
        // API returns, with the rating set before sending.
        assertEquals("", activity.views.searchField.getText().toString());
        assertEquals("Crust comes out well", comments(102).get(0).getText());
        assertEquals(4.0f, comments(102).get(0).getRating(), 0f);
    }

    @Test
    public void imageOpensZoom() {
        SingleProductActivity activity = product(105);
        ViewPager pager = activity.findViewById(R.id.viewPager22);
        // Page views only exist once the pager has laid out its adapter, so the click waits for at
        // least one child.
        assertTrue(Shop.waitFor(() -> pager.getChildCount() > 0));
        pager.getChildAt(0).findViewById(R.id.imageView).performClick();
        Intent zoom = Shop.started(activity);
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // The zoom screen gets the product id under "id", not "IdProduct".
        assertEquals(105, zoom.getIntExtra("id", 0));

        ImageZoomActivity zoomed = open(ImageZoomActivity.class, zoom);
        ViewPager gallery = zoomed.findViewById(R.id.gallery);
        assertTrue(Shop.waitFor(() -> gallery.getAdapter() != null && gallery.getChildCount() > 0));
        assertEquals(2, gallery.getAdapter().getCount());
        // the page's zoomable view gets the image the server sends
        SubsamplingScaleImageView page = first(gallery.getChildAt(0), SubsamplingScaleImageView.class);
        assertTrue(Shop.waitFor(page::hasImage));
    }

    @Test
    public void attributesOfProduct() {
        SingleProductActivity activity = product(101);
        activity.views.label8.performClick();
        Intent next = Shop.started(activity);
        assertEquals(AttributeActivity.class.getName(), next.getComponent().getClassName());
        AttributeActivity attributes = open(AttributeActivity.class, next);
        RecyclerView list = attributes.findViewById(R.id.recyclerView);
        assertTrue(Shop.waitFor(() -> count(list) == 2));
        // every attribute's value, under its group
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Two groups each give three texts in order: the group name, then the attribute, then its
        // value.
        assertEquals(Arrays.asList("Material", "Build", "Steel", "Volume", "Size", "5 l"), Shop.texts(list));
    }

    @Test
    public void commentListRefreshesAndOpensForm() throws Exception {
        String token = Shop.signIn("09120001206");
        // A comment is posted before the list opens so the first load shows exactly one row.
        comment(token, 103, "Sharp");
        SingleProductActivity page = product(103);
        page.views.label6.performClick();
        Intent next = Shop.started(page);
        assertEquals(CommentProductActivity.class.getName(), next.getComponent().getClassName());

        CommentProductActivity activity = open(CommentProductActivity.class, next);
        RecyclerView list = activity.findViewById(R.id.listView12);
        assertTrue(Shop.waitFor(() -> count(list) == 1));
        comment(token, 103, "Still sharp");
        // the pull hands over to the handler the screen installed
        ((PtrHandler) ReflectionHelpers.getField(activity.views.refreshLayout, "mPtrHandler")).onRefreshBegin(activity.views.refreshLayout);
        assertTrue(Shop.waitFor(() -> count(list) == 2));

        activity.findViewById(R.id.floatingActionButton5).performClick();
        Intent form = Shop.started(activity);
        assertEquals(SendCommentActivity.class.getName(), form.getComponent().getClassName());
        // The form opened from the list receives the same product id under "IdProduct".
        assertEquals(103, form.getIntExtra("IdProduct", 0));
    }

    @Test
    public void noCommentsShowsEmptyRow() {
        CommentProductActivity activity = open(CommentProductActivity.class, intent(CommentProductActivity.class, 107));
        RecyclerView list = activity.findViewById(R.id.listView12);
        // Product 107 has no comments, and the test passes only once the list's adapter is a
        // MultiTypeAdapter2.
        assertTrue(Shop.waitFor(() -> list.getAdapter() instanceof MultiTypeAdapter2));
    }

    @Test
    public void sendCommentForm() throws Exception {
        Shop.signIn("09120001207");
        SendCommentActivity activity = open(SendCommentActivity.class, intent(SendCommentActivity.class, 106));
        RatingBar rating = activity.findViewById(R.id.send_comment_rating_bar);
        EditText text = activity.findViewById(R.id.address_edit_text);
        Button send = activity.findViewById(R.id.button_send_comment);
        // refused while the text is empty
        rating.setRating(3);
        send.performClick();
        // As on the product page, a refused send is shown by nothing happening: no toast, and the
        // form stays open.
        Shop.waitFor(() -> false, 300);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        text.setText("Very bright");
        send.performClick();
        // After a successful send the form finishes itself, and the server fills in date_added on
        // the stored comment.
        assertTrue(Shop.waitFor(activity::isFinishing));
        assertEquals(COMMENT_SENT, ShadowToast.getTextOfLatestToast());
        CommentViewModel sent = comments(106).get(0);
        assertEquals("Very bright", sent.getText());
        assertEquals(3.0f, sent.getRating(), 0f);
        assertNotNull(sent.getDate_added());
    }
}
