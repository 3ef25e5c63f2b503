/*
 * Displays one product and runs its purchase and review actions. onCreate places the product
 * layout into ResponseCallback's shared frame and binds the views into a ShopLayoutViews holder.
 * It takes productId from a deep link or the intent extras, then calls loadProductData. That
 * method queues six independent requests, and their callbacks fill the bound views.
 * showAddToBasketDialog reads the price and stock fields, builds a bottom sheet, and fetches
 * basket options for it through loadProductOptions. Each network step sits in its own try block,
 * so a step that fails to start does not stop the steps after it.
 */
package com.valrinix.lannelin.Activities;

import timer.TimerCallback;

import app.api.callbacks.DialogHandler;

import T3.c_2;
import T3.d_2;
import T3.g;

import utils.AppUtils;

import app.callbacks.AddToBasketClickListener;
import app.callbacks.CounterTextWatcher;
import app.callbacks.MainShopActivity;
import app.callbacks.ProductClickListener;
import app.callbacks.ProductResponseCallback;
import app.callbacks.ResponseCallback;
import app.callbacks.ShopLayoutViews;
import app.callbacks.TabSelectListener;

import com.bumptech.glide.Glide;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.material.tabs.TabLayout;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import dialogs.LoadingDialog;

import network.OptionBasketCallback;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SingleProductActivity extends MainShopActivity {
    // Declare variables
    public ShopLayoutViews views;


    /**
     * Product id taken from the deep-link "Id" query parameter or from the "IdProduct" extra. It
     * is the key for every request in loadProductData and for sendComment.
     */
    public int productId;
    public int quantity = 0;
    /**
     * Units in stock. showAddToBasketDialog refuses when stock is 0 or less, and shows the
     * quantity counter only when stock is above 1.
     */
    public int stock;
    /**
     * Unit price, starting at 0. Any value that is not strictly positive blocks the basket dialog.
     */
    public float price = 0;


    /**
     * Shows a toast, or builds and shows the basket bottom sheet from sheet_product_basket. The
     * guard is written as !(price > 0), so a NaN price is also rejected. Example: price 12.5 with
     * stock 0 shows the toast, and price 12.5 with stock 3 opens the sheet.
     */
    public final void showAddToBasketDialog(final String idProductBasket) {
        try {
            if (!(price > 0) || stock <= 0)
                Toast.makeText(getApplicationContext(), "\u06a9\u0627\u0644\u0627 \u0646\u0627 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
            else {
                d_2 bottomSheetBuilder = new d_2(this);

                bottomSheetBuilder.callback = new g(R.layout.sheet_product_basket);
                bottomSheetBuilder.gravity = Gravity.BOTTOM;
                FrameLayout.LayoutParams contentParams = bottomSheetBuilder.layoutParams;
                contentParams.gravity = Gravity.BOTTOM;
                bottomSheetBuilder.expanded = true;
                contentParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;

                c_2 bottomSheetDialog = bottomSheetBuilder.create();
                View horizontalCounter = bottomSheetDialog.view;
                try {
                    final HorizontalCounter count = horizontalCounter.findViewById(R.id.counter_item_basket);
                    final EditText editText = horizontalCounter.findViewById(R.id.input_counter_basket);
                    editText.addTextChangedListener(new CounterTextWatcher(count, editText, 0));
                    final TextView textView = horizontalCounter.findViewById(R.id.price_dialog_shop_basket);
                    final TextView currencyPrice = horizontalCounter.findViewById(R.id.currency_price_dialog_shop_basket);
                    // With stock above 1 the counter is capped at stock and the plain price text
                    // is hidden. For example, stock 4 allows choosing 1 to 4. With stock exactly
                    // 1, only the text is shown.
                    if (stock > 1) {
                        count.setMaxValue(stock);
                        count.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);


                    } else {
                        count.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);


                    }
                    final ProgressBar adapter = horizontalCounter.findViewById(R.id.loading_progress_bar_basket_product);
                    LinearLayout linearLayout = horizontalCounter.findViewById(R.id.Basket_Product_Option_Section);
                    RecyclerView recyclerView = horizontalCounter.findViewById(R.id.Single_Product_Category_Recyclerview_Swaip);

                    // The sheet's recycler, option section, progress bar, counter and both price
                    // texts go to loadProductOptions, and its asynchronous callback receives all
                    // of them.
                    loadProductOptions(String.valueOf(idProductBasket), recyclerView, linearLayout, adapter, count, textView, currencyPrice);
                    Button button = horizontalCounter.findViewById(R.id.Add_Basket_Product_Section);
                    // The listener receives the counter, the price text, the product id and the
                    // dialog itself.
                    button.setOnClickListener(new AddToBasketClickListener(this, count, textView, idProductBasket, bottomSheetDialog));
                    // The sheet is shown only if every lookup above succeeds. If any view is
                    // missing, control jumps to the catch and the sheet never appears.
                    bottomSheetDialog.show();
                } catch (Exception ignored) {
                }

            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Gives the recycler a vertical grid with one column, then requests the basket options for the
     * product. The selected product option and warranty option ids are read from AppUtils static
     * fields at the moment of the call, so the request carries whatever selection those fields
     * hold then.
     */
    public final void loadProductOptions(String idProductBasket, final RecyclerView recyclerView, final LinearLayout linearLayout, final ProgressBar loadingProgress, final HorizontalCounter count, final TextView textView, final TextView currencyPrice) {
        try {

            // Stored in the shared views holder, so it replaces the manager set by any earlier
            // sheet.
            views.gridLayoutManager2 = new GridLayoutManager(this.getApplicationContext(), 1);
            views.gridLayoutManager2.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(views.gridLayoutManager2);
            // Step 1 : get data from server

            RegisterAndLoginInterface service = new Retrofit.Builder()

                    .baseUrl("https://api.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAndLoginInterface.class);

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat(idProductBasket);

            passViewModel.setIdProductBasketoptionpay(AppUtils.productOptionId);
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            passViewModel.setIdgarabtyBasketoptionpay(AppUtils.warrantyOptionId);
            //Option
            service.GetProductOptionBasket2(passViewModel)
                    .enqueue(new OptionBasketCallback(this, linearLayout, count, textView, currencyPrice, recyclerView, loadingProgress, 3));
        } catch (Exception ignored) {
        }
    }

    /**
     * Posts a review: the text from the comment field goes in the address field, and the rating
     * bar value goes in tedad. The cast truncates the rating, so 3.5 stars is sent as 3. The
     * loading dialog is shown before the request is built. If anything throws, the catch cancels
     * the dialog so it does not stay on screen.
     */
    public final void sendComment() {
        // Show Until data load
        try {
            RegisterAndLoginInterface service = new Retrofit.Builder()

                    .baseUrl("https://api.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAndLoginInterface.class);

            views.adapter.show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            passViewModel.setId_cat(String.valueOf(productId));
            passViewModel.setAddress(views.searchField.getText().toString());
            passViewModel.setTedad((int) views.ratingBar.getRating());

            // ProductResponseCallback handles the reply with code 7.
            service.SendComment(passViewModel).enqueue(new ProductResponseCallback(this, 7));
        } catch (Exception ignored) {
            try {
                views.adapter.cancel();
            } catch (Exception ignored1) {

            }
        }
    }

    /**
     * Sends a SetFavority request with the given product id, passed on unchanged as text, and the
     * user token. The reply goes to ProductResponseCallback with code 5.
     */
    public final void setFavorite(String productCodRegion) {
        try {
            RegisterAndLoginInterface service = new Retrofit.Builder()

                    .baseUrl("https://api.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAndLoginInterface.class);

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat(productCodRegion);


            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));


            service.SetFavority(passViewModel).enqueue(new ProductResponseCallback(this, 5));
        } catch (Exception ignored) {
        }
    }

    /**
     * Queues six requests one after another, and their replies may arrive in any order. The image
     * request is the only one sent without the token. Three of the requests show views.adapter
     * before queueing. If the adapter is null, each of those three throws before enqueue and is
     * skipped, while the other three still go out.
     */
    public final void loadProductData() {
        // select product
        int productCodRegion = productId;

        try {
            // Step 1 : get data from server

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat(String.valueOf(productCodRegion));

            Retrofit retrofit =
                    new Retrofit.Builder()
                            .baseUrl("https://api.shop.example/ApiShop/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
            RegisterAndLoginInterface service =
                    retrofit.create(RegisterAndLoginInterface.class);

            // DialogHandler receives the numeric product id itself, not its string form.
            service.GetAllImageProduct(passViewModel).enqueue(new DialogHandler(this, productCodRegion, 4));
        } catch (Exception ignored) {
        }
        // Step 1 : get data from server
        try {
            // The countdown views for a special offer are looked up in the activity layout and
            // passed to TimerCallback together with the container that holds them.
            final LinearLayout specialTimer = findViewById(R.id.Time_section_service_special);
            final TextView specialDay = findViewById(R.id.Special_time_day_service);
            final TextView specialHour = findViewById(R.id.Special_time_hour_service);
            final TextView specialMinute = findViewById(R.id.Special_time_minute_service);
            final TextView specialSecond = findViewById(R.id.Special_time_second_service);


            RegisterAndLoginInterface service = new Retrofit.Builder()

                    .baseUrl("https://api.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAndLoginInterface.class);

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            // Unlike the other requests, this one fixes id_cat at "1" and sends the product id as
            // an int in cod.
            passViewModel.setId_cat("1");
            passViewModel.setCod(productId);
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            service.GetTimerSpecialById2(passViewModel)
                    .enqueue(new TimerCallback(this, specialTimer, specialSecond, specialDay, specialHour, specialMinute, 4));
        } catch (Exception ignored) {
        }
        //load
        int product = productId;
        try {
            final RegisterAndLoginInterface service = new Retrofit.Builder()

                    .baseUrl("https://api.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAndLoginInterface.class);

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat(String.valueOf(product));
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            // The main product details go to ProductResponseCallback with code 4.
            service.GetSingleProduct(passViewModel).enqueue(new ProductResponseCallback(this, 4));
        } catch (Exception ignored) {
        }

        // Show Until data load
        try {
            RegisterAndLoginInterface service = new Retrofit.Builder()

                    .baseUrl("https://api.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAndLoginInterface.class);

            // Each of the last three requests shows the same dialog instance again before it is
            // queued.
            views.adapter.show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat(String.valueOf(productId));

            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            // Code 2 selects how ProductResponseCallback treats the customer list reply.
            service.ProductBuyCustomer(passViewModel).enqueue(new ProductResponseCallback(this, 2));
        } catch (Exception ignored) {
        }
        final String productCodRegion1 = String.valueOf(productId);
        //GifProduct
        try {
            RegisterAndLoginInterface service = new Retrofit.Builder()

                    .baseUrl("https://api.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAndLoginInterface.class);

            views.adapter.show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat(productCodRegion1);
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));

            // Code 0 is used for the gift product reply.
            service.GetGifProduct(passViewModel).enqueue(new ProductResponseCallback(this, 0));
        } catch (Exception ignored) {
        }
        final String productCodRegion2 = String.valueOf(productId);
        //BasketProduct

        try {
            RegisterAndLoginInterface service = new Retrofit.Builder()

                    .baseUrl("https://api.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAndLoginInterface.class);

            views.adapter.show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat(productCodRegion2);


            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));


            // Code 1 is used for the basket product reply.
            service.GetBasketProductBasket(passViewModel).enqueue(new ProductResponseCallback(this, 1));
        } catch (Exception ignored) {
        }

    }

    /**
     * The order of steps matters here. The holder is created before any view is assigned to it.
     * views.adapter is set before loadProductData, which shows it. productId is resolved before
     * loadProductData uses it. If anything throws along the way, the catch ends onCreate early and
     * no data is requested.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            LayoutInflater inflater = getLayoutInflater();
            inflater.inflate(R.layout.activity_shop_product, ResponseCallback.frameLayout);
            views = new ShopLayoutViews();
//LayOut

            views.sectionLayout11 = (LinearLayout) findViewById(R.id.divider10);
            views.garantyLayout = (LinearLayout) findViewById(R.id.divider2);
            views.button = (Button) findViewById(R.id.Button_Add_Review_Product);
            views.searchField = (EditText) findViewById(R.id.Add_Email_Customer_Review8);
            views.ratingBar = (RatingBar) findViewById(R.id.Rating_Bar_Add_Comment1);

            views.cardView1 = (CardView) findViewById(R.id.Single_Product_About__Seller_Box);
            views.cardView3 = (CardView) findViewById(R.id.Single_Product_Detail_Box);
            views.cardView2 = (CardView) findViewById(R.id.Single_Product_Information_Box);

            final Bundle arguments = getIntent().getExtras();

            //Textview
            views.garantyText = (TextView) findViewById(R.id.Single_Product_Warranty);
            views.label15 = (TextView) findViewById(R.id.Single_Product_See_Seller_Products);
            views.sepanText = (TextView) findViewById(R.id.Single_Product_Link_Detail);
            views.label14 = (TextView) findViewById(R.id.Single_Product_Link_Information);
            // Each clickable view gets a ProductClickListener with this activity and its own code.
            // Thirteen views use codes 0 through 12, each code exactly once, and the listener
            // tells the clicks apart by that code.
            views.label14.setOnClickListener(new ProductClickListener(this, 5));
            views.sepanText.setOnClickListener(new ProductClickListener(this, 6));
            views.label12 = (TextView) findViewById(R.id.Shop_main_view_product_name_Popular2);
            views.label11 = (TextView) findViewById(R.id.Shop_main_view_product_price2);
            views.label10 = (TextView) findViewById(R.id.Shop_main_button_favority_Special);
            views.label9 = (TextView) findViewById(R.id.Shop_main_view_product_name_Popular);
            views.label8 = (TextView) findViewById(R.id.Product_Price_Block_1);

            views.sectionLayout2 = (LinearLayout) findViewById(R.id.Shop_main_view_product_layout_special);
            views.relatedLayout = (LinearLayout) findViewById(R.id.More_Product_Section);

            views.recyclerView3 = (RecyclerView) findViewById(R.id.Single_Product_Category_Recyclerview_Swaip);
            // This list uses a vertical grid with one column.
            views.gridLayoutManager1 = new GridLayoutManager(this.getApplicationContext(), 1);
            views.gridLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
            views.recyclerView3.setLayoutManager(views.gridLayoutManager1);
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.Single_Product_Swipe_Refresh_Layout);
            swipeRefreshLayout.setOnRefreshListener(new h1_2(this, swipeRefreshLayout, 23, false));
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                    getResources().getColor(android.R.color.holo_green_light),
                    getResources().getColor(android.R.color.holo_orange_light),
                    getResources().getColor(android.R.color.holo_red_light));
            // product id from the deep link, else from the extras
            try {
                // The deep link is tried first. If its Id parses to 0, the IdProduct extra is used
                // instead. A missing link, a missing Id, or a non-numeric Id such as "abc" throws,
                // and the catch falls back to the extra. If the extras are also null, getInt
                // throws inside the catch, the outer handler ends onCreate, and loadProductData
                // never runs.
                Uri appLinkData = getIntent().getData();
                productId = Integer.parseInt(appLinkData.getQueryParameter("Id"));

                String DeepLinkProduct = appLinkData.getQueryParameter("Id");

                if (productId == 0) {
                    productId = arguments.getInt("IdProduct");

                    DeepLinkProduct = String.valueOf(arguments.getInt("IdProduct"));

                }
            } catch (Exception e) {
                productId = arguments.getInt("IdProduct");

                String DeepLinkProduct = String.valueOf(arguments.getInt("IdProduct"));
            }

//alerts

            views.adapter = new LoadingDialog(this);

//RecyclerView
            views.recyclerView2 = (RecyclerView) findViewById(R.id.Shop_main_view_product_swaip_recyclerview_Special);
            // Four lists scroll horizontally (specials, price, review preview, details), two
            // scroll vertically, and two use single-row horizontal grids.
            views.linearLayoutManager1 = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            views.recyclerView2.setLayoutManager(views.linearLayoutManager1);

            views.recyclerView6 = (RecyclerView) findViewById(R.id.Product_Price_Recyclerview_1);
            views.linearLayoutManager4 = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            views.recyclerView6.setLayoutManager(views.linearLayoutManager4);

            views.recyclerView4 = (RecyclerView) findViewById(R.id.Review_Recyclerview_See_Review);
            views.linearLayoutManager2 = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            views.recyclerView4.setLayoutManager(views.linearLayoutManager2);

            views.recyclerView1 = (RecyclerView) findViewById(R.id.Review_Recyclerview_Review_Product_1);
            views.linearLayoutManager6 = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            views.recyclerView1.setLayoutManager(views.linearLayoutManager6);

            views.recyclerView5 = (RecyclerView) findViewById(R.id.Single_Product_Category_Recyclerview_Vertical1);
            views.linearLayoutManager3 = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            views.recyclerView5.setLayoutManager(views.linearLayoutManager3);

            views.detailsRecycler = (RecyclerView) findViewById(R.id.Single_Product_Information_1);
            views.linearLayoutManager5 = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            views.detailsRecycler.setLayoutManager(views.linearLayoutManager5);

            views.recyclerView8 = (RecyclerView) findViewById(R.id.More_Wishlist_Product);
            views.gridLayoutManager3 = new GridLayoutManager(this.getApplicationContext(), 1);
            views.gridLayoutManager3.setOrientation(GridLayoutManager.HORIZONTAL);
            views.recyclerView8.setLayoutManager(views.gridLayoutManager3);

            views.recyclerView9 = (RecyclerView) findViewById(R.id.More_Basket_Product);
            views.gridLayoutManager4 = new GridLayoutManager(this.getApplicationContext(), 1);
            views.gridLayoutManager4.setOrientation(GridLayoutManager.HORIZONTAL);
            views.recyclerView9.setLayoutManager(views.gridLayoutManager4);
//LinearLayout
            views.similarLayout = (LinearLayout) findViewById(R.id.More_Basket_Product_Section);
            views.sectionLayout9 = (LinearLayout) findViewById(R.id.More_Wishlist_Product_Section);
            views.sectionLayout10 = (LinearLayout) findViewById(R.id.More_Hot_Special_Product_Section);
            views.sectionLayout8 = (LinearLayout) findViewById(R.id.divider3);
            views.similarLayout.setOnClickListener(new ProductClickListener(this, 7));
            views.sectionLayout10.setOnClickListener(new ProductClickListener(this, 8));
            views.label11.setOnClickListener(new ProductClickListener(this, 9));
            views.sectionLayout9.setOnClickListener(new ProductClickListener(this, 10));

            views.sectionLayout7 = (LinearLayout) findViewById(R.id.Share_Product_Section);
            views.sectionLayout3 = (LinearLayout) findViewById(R.id.Add_Basket_Product_Section);
            views.label6 = (TextView) findViewById(R.id.Compelegory_Product);
            views.label5 = (TextView) findViewById(R.id.Shop_main_view_product_favority_Special);

            views.label6.setOnClickListener(new ProductClickListener(this, 11));
            views.label8.setOnClickListener(new ProductClickListener(this, 12));
            views.sectionLayout7.setOnClickListener(new ProductClickListener(this, 0));
//TabLayout
            views.tabs = (TabLayout) findViewById(R.id.Tabs_Layout_Name);

            // Three tabs are added. Their start state, with the detail card visible and the review
            // list hidden, is set here before TabSelectListener is attached.
            views.tabs.addTab(views.tabs.newTab().setText("\u0645\u0639\u0631\u0641\u06cc \u0645\u062d\u0635\u0648\u0644"));
            views.tabs.addTab(views.tabs.newTab().setText("\u0648\u06cc\u0698\u06af\u06cc \u0647\u0627"));
            views.tabs.addTab(views.tabs.newTab().setText("\u0646\u0638\u0631\u0627\u062a"));


            views.tabs.setTabGravity(TabLayout.GRAVITY_FILL);
            views.cardView3.setVisibility(View.VISIBLE);
            views.recyclerView1.setVisibility(View.GONE);
            views.tabs.addOnTabSelectedListener(new TabSelectListener(this, 2));
            views.label2 = (TextView) findViewById(R.id.Shop_main_view_product_loveyourseleft_PublicAdd);
            TextView durationLabel = (TextView) findViewById(R.id.Shop_main_view_product_loveyourseduration_PublicAdd);
            views.label3 = (TextView) findViewById(R.id.Shop_main_view_product_loveyoursedirection_PublicAdd);
            views.label1 = (TextView) findViewById(R.id.Add_To_Basket);
            views.label16 = (TextView) findViewById(R.id.See_Comment_Product);
            views.label4 = (TextView) findViewById(R.id.Shop_main_view_product_name_PublicAdd);
            views.sectionLayout1 = (LinearLayout) findViewById(R.id.divider);
            LinearLayout publicAddLayout = (LinearLayout) findViewById(R.id.Linear_Layout_Public_Add_Shop);
            views.sectionLayout3.setOnClickListener(new ProductClickListener(this, 1));
            views.button.setOnClickListener(new ProductClickListener(this, 2));
            views.label1.setOnClickListener(new ProductClickListener(this, 3));
            views.label16.setOnClickListener(new ProductClickListener(this, 4));
            // Called last so that every view the callbacks fill is already bound.
            loadProductData();
        } catch (Exception ignored) {
        }

    }

    /**
     * Same item setup as the blog screen, except the compelgoryfavorite item is also shown. The
     * items are published to ResponseCallback's static fields.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.options_menu_product, ResponseCallback.menu);

            ResponseCallback.menuItemFour = menu.findItem(R.id.compelgoryfavorite);
            ResponseCallback.menuItemThree = menu.findItem(R.id.continue_shoping);
            ResponseCallback.menuItemOne = menu.findItem(R.id.action_shoping);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.close_basket);
            ResponseCallback.menuItemFive = menu.findItem(R.id.close);
            ResponseCallback.menuItemOne.setVisible(true);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.menuItemFive.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(false);
            ResponseCallback.menuItemFour.setVisible(true);

            MainShopActivity.initCartBadge(this);
            return true;
        } catch (Exception e) {

            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        try {
            // The shopping item goes back. The result from the superclass handler is still
            // returned.
            if (item.getItemId() == R.id.action_shoping) {
                super.onBackPressed();

            }
            return super.onOptionsItemSelected(item);

        } catch (Exception e) {

            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // The superclass runs its trim first. Then Glide's memory is trimmed by level, or cleared
        // completely for the three RUNNING_ levels.
        super.onTrimMemory(level);
        switch (level) {
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_COMPLETE:
            case TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
