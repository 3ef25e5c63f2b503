/*
 * Drives the catalog screens under Robolectric against the test server reached through Shop. Each
 * test opens an activity, waits until its list holds an adapter of the expected class, and lays
 * the list out so its rows bind. It then clicks rows, buttons or dialogs and checks the next
 * started intent, the toasts, or what the API reports back. Each test that signs in uses a
 * different phone number, so no test sees another's favorites, basket or coupons. The last test
 * swaps the JVM-wide proxy selector and puts the previous one back in a finally block.
 */
package com.valrinix.lannelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valrinix.lannelin.Activities.ChildCategoryActivity;
import com.valrinix.lannelin.Activities.CouponActivity;
import com.valrinix.lannelin.Activities.FavoritesActivity;
import com.valrinix.lannelin.Activities.LastSeenProductActivity;
import com.valrinix.lannelin.Activities.OffActivity;
import com.valrinix.lannelin.Activities.ParentCategoryActivity;
import com.valrinix.lannelin.Activities.QickproductActivity;
import com.valrinix.lannelin.Activities.SearchViewActivity;
import com.valrinix.lannelin.Activities.SingleProductActivity;
import com.valrinix.lannelin.Activities.SingleShopActivity;
import com.valrinix.lannelin.Activities.SingleSliderActivity;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import app.adapter.CategoryAdapter;
import app.adapter.MainAdapter;
import app.adapter.MultiTypeAdapter2;
import app.adapter.ProductAdapter;
import app.adapter.ProductAdapter2;
import app.adapter.ProductViewHolder2;
import app.callbacks.MainShopActivity;
import app.filter.FilterBottomSheetFragment;
import in.srain.cube.views.ptr.PtrHandler;
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    /**
     * The toast the failure test waits for. It is compared with equals, so it must match the app's
     * text character for character, including the spaces around the comma.
     */
    private static final String NETWORK_ERROR = "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.";

    /**
     * With a null key no extra is added and value is ignored, which is why callers pass 0. setup()
     * takes the activity through create, start and resume, so its onCreate requests are already
     * sent when this returns.
     */
    private static <T extends Activity> T open(Class<T> type, String key, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list laid out at a tall size, so that each row is bound. */
    private static RecyclerView laidOut(Object list) {
        // Callers pass fields typed as Object, hence the cast. A field that is not a RecyclerView
        // fails here with a ClassCastException.
        RecyclerView view = (RecyclerView) list;
        // A 4000-pixel exact height gives room for every row these tests use. With a short height
        // only the visible rows would be bound, and getChildAt on a later position would return
        // null. layout must follow measure, or no child views are attached.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        return view;
    }

    /**
     * The list is passed as a supplier and re-read on each poll, because the activity may assign
     * the field or swap its adapter after setup. The adapter is read once more after the wait, so
     * the caller gets the instance that satisfied the check. On timeout the assertion message
     * names the expected class.
     */
    private static RecyclerView.Adapter<?> waitAdapter(Supplier<Object> list, Class<?> type) {
        assertTrue("a " + type.getSimpleName() + " in the list", Shop.waitFor(() -> type.isInstance(((RecyclerView) list.get()).getAdapter())));
        return ((RecyclerView) list.get()).getAdapter();
    }

    /**
     * The search bar's first child must be its EditText. Setting the text is the only trigger the
     * tests give for a search.
     */
    private static void type(ViewGroup searchBar, String text) {
        ((EditText) searchBar.getChildAt(0)).setText(text);
    }

    /**
     * Ids keep the list's order, so equals checks against List.of compare both membership and
     * order. An empty list gives an empty list.
     */
    private static List<Integer> ids(List<? extends ProductModel> products) {
        List<Integer> out = new ArrayList<>();
        for (ProductModel p : products) {
            out.add(p.getId());
        }
        return out;
    }

    /**
     * Runs the Retrofit call synchronously on the test thread. If body() is null, as Retrofit
     * returns for an error response, ids fails with a NullPointerException.
     */
    private static List<Integer> ids(Call<List<ProductModel>> call) throws IOException {
        return ids(call.execute().body());
    }

    /**
     * The product id travels in the id_cat field of the request model. The favorite and
     * single-product calls below take it from there.
     */
    private static PassViewModel product(String token, int id) {
        PassViewModel model = Shop.pass(token);
        model.setId_cat(String.valueOf(id));
        return model;
    }

    @Test
    public void parentCategoriesOpenTheChildCategories() {
        ParentCategoryActivity activity = open(ParentCategoryActivity.class, null, 0);
        // The server's top level holds three categories. Kitchen is the first row, and clicking it
        // passes IdCategory 1.
        CategoryAdapter adapter = (CategoryAdapter) waitAdapter(() -> activity.views.recyclerView, CategoryAdapter.class);
        assertEquals(3, adapter.getItemCount());
        RecyclerView list = laidOut(activity.views.recyclerView);
        assertTrue(Shop.texts(list.getChildAt(0)).contains("Kitchen"));
        // the card is shown once the list's last row is bound
        assertEquals(View.VISIBLE, ((View) activity.views.categoryCardOne).getVisibility());
        list.getChildAt(0).performClick();
        Intent next = Shop.started(activity);
        assertEquals(ChildCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("IdCategory", 0));
    }

    @Test
    public void childCategoriesOpenTheProductList() {
        // Category 1 lists two children; the second row is category 12, so its click passes 12 to
        // the shop list.
        ChildCategoryActivity activity = open(ChildCategoryActivity.class, "IdCategory", 1);
        waitAdapter(() -> activity.views.recyclerView, MainAdapter.class);
        RecyclerView list = laidOut(activity.views.recyclerView);
        assertEquals(2, list.getChildCount());
        assertTrue(Shop.texts(list).contains("Knives"));
        list.getChildAt(1).performClick();
        Intent next = Shop.started(activity);
        assertEquals(SingleShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("IdCategory", 0));

        // Pull to refresh loads the list again.
        activity.views.recyclerView.setAdapter(null);
        ((PtrHandler) ReflectionHelpers.getField(activity.views.refreshLayout, "mPtrHandler")).onRefreshBegin(activity.views.refreshLayout);
        waitAdapter(() -> activity.views.recyclerView, MainAdapter.class);
    }

    @Test
    public void leafCategoryShowsItsAllProductsRow() {
        // Category 11 has no children. Its list holds a single row, and that row opens the shop
        // list for 11 itself.
        ChildCategoryActivity activity = open(ChildCategoryActivity.class, "IdCategory", 11);
        waitAdapter(() -> activity.views.recyclerView, MainAdapter.class);
        RecyclerView list = laidOut(activity.views.recyclerView);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        Intent next = Shop.started(activity);
        assertEquals(SingleShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("IdCategory", 0));
    }

    @Test
    public void shopListSortsAndOpensAProduct() throws Exception {
        Shop.signIn("09121110011");
        SingleShopActivity activity = open(SingleShopActivity.class, "IdCategory", 1);
        waitAdapter(() -> activity.views.recyclerView, ProductAdapter2.class);
        // The unsorted list, newest id first.
        assertEquals(List.of(104, 103, 102, 101), ids(activity.productList));

        // The sort dialog: cheapest first.
        activity.views.loadingLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ButtonOK10).performClick();
        assertEquals("ارزان ترین ها", activity.views.titleView.getText().toString());
        // The sort reloads the list, so the test waits for all four products before checking the
        // order.
        assertTrue(Shop.waitFor(() -> activity.productList.size() == 4));
        // Cheapest first puts 101 before 102, so position 2 of 104, 103, 101, 102 is 101. That is
        // the id the click below must pass as IdProduct.
        assertEquals(List.of(104, 103, 101, 102), ids(activity.productList));

        RecyclerView list = laidOut(activity.views.recyclerView);
        list.getChildAt(2).performClick();
        Intent next = Shop.started(activity);
        assertEquals(SingleProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("IdProduct", 0));
    }

    @Test
    public void filterSheetNarrowsTheShopList() throws Exception {
        Shop.signIn("09121110012");
        // Both collections are static and outlive earlier activities in the same JVM. Clearing
        // them keeps an earlier filter from narrowing this list.
        SingleShopActivity.selectedItems.clear();
        SingleShopActivity.filterState.clear();
        SingleShopActivity activity = open(SingleShopActivity.class, "IdCategory", 1);
        waitAdapter(() -> activity.views.recyclerView, ProductAdapter2.class);
        assertTrue("the filter button shows", Shop.waitFor(() -> activity.views.fab.getVisibility() == View.VISIBLE));

        activity.views.fab.performClick();
        // The sheet is read from the activity's controller field after the click. Its tabs and
        // chips load asynchronously, hence the waits.
        FilterBottomSheetFragment sheet = activity.controller;
        assertTrue("the filter titles", Shop.waitFor(() -> sheet.tabLayout != null && sheet.tabLayout.getTabCount() == 3));
        assertEquals("Material", sheet.tabLayout.getTabAt(0).getText().toString());
        assertTrue("the chips of the first title", Shop.waitFor(() -> sheet.chipViews.size() >= 2));
        TextView steel = null;
        // Keeps the last chip whose text is Steel; assertNotNull fails if none matched.
        for (TextView chip : sheet.chipViews) {
            if (chip.getText().toString().equals("Steel")) {
                steel = chip;
            }
        }
        assertNotNull(steel);
        steel.performClick();
        // Closing the sheet applies the chosen chip. Shop.advance(1000) runs before the poll so
        // work posted on close gets its turn. Only product 101 is steel, so the list shrinks to
        // it.
        sheet.closeButton.performClick();
        Shop.advance(1000);
        assertTrue("the list narrows", Shop.waitFor(() -> ids(activity.productList).equals(List.of(101))));
        assertEquals(1, activity.itemAdapter.getItemCount());
    }

    @Test
    public void quickProductTabsLoadTheirLists() throws Exception {
        String token = Shop.signIn("09121110013");
        RegisterAndLoginInterface api = Shop.api();
        QickproductActivity activity = open(QickproductActivity.class, null, 0);
        // The expected ids come straight from the API. The call order must match the tab order of
        // the screen, from the first tab to the eighth.
        List<List<Integer>> expected = List.of(ids(api.GetSpecialProduct(Shop.pass(token))), ids(api.GetOffProduct(Shop.pass(token))),
                ids(api.GetNewProduct(Shop.pass(token))), ids(api.GetHomeLastEdit(Shop.pass(token))), ids(api.GetjaigozinProduct(Shop.pass(token))),
                ids(api.TahDig(Shop.pass(token))), ids(api.GetVisitProduct(Shop.pass(token))), ids(api.GetAllBestCategory(Shop.pass(token))));
        TabLayout tabs = (TabLayout) activity.productScreen.tabLayout;
        assertEquals(8, tabs.getTabCount());
        RecyclerView list = (RecyclerView) activity.productScreen.recycler;
        // Tab 0 is selected on open, so only later tabs are clicked. Each later tab first clears
        // the adapter, so waitAdapter cannot pass on the previous tab's adapter.
        for (int tab = 0; tab < 8; tab++) {
            if (tab > 0) {
                list.setAdapter(null);
                tabs.getTabAt(tab).select();
            }
            waitAdapter(() -> list, ProductAdapter2.class);
            assertEquals("tab " + tab, expected.get(tab), ids(((ProductAdapter2) list.getAdapter()).products));
        }
        // The loop ends on tab 7, so the first row belongs to the last expected list, and its
        // first id is what the click must pass.
        laidOut(list).getChildAt(0).performClick();
        assertEquals(expected.get(7).get(0).intValue(), Shop.started(activity).getIntExtra("IdProduct", 0));
    }

    @Test
    public void addToBasketFromAListMovesTheBadge() throws Exception {
        String token = Shop.signIn("09121110014");
        QickproductActivity activity = open(QickproductActivity.class, null, 0);
        RecyclerView list = (RecyclerView) activity.productScreen.recycler;
        ProductAdapter2 adapter = (ProductAdapter2) waitAdapter(() -> list, ProductAdapter2.class);
        // Product 101 must be on the first tab; its position in the adapter is also its child
        // index after laidOut.
        int row = ids(adapter.products).indexOf(101);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The basket sheet is attached as a new child of the content view. A count of before + 1
        // shows it opened, and the new child sits at index before.
        int before = content.getChildCount();
        ((ProductViewHolder2) laidOut(list).getChildViewHolder(laidOut(list).getChildAt(row))).add_btn.performClick();
        assertEquals("the basket sheet opens", before + 1, content.getChildCount());
        View sheet = content.getChildAt(before);
        sheet.findViewById(R.id.btn).performClick();
        Shop.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("با موفقیت اضافه شد", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(101), ids(Shop.api().ProductBasket(Shop.pass(token))));
        // cartCount is static on MainShopActivity. The wait passes once the screen has stored the
        // server's basket count of one product.
        assertTrue("the badge shows the server's count", Shop.waitFor(() -> MainShopActivity.cartCount == 1));
    }

    @Test
    public void offCodeIsCheckedAtTheServer() throws Exception {
        String token = Shop.signIn("09121110015");
        OffActivity activity = open(OffActivity.class, null, 0);
        // Here titleView is the submit button and phoneEdit the code field. The first click has an
        // empty field and gets the toast at once, without a request.
        activity.views.titleView.performClick();
        assertEquals("لطفا آیتم های اجباری را پرکنید", ShadowToast.getTextOfLatestToast());

        activity.views.phoneEdit.setText("NOPE");
        activity.views.titleView.performClick();
        // NOPE is not a code the server knows, so the rejection toast arrives asynchronously.
        assertTrue(Shop.waitFor(() -> "کد تخفیف صحیح نیست".equals(ShadowToast.getTextOfLatestToast())));

        activity.views.phoneEdit.setText("SAVE10");
        activity.views.titleView.performClick();
        // An accepted code finishes the screen and starts the coupon list. The stored coupon then
        // heads the user's coupon list at the server.
        assertTrue(Shop.waitFor(() -> activity.isFinishing()));
        // The expected text holds two spaces; equals needs them exactly.
        assertEquals("کد تخفیف  اضافه شد", ShadowToast.getTextOfLatestToast());
        assertEquals(CouponActivity.class.getName(), Shop.started(activity).getComponent().getClassName());
        assertEquals("SAVE10", Shop.api().GetAllCoupon(Shop.pass(token)).execute().body().get(0).getTitle());

        // A second screen with the same code is answered with the already-used toast, which ends
        // in a space.
        OffActivity again = open(OffActivity.class, null, 0);
        again.views.phoneEdit.setText("SAVE10");
        again.views.titleView.performClick();
        assertTrue(Shop.waitFor(() -> "کد تخفیف  را شما قبلا استفاده کرده اید ".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void sliderShowsTheServersSlide() {
        SingleSliderActivity activity = open(SingleSliderActivity.class, "IdSlider", 2);
        // Slide 2 has a link, so its button shows, and clicking it starts an intent whose data is
        // that link.
        assertTrue(Shop.waitFor(() -> "Light up the house.".equals(((TextView) activity.viewHolder.descriptionView).getText().toString())));
        assertEquals(View.VISIBLE, ((View) activity.viewHolder.actionButton).getVisibility());
        ((View) activity.viewHolder.actionButton).performClick();
        assertEquals(Uri.parse("https://shop.example/category/lamps"), Shop.started(activity).getData());
        // a slide without a link has no button
        SingleSliderActivity plain = open(SingleSliderActivity.class, "IdSlider", 5);
        assertTrue(Shop.waitFor(() -> "Hoses and tools.".equals(((TextView) plain.viewHolder.descriptionView).getText().toString())));
        assertEquals(View.GONE, ((View) plain.viewHolder.actionButton).getVisibility());
    }

    @Test
    public void searchListsProductsAndCategories() {
        SearchViewActivity activity = open(SearchViewActivity.class, null, 0);
        type(activity.searchBar, "knife");
        ProductAdapter2 products = (ProductAdapter2) waitAdapter(() -> activity.listViews.first, ProductAdapter2.class);
        List<Integer> found = ids(products.products);
        // The server's order of search results is not checked, so the ids are sorted first. 103
        // and 104 are the two knife products.
        Collections.sort(found);
        assertEquals(List.of(103, 104), found);

        type(activity.searchBar, "kni");
        // The shorter term also matches one category, which fills the second list.
        assertTrue("the category grid", Shop.waitFor(() -> ((RecyclerView) activity.listViews.second).getAdapter() != null));
        assertEquals(1, ((RecyclerView) activity.listViews.second).getAdapter().getItemCount());
        // The first list still holds the products for the last term, and its first row opens a
        // product page.
        laidOut(activity.listViews.first).getChildAt(0).performClick();
        assertEquals(SingleProductActivity.class.getName(), Shop.started(activity).getComponent().getClassName());

        // A term without categories clears the earlier term's categories.
        type(activity.searchBar, "knife");
        assertTrue(Shop.waitFor(() -> ((RecyclerView) activity.listViews.second).getAdapter() == null));
    }

    @Test
    public void favoritesListAndRemove() throws Exception {
        String token = Shop.signIn("09121110016");
        RegisterAndLoginInterface api = Shop.api();
        // Favorites are added through the API, so the list shows them in the order they were set:
        // 101, then 105.
        api.SetFavority(product(token, 101)).execute();
        api.SetFavority(product(token, 105)).execute();
        FavoritesActivity activity = open(FavoritesActivity.class, null, 0);
        ProductAdapter adapter = (ProductAdapter) waitAdapter(() -> activity.views.recyclerView, ProductAdapter.class);
        assertEquals(List.of(101, 105), ids(adapter.products));

        RecyclerView list = laidOut(activity.views.recyclerView);
        // Its add-to-basket sheet sends the product to the basket.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Row 0 is product 101. The sheet it opens is the content view's last child, and its
        // btn_cancel button is the one that adds to the basket.
        list.getChildAt(0).findViewById(R.id.txt_action_add_to_cart).performClick();
        content.getChildAt(content.getChildCount() - 1).findViewById(R.id.btn_cancel).performClick();
        assertTrue(Shop.waitFor(() -> "با موفقیت اضافه شد".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(List.of(101), ids(api.ProductBasket(Shop.pass(token))));

        // Deleting asks first. The positive button of the latest AlertDialog removes 101, leaving
        // 105 in the adapter and at the server.
        list.getChildAt(0).findViewById(R.id.action_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Shop.waitFor(() -> adapter.products.size() == 1));
        assertEquals(List.of(105), ids(api.GetProductFavorites(Shop.pass(token))));
    }

    @Test
    public void lastSeenListsViewedProducts() throws Exception {
        String token = Shop.signIn("09121110017");
        // Fetching product 106 through the API is enough to put it on the last-seen list the
        // screen then shows.
        Shop.api().GetSingleProduct(product(token, 106)).execute();
        LastSeenProductActivity activity = open(LastSeenProductActivity.class, null, 0);
        ProductAdapter2 adapter = (ProductAdapter2) waitAdapter(() -> activity.views.recyclerView, ProductAdapter2.class);
        assertEquals(List.of(106), ids(adapter.products));
        laidOut(activity.views.recyclerView).getChildAt(0).performClick();
        assertEquals(106, Shop.started(activity).getIntExtra("IdProduct", 0));
    }

    @Test
    public void emptyListsShowTheEmptyView() throws Exception {
        Shop.signIn("09121110018");
        // A fresh user has no favorites. The list then gets a MultiTypeAdapter2 with one row, the
        // empty view.
        FavoritesActivity favorites = open(FavoritesActivity.class, null, 0);
        waitAdapter(() -> favorites.views.recyclerView, MultiTypeAdapter2.class);
        assertEquals(1, laidOut(favorites.views.recyclerView).getChildCount());

        SearchViewActivity search = open(SearchViewActivity.class, null, 0);
        // A term with no matches gives the product list the same empty-view adapter.
        type(search.searchBar, "no such thing");
        waitAdapter(() -> search.listViews.first, MultiTypeAdapter2.class);
    }

    @Test
    public void failedRequestsShowTheErrorToast() {
        // The default selector is process-wide. It is kept so the finally block can restore it,
        // and later tests can reach the server again.
        ProxySelector original = ProxySelector.getDefault();
        // The server can't be reached: every connection goes through a proxy that isn't there.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            // Nothing is recorded on failure; the test only watches the app's toast.
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            ParentCategoryActivity parent = open(ParentCategoryActivity.class, null, 0);
            assertTrue(Shop.waitFor(() -> NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast())));
            // After the failure the parent list never gets an adapter.
            assertEquals(null, ((RecyclerView) parent.views.recyclerView).getAdapter());

            // Clearing toasts keeps the next wait from passing on the toast left by the parent
            // screen.
            ShadowToast.reset();
            SingleShopActivity shop = open(SingleShopActivity.class, "IdCategory", 1);
            assertTrue(Shop.waitFor(() -> NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast())));
            // The shop list stays empty when its request fails.
            assertTrue(shop.productList.isEmpty());
        } finally {
            ProxySelector.setDefault(original);
        }
    }
}
