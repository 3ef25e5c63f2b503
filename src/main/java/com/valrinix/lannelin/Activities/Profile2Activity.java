/*
 * Main screen that hosts fragments in nav_host_fragment_activity_main under a bottom navigation
 * bar. onCreate first resets the cart count, marks Home as selected and calls refreshInfo. It then
 * shows an error dialog when the intent's data URI carries Status -1 or 0, and attaches a
 * ProfileStatusCallback to the navigation bar. Last, it commits the fragment chosen by the IdPage
 * extra, falling back to Home. refreshInfo enqueues a RefreshInfo request whose reply also goes to
 * a ProfileStatusCallback. The options menu is kept both in ResponseCallback's shared static field
 * and in this class's static menu, and onResume copies the latter back into the shared field
 * before refreshing the cart badge.
 */
package com.valrinix.lannelin.Activities;

import app.api.callbacks.DialogHandler;

import app.callbacks.DialogCancelListener;
import app.callbacks.MainShopActivity;
import app.callbacks.ProfileStatusCallback;
import app.callbacks.ResponseCallback;

import utils.AppUtils;

import listeners.DialogButtonListener;

import com.bumptech.glide.Glide;

import app.compat.DialogParams;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.home.AccountFragment;
import app.home.HomeFragment;
import home.PageFiveFragment;
import home.PageFourFragment;
import home.PageThreeFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public  class Profile2Activity extends MainShopActivity {
    public BottomNavigationView bottomNav;
    /**
     * Static, so it holds the menu last built by any instance of this class; onResume restores it
     * into ResponseCallback.menu.
     */
    public static Menu menu;
    public final int selectedItemId = -1;

    /**
     * Sends id_cat "-1" with the token, and the reply goes to a new ProfileStatusCallback. Any
     * failure while building the request is ignored.
     */
    public final void refreshInfo() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder.baseUrl("https://apiapp.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setToken(AppUtils.getToken(getApplicationContext()));
            model.setId_cat(String.valueOf(-1));
            retrofit.create(RegisterAndLoginInterface.class).RefreshInfo(model).enqueue(new ProfileStatusCallback(this));
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These steps sit outside any try, so a failure here propagates out of onCreate instead of
        // being swallowed.
        getLayoutInflater().inflate(R.layout.profile_activity, ResponseCallback.frameLayout);
        // The shared cart count restarts at 0 each time this activity is created.
        MainShopActivity.cartCount = 0;
        this.bottomNav = (BottomNavigationView) findViewById(R.id.nav_view);
        getSupportFragmentManager();
        ((bottomNav.getMenu().findItem(R.id.nav_home))).setChecked(true);
        // The selection is made before the listener is attached below, so the initial Home
        // selection does not reach ProfileStatusCallback.
        this.bottomNav.setSelectedItemId(R.id.nav_home);
        try {
            refreshInfo();
            // With no data URI or no Status parameter this throws, and the catch skips both
            // dialogs; refreshInfo has already been sent by then. Status=-1 shows the first
            // dialog, Status=0 the second, and any other number shows neither.
            Uri data = this.getIntent().getData();
            if (Integer.parseInt(data.getQueryParameter("Status")) == -1) {
                DialogHandler Builder = new DialogHandler(this);
                DialogParams dialogParams = (DialogParams) Builder.target;
                dialogParams.message = "پرداخت با خطا مواجه شد در صورت برگشت نشدن مبلغ به حساب شما تا ساعتی دیگر با پشتیبانی تماس بگیرید";
                dialogParams.titleResId = R.string.smenu_info;
                Builder.setPositiveButton("متوجه شدم", new DialogCancelListener(3));
                Builder.createDialog().show();
            } else if (Integer.parseInt(data.getQueryParameter("Status")) == 0) {
                DialogHandler Builder2 = new DialogHandler(this);
                DialogParams dialogParams2 = (DialogParams) Builder2.target;
                dialogParams2.message = "پرداخت با خطا مواجه شد  با پشتیبانی تماس بگیرید";
                dialogParams2.titleResId = R.string.smenu_info;
                Builder2.setPositiveButton("متوجه شدم", new DialogCancelListener(4));
                Builder2.createDialog().show();
            }
        } catch (Exception ignored) {
        }

        // Attached after the initial selection; from here on, each tab selection goes to
        // ProfileStatusCallback.
        this.bottomNav.setOnNavigationItemSelectedListener(new ProfileStatusCallback(this));
        try {
            // If there are no extras, this throws and the catch below commits Home instead. Extras
            // without IdPage give 0, which falls to default, and default commits Home as well.
            Bundle extras = this.getIntent().getExtras();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // replace swaps out whatever fragment the container holds.
            switch (extras.getInt("IdPage")) {
                case 1:
                    Bundle bundle1 = new Bundle();
                    // Each of these fragments gets an empty arguments bundle.
                    Fragment accountFragment = new AccountFragment();
                    accountFragment.setArguments(bundle1);
                    transaction.replace(R.id.nav_host_fragment_activity_main, accountFragment);
                    break;
                case 2:
                    transaction.replace(R.id.nav_host_fragment_activity_main, HomeFragment.newInstance());
                    break;
                case 3:
                    Bundle bundle3 = new Bundle();
                    Fragment pageThreeFragment = new PageThreeFragment();
                    pageThreeFragment.setArguments(bundle3);
                    transaction.replace(R.id.nav_host_fragment_activity_main, pageThreeFragment);
                    break;
                case 4:
                    Bundle bundle4 = new Bundle();
                    Fragment pageFourFragment = new PageFourFragment();
                    pageFourFragment.setArguments(bundle4);
                    transaction.replace(R.id.nav_host_fragment_activity_main, pageFourFragment);
                    break;
                case 5:
                    Bundle bundle5 = new Bundle();
                    Fragment pageFiveFragment = new PageFiveFragment();
                    pageFiveFragment.setArguments(bundle5);
                    transaction.replace(R.id.nav_host_fragment_activity_main, pageFiveFragment);
                    break;
                case 6:
                    transaction.replace(R.id.nav_host_fragment_activity_main, HomeFragment.newInstance());
                    // An error in the toast or dialog only breaks out of the switch; the Home
                    // replacement above is still committed.
                    try {
                        Toast.makeText(getApplicationContext(), "سفارش شما با موفقیت ثبت شد.", Toast.LENGTH_LONG).show();
                        Dialog dialog = new Dialog(this);
                        dialog.setContentView(R.layout.status);
                        try {
                            // A failure setting the transparent background is ignored, so the
                            // dialog is still shown.
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        } catch (Exception ignored) {
                        }
                        ((TextView) dialog.findViewById(R.id.dialog_button)).setOnClickListener(new DialogButtonListener(this, 1, dialog));
                        dialog.show();
                        break;
                    } catch (Exception e2) {
                        break;
                    }
                case 7:
                    transaction.replace(R.id.nav_host_fragment_activity_main, HomeFragment.newInstance());
                    try {
                        Toast.makeText(getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                        break;
                    } catch (Exception e3) {
                        break;
                    }
                default:
                    transaction.replace(R.id.nav_host_fragment_activity_main, HomeFragment.newInstance());
                    break;
            }
            transaction.commit();
            // Only the normal path updates the badge here; the fallback below commits Home without
            // it.
            MainShopActivity.addToCartBadge(this, 0);
        } catch (Exception e4) {
            // Reached when extras is null or a fragment step fails; the first transaction is left
            // uncommitted and a fresh one commits Home.
            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            FragmentTransaction fallbackTransaction = supportFragmentManager2.beginTransaction();
            fallbackTransaction.replace(R.id.nav_host_fragment_activity_main, HomeFragment.newInstance());
            fallbackTransaction.commit();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            // Also kept in the static field so onResume can restore it after another activity
            // replaces ResponseCallback.menu.
            Profile2Activity.menu = menu;
            getMenuInflater().inflate(R.menu.menu_main, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.search_view);
            ResponseCallback.menuItemThree = menu.findItem(R.id.favorite_view);
            ResponseCallback.backItem = menu.findItem(R.id.foster_chart);
            ResponseCallback.menuItemTwo = menu.findItem(R.id.order_view);
            ResponseCallback.filterItem = menu.findItem(R.id.filter_view);
            // Back is hidden here while the favorite and search items are shown.
            ResponseCallback.backItem.setVisible(false);
            ResponseCallback.menuItemTwo.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.menuItemThree.setVisible(true);
            ResponseCallback.searchItem.setVisible(true);
            MainShopActivity.addToCartBadge(this, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            int itemId = menuItem.getItemId();
            // The back item triggers back navigation and the favorite item opens
            // SearchViewActivity; either way the event still reaches the superclass.
            if (itemId == R.id.foster_chart) {
                super.onBackPressed();
            } else if (itemId == R.id.favorite_view) {
                startActivity(new Intent(getApplicationContext(), SearchViewActivity.class));
            }
            return super.onOptionsItemSelected(menuItem);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onResume() {
        try {
            if (!(selectedItemId == -1)) {
                bottomNav.getMenu().findItem(selectedItemId).setChecked(true);
            }
            // Runs only once some activity has built a menu; the shared field is then pointed at
            // this class's static menu before the badge is rebuilt.
            if (ResponseCallback.menu != null) {
                ResponseCallback.menu = menu;
                MainShopActivity.initCartBadge(this);
            }
        } catch (Exception e) {
        }
        // super.onResume runs after the try, so it is reached even if the badge update throws.
        super.onResume();
    }

    /**
     * Calls super first, then branches on the level like the other shop activities; for example
     * level 80 reaches trimMemory(80).
     */
    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        // Running-low levels clear the cache fully; all other levels trim it.
        if (i == 5 || i == 10 || i == 15) {
            Glide.get(this).clearMemory();
        } else if (i != 20) {
            if (i == 40 || i == 60 || i == 80) {
                Glide.get(this).trimMemory(i);
            } else {
                Glide.get(this).trimMemory(i);
            }
        } else {
            Glide.get(this).trimMemory(i);
        }
    }

}
