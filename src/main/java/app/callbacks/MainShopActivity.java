/*
 * Base activity for shop screens: a toolbar, an end-side navigation drawer with a generated menu,
 * and a cart badge. onCreate inflates the layout and stores the toolbar, menu RecyclerView and
 * header text views in static fields of ResponseCallback. It then fills the header from
 * SharedPreferences, builds the drawer menu and attaches an ActionBarToggle. onResume points the
 * static drawerLayout at this instance and attaches a new toggle. Because cartCount, drawerLayout
 * and the ResponseCallback fields are static, all instances share them, and the last instance to
 * run onCreate or onResume owns them. The three static badge methods redraw the cart icon on
 * ResponseCallback.menu from cartCount.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Activities.BasketBuyActivity;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.MenuModel;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.app.App;

import java.util.ArrayList;

import org.json.JSONArray;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.adapter.MultiViewAdapter;
import app.api.callbacks.DialogHandler;
import app.badge.BadgeColors;
import app.compat.ActionBarToggle;
import app.compat.BaseCompatActivity;
import app.compat.DialogParams;
import app.drawable.ArrowDrawable;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.bumptech.glide.Glide;
import utils.AppUtils;
import app.view.FontProvider;

public abstract class MainShopActivity extends BaseCompatActivity {
    /**
     * Count shown on the cart badge, shared by all instances. It starts at 0, addToCartBadge adds
     * to it and resetCartBadge sets it back to 0.
     */
    public static int cartCount = 0;
    /**
     * Null until an onCreate reaches its assignment. DrawerToggleListener and onBackPressed read
     * it, so it must be set before either runs.
     */
    public static DrawerLayout drawerLayout;

    /**
     * Redraws the badge with the current cartCount and leaves the count unchanged. Any exception
     * is swallowed, so the previous icon stays.
     */
    public static void initCartBadge(Activity activity) {
        try {
            GoogleMaterial.Icon icon = GoogleMaterial.Icon.gmd_shopping_cart;
            IconicsDrawable builder = new IconicsDrawable(activity);
            builder.icon(icon);
            builder.color(activity.getColor(R.color.toolbar_icon));
            builder.sizeDp(25);
            MenuItem item = app.badge.CartItem.of(ResponseCallback.menu);
            // Both badge colors are parsed from hex literals on every call. The other two badge
            // methods use the same pair.
            BadgeColors colors = new BadgeColors(Color.parseColor("#FF4444"), Color.parseColor("#CC0000"));
            android.support.v4.media.session.a_2.r0(activity, item, builder, colors, cartCount);
        } catch (Exception exception) {
        }
    }

    /**
     * Adds amount, which may be negative, to cartCount and redraws the badge at once, then asks
     * the server for the basket count. Example: with cartCount 2 and amount 1, the badge shows 3
     * before any response arrives.
     */
    public static void addToCartBadge(Activity activity, int amount) {
        try {
            cartCount += amount;
            GoogleMaterial.Icon icon = GoogleMaterial.Icon.gmd_shopping_cart;
            IconicsDrawable builder = new IconicsDrawable(activity);
            builder.icon(icon);
            builder.color(activity.getColor(R.color.toolbar_icon));
            builder.sizeDp(25);
            MenuItem item = app.badge.CartItem.of(ResponseCallback.menu);
            BadgeColors colors = new BadgeColors(Color.parseColor("#FF4444"), Color.parseColor("#CC0000"));
            android.support.v4.media.session.a_2.r0(activity, item, builder, colors, cartCount);
            JSONArray cache = AppUtils.cache;
            // A new Retrofit instance is built on each call. The Gson converter serialises the
            // PassViewModel request body.
            RegisterAndLoginInterface api = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/").addConverterFactory(GsonConverterFactory.create()).build().create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            // The request carries the pass string set above and the user token that AppUtils
            // returns for this activity.
            passViewModel.setToken(AppUtils.getToken(activity));
            ResponseCallback responseCallback = new ResponseCallback(3, activity);
            // enqueue returns at once. The result goes to a ResponseCallback in mode 3, built with
            // this activity.
            api.GetNumberBasket(passViewModel).enqueue(responseCallback);
        } catch (Exception exception) {
        }
    }

    /**
     * Sets cartCount to 0 and redraws the badge. Unlike addToCartBadge, it sends no server
     * request.
     */
    public static void resetCartBadge(Activity activity) {
        try {
            cartCount = 0;
            GoogleMaterial.Icon icon = GoogleMaterial.Icon.gmd_shopping_cart;
            IconicsDrawable builder = new IconicsDrawable(activity);
            builder.icon(icon);
            builder.color(activity.getColor(R.color.toolbar_icon));
            builder.sizeDp(25);
            MenuItem item = app.badge.CartItem.of(ResponseCallback.menu);
            BadgeColors colors = new BadgeColors(Color.parseColor("#FF4444"), Color.parseColor("#CC0000"));
            android.support.v4.media.session.a_2.r0(activity, item, builder, colors, cartCount);
        } catch (Exception exception) {
        }
    }

    /**
     * Finds the toolbar child TextView whose text equals the toolbar title and applies the title
     * font, size 20 and color to it. It stops at the first match, and if no child matches nothing
     * changes, so it must run after the title is set. It has no try/catch of its own; onCreate
     * calls it inside its try block.
     */
    public static void styleToolbarTitle(MainShopActivity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                Context context = activity;
                // The typeface is loaded for each TextView child before the title check, not only
                // for the one that matches.
                Typeface typeface = FontProvider.getTypeface(context, R.font.toolbar_font);
                if (textView.getText().equals(toolbar.getTitle())) {
                    textView.setTypeface(typeface);
                    textView.setTextSize(20.0f);
                    textView.setTextColor(activity.getResources().getColor(R.color.toolbar_title));
                    return;
                }
            }
        }
    }

    /**
     * Builds the drawer menu as a list of MenuModel entries, each with an icon, a numeric id and a
     * label. The id order differs from the display order. Two entries are conditional. The list is
     * shown through a type-15 MultiViewAdapter on ResponseCallback.recyclerView. Any exception is
     * swallowed, which leaves the drawer list without an adapter.
     */
    public final void buildNavigationMenu() {
        try {
            ArrayList list = new ArrayList();
            MenuModel mm1 = new MenuModel();
            mm1.seticon(FontAwesome.Icon.faw_home);
            mm1.setid(16);
            mm1.settext("خانه");
            list.add(mm1);
            MenuModel mm2 = new MenuModel();
            mm2.seticon(FontAwesome.Icon.faw_list_ul);
            mm2.setid(17);
            mm2.settext("دسته بندی ها");
            list.add(mm2);
            MenuModel menuModel1 = new MenuModel();
            menuModel1.seticon(FontAwesome.Icon.faw_user_circle);
            menuModel1.setid(10);
            menuModel1.settext("پروفایل کاربری");
            list.add(menuModel1);
            MenuModel mm3 = new MenuModel();
            mm3.seticon(FontAwesome.Icon.faw_shopping_basket);
            mm3.setid(9);
            mm3.settext("سبد خرید");
            list.add(mm3);
            MenuModel mm4 = new MenuModel();
            mm4.seticon(FontAwesome.Icon.faw_buysellads);
            mm4.setid(4);
            mm4.settext("سفارشات من");
            list.add(mm4);
            Context context = getApplicationContext();
            JSONArray cache = AppUtils.cache;
            // The extra entry with id 44 goes right after the orders entry, and only when the
            // preference holds 2. The default 1 keeps it hidden when the key is absent.
            if (context.getSharedPreferences("status_group2", Context.MODE_PRIVATE).getInt("status_group2", 1) == 2) {
                MenuModel mmCustomRole = new MenuModel();
                mmCustomRole.seticon(FontAwesome.Icon.faw_buysellads);
                mmCustomRole.setid(44);
                mmCustomRole.settext("سفارشات مشتریان من");
                list.add(mmCustomRole);
            }
            MenuModel menuModel2 = new MenuModel();
            menuModel2.seticon(FontAwesome.Icon.faw_link);
            menuModel2.setid(21);
            menuModel2.settext("دعوت از دوستان");
            list.add(menuModel2);
            MenuModel menuModel3 = new MenuModel();
            menuModel3.seticon(FontAwesome.Icon.faw_star_o);
            menuModel3.setid(2);
            menuModel3.settext("لیست خرید آینده");
            list.add(menuModel3);
            MenuModel mm5 = new MenuModel();
            mm5.seticon(FontAwesome.Icon.faw_street_view);
            mm5.setid(18);
            mm5.settext("اخیرا مشاهده شده ها");
            list.add(mm5);
            MenuModel mm6 = new MenuModel();
            mm6.seticon(FontAwesome.Icon.faw_telegram);
            mm6.setid(14);
            mm6.settext("شبکه های اجتماعی");
            list.add(mm6);
            MenuModel menuModel4 = new MenuModel();
            menuModel4.seticon(FontAwesome.Icon.faw_comments_o);
            menuModel4.setid(3);
            menuModel4.settext("پیام ها");
            list.add(menuModel4);
            MenuModel mm7 = new MenuModel();
            mm7.seticon(FontAwesome.Icon.faw_hacker_news);
            mm7.setid(20);
            mm7.settext("مقالات");
            list.add(mm7);
            MenuModel menuModel5 = new MenuModel();
            menuModel5.seticon(FontAwesome.Icon.faw_bug);
            menuModel5.setid(6);
            menuModel5.settext("قوانین");
            list.add(menuModel5);
            MenuModel menuModel6 = new MenuModel();
            menuModel6.seticon(FontAwesome.Icon.faw_glide);
            menuModel6.setid(7);
            menuModel6.settext("راهنما");
            list.add(menuModel6);
            MenuModel mm8 = new MenuModel();
            mm8.seticon(FontAwesome.Icon.faw_address_book);
            mm8.setid(19);
            mm8.settext("تماس با ما");
            list.add(mm8);
            MenuModel mm9 = new MenuModel();
            mm9.seticon(FontAwesome.Icon.faw_phone_square);
            mm9.setid(8);
            mm9.settext("درباره ما");
            list.add(mm9);
            // The entry with id 50 is added last, and only when App's userLevel is 1.
            if (App.getInstance().userLevel == 1) {
                MenuModel MMadmin = new MenuModel();
                MMadmin.seticon(FontAwesome.Icon.faw_user);
                MMadmin.setid(50);
                MMadmin.settext("کاربران");
                list.add(MMadmin);
            }
            MultiViewAdapter mva = new MultiViewAdapter(15);
            try {
                mva.context = this;
                mva.items = list;
            } catch (Exception exception) {
            }
            // Needs ResponseCallback.recyclerView to be assigned first. onCreate does that before
            // it calls this method.
            ResponseCallback.recyclerView.setAdapter(mva);
        } catch (Exception exc) {
        }
    }

    /**
     * Back has three outcomes. An open drawer is closed. When this is the task's root activity, an
     * exit confirmation dialog is shown. Otherwise the wallet subtitle is refreshed and the
     * default back action runs.
     */
    @Override
    public void onBackPressed() {
        try {
            boolean drawer = drawerLayout.isDrawerOpen(Gravity.END);
            boolean isOpen = drawer;
            if (isOpen) {
                drawerLayout.closeDrawer(Gravity.END);
            } else if (isTaskRoot()) {
                DialogHandler dialog = new DialogHandler(this);
                DialogParams dialogParams1 = (DialogParams) dialog.target;
                dialogParams1.message = "آیا می خواهید از اپلیکیشن خارج شوید؟";
                dialogParams1.iconId = R.mipmap.ic_launcher;
                // The positive button gets a DialogActionListener in mode 2 with this activity.
                // The negative button gets a DialogCancelListener in mode 1.
                dialog.setPositiveButton("بله", new DialogActionListener(2, this));
                dialog.setNegativeButton("خیر", new DialogCancelListener(1));
                dialog.createDialog().show();
            } else {
                // Writes to the static subtitleText, which points at the header of whichever
                // instance ran onCreate last. The refresh happens before super finishes this
                // activity.
                TextView textView = ResponseCallback.subtitleText;
                Context context = getApplicationContext();
                JSONArray cache = AppUtils.cache;
                // The wallet defaults to 0.0 when no value is stored, and AppUtils.formatPrice
                // formats it for display.
                float wallet = context.getSharedPreferences("Wallet", Context.MODE_PRIVATE).getFloat("Wallet", 0.0f);
                String str = AppUtils.formatPrice(Float.valueOf(wallet));
                textView.setText(str);
                super.onBackPressed();
            }
        } catch (Exception exception) {
        }
    }

    /**
     * The steps depend on their order. setContentView must come before every findViewById, and
     * recyclerView must be assigned before buildNavigationMenu. drawerLayout must be set before
     * the toggle is attached. Everything runs in one try, so the first exception silently skips
     * the rest of the setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Created empty; its target field later holds the ActionBarToggle, which is read back
            // by cast.
            ResponseCallback callback = new ResponseCallback();
            setContentView(R.layout.activity_main_shop);
            ResponseCallback.frameLayout = (FrameLayout) findViewById(R.id.app_bar);
            ResponseCallback.toolbar = (Toolbar) findViewById(R.id.toolbar);
            Toolbar titleToolbar = ResponseCallback.toolbar;
            int titleColor = getColor(R.color.toolbar_title);
            titleToolbar.setTitleTextColor(titleColor);
            setSupportActionBar(ResponseCallback.toolbar);
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getColor(R.color.colorPrimaryDark));
            ResponseCallback.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            getApplication();
            LinearLayoutManager manager = new LinearLayoutManager(getApplication(), 1, false);
            RecyclerView view = ResponseCallback.recyclerView;
            Object spanSizeDefault = GridLayoutManager.DEFAULT_SPAN_COUNT;
            getApplication();
            // A grid with one span puts one menu item on each row.
            view.setLayoutManager(new GridLayoutManager(getApplication(), 1));
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            View headerLayout = navigationView.getHeaderView(0);
            ResponseCallback.titleText = (TextView) headerLayout.findViewById(R.id.ProfileTitle);
            ResponseCallback.subtitleText = (TextView) headerLayout.findViewById(R.id.ProfileSubTitle);
            TextView walletText = ResponseCallback.subtitleText;
            Context context = getApplicationContext();
            JSONArray cache = AppUtils.cache;
            float wallet = context.getSharedPreferences("Wallet", Context.MODE_PRIVATE).getFloat("Wallet", 0.0f);
            walletText.setText(AppUtils.formatPrice(Float.valueOf(wallet)));
            // The stored Name is appended to the greeting. When no name is saved, only the
            // greeting shows.
            ResponseCallback.titleText.setText("  سلام  "
                    + getApplicationContext().getSharedPreferences("Name", Context.MODE_PRIVATE).getString("Name", ""));
            // The title text gets the mode-0 AccountClickListener and the ProfileFirst view gets
            // the mode-1 listener, so the two header views lead to different screens.
            ResponseCallback.titleText.setOnClickListener(new AccountClickListener(this, callback));
            TextView firstText = (TextView) headerLayout.findViewById(R.id.ProfileFirst);
            firstText.setOnClickListener(new AccountClickListener(this));
            // When the login state is neither 1 nor 2, the greeting set above is replaced with the
            // label that AccountClickListener also uses.
            if (AppUtils.getLoginState(getApplicationContext()) != 1 && AppUtils.getLoginState(getApplicationContext()) != 2) {
                ResponseCallback.titleText.setText("ثبت نام");
            }
            buildNavigationMenu();
            DrawerLayout layout = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawerLayout = layout;
            Toolbar toolbar = ResponseCallback.toolbar;
            ActionBarToggle toggle = new ActionBarToggle(this, layout, toolbar);
            callback.target = toggle;
            // tint the drawer arrow
            ArrowDrawable arrow = toggle.arrow;
            int arrowColor = getColor(R.color.toolbar_icon);
            Paint paint = arrow.paint;
            // The arrow is repainted only when its paint color differs from the toolbar icon
            // color, which avoids a needless invalidate.
            if (arrowColor != paint.getColor()) {
                paint.setColor(arrowColor);
                arrow.invalidateSelf();
            }
            drawerLayout.addDrawerListener((ActionBarToggle) callback.target);
            ((ActionBarToggle) callback.target).sync();
            // Replaces the toggle's own navigation click handling with DrawerToggleListener, which
            // opens and closes the end-side drawer.
            ResponseCallback.toolbar.setNavigationOnClickListener(new DrawerToggleListener(0));
            styleToolbarTitle(this);
        } catch (Exception exception) {
        }
    }

    /**
     * Both cart ids open BasketBuyActivity. super is still called, so its result is returned even
     * for the cart item. An exception returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.cart || item.getItemId() == R.id.action_cart) {
                startActivity(new Intent(getApplicationContext(), BasketBuyActivity.class));
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Returning to this screen points the static drawerLayout back at this instance's drawer, so
     * drawer listeners and back handling act on the visible activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            DrawerLayout layout = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawerLayout = layout;
            ActionBarToggle toggle = new ActionBarToggle(this, layout, ResponseCallback.toolbar);
            // tint the drawer arrow
            ArrowDrawable arrow = toggle.arrow;
            int arrowColor = getColor(R.color.toolbar_icon);
            Paint paint = arrow.paint;
            if (arrowColor != paint.getColor()) {
                paint.setColor(arrowColor);
                arrow.invalidateSelf();
            }
            drawerLayout.addDrawerListener(toggle);
            toggle.sync();
            // Installs the mode-1 listener, which has no try/catch, in place of the mode-0 one set
            // in onCreate.
            ResponseCallback.toolbar.setNavigationOnClickListener(new DrawerToggleListener(1));
        } catch (Exception exception) {
        }
    }

    /**
     * The levels match the ComponentCallbacks2 trim constants. RUNNING_MODERATE (5), RUNNING_LOW
     * (10) and RUNNING_CRITICAL (15) clear Glide's memory cache entirely. Every other level, such
     * as UI_HIDDEN (20), BACKGROUND (40), MODERATE (60) or COMPLETE (80), is passed to
     * Glide.trimMemory.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == 60 || level == 80) {
            Glide.get(this).trimMemory(level);
        } else if (level == 40) {
            Glide.get(this).trimMemory(level);
        } else if (level == 20) {
            Glide.get(this).trimMemory(level);
        } else if (level == 15 || level == 10 || level == 5) {
            Glide.get(this).clearMemory();
        } else {
            Glide.get(this).trimMemory(level);
        }
    }
}
