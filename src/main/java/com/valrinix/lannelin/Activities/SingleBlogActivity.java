/*
 * Displays a single blog post. onCreate first places the blog layout into the frame that
 * ResponseCallback holds statically. It then reads the post id from the launching intent, binds
 * the web view, progress bar and loading dialog, and calls loadBlog. loadBlog sends the pass, the
 * id and the stored token in a GetSingleBlog request, and ResponseCallback handles the reply with
 * code 7 and this activity. The options menu also writes its items into ResponseCallback's static
 * fields, so those fields hold the items of the menu built most recently.
 */
package com.valrinix.lannelin.Activities;

import views.ActivityViews;

import utils.AppUtils;

import app.callbacks.LoadingWebViewClient;
import app.callbacks.MainShopActivity;
import app.callbacks.ProgressWebViewClient;
import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import dialogs.LoadingDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SingleBlogActivity extends MainShopActivity {
    /**
     * Post id read from the "IdBlog" extra. It stays 0 when the intent has no extras, because
     * getInt on a null bundle throws and that exception is caught just below.
     */
    public int blogId;
    // Declare variables
    public ActivityViews views;

    /**
     * Builds a new Retrofit service on every call and returns before the reply arrives. The reply
     * goes to ResponseCallback with code 7. The loading dialog is shown before the request is
     * queued, so views.loadingDialog must already be set, as onCreate does. If it is null, show()
     * throws and no request is sent.
     */
    public final void loadBlog(int blogId) {
        try {
            RegisterAndLoginInterface service = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/ApiShop/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAndLoginInterface.class);

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            // The post id is sent as text in the id_cat field; for example, 42 is sent as "42".
            passViewModel.setId_cat(String.valueOf(blogId));
            passViewModel.setToken(AppUtils.getToken(getApplicationContext()));
            ((LoadingDialog) views.loadingDialog).show();
            service.GetSingleBlog(passViewModel).enqueue(new ResponseCallback(7, this));

        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            LayoutInflater inflater = getLayoutInflater();
            // The layout is inflated into ResponseCallback's shared frame rather than set with
            // setContentView. The findViewById calls below find these views only if that frame
            // belongs to this activity's window.
            inflater.inflate(R.layout.activity_single_blog, ResponseCallback.frameLayout);
            // The holder must exist before views.loadingDialog is assigned and before loadBlog
            // reads it.
            views = new ActivityViews(15);
            try {
                Bundle bundle = getIntent().getExtras();
                blogId = bundle.getInt("IdBlog");
            } catch (Exception ignored) {
            }
            Window window = this.getWindow();

            // let the window draw the status bar background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getColor(R.color.black_150));
            // Both the dialog and the web view are stored before loadBlog, which shows the dialog.
            views.loadingDialog = new LoadingDialog(this);
            views.webView = (WebView) findViewById(R.id.webview);
            views.progressBar = (ProgressBar) findViewById(R.id.progressbar);
            ((WebView) views.webView).setWebViewClient(new ProgressWebViewClient(this, 1));
            loadBlog(blogId);
            // replaces the client set above
            ((WebView) views.webView).setWebViewClient(new LoadingWebViewClient(this, 1));
        } catch (Exception ignored) {
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Each item is stored in a static field of ResponseCallback, where callbacks can reach
            // it. On a blog page only the action_shoping item stays visible.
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
            ResponseCallback.menuItemFour.setVisible(false);
            MainShopActivity.initCartBadge(this);
            return true;
        } catch (Exception e) {

            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        try {
            // The shopping item acts as back navigation. The call still goes on to the superclass
            // handler, whose result is returned.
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
        // Every level except the three RUNNING_ ones trims Glide's memory by level, so the first
        // two groups behave like the default. The running levels clear Glide's memory cache
        // completely.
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
