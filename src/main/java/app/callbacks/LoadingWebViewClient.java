/*
 * Shows and hides a progress bar around WebView page loads for one of two screens chosen by type:
 * ChatActivity's webViews.progress or SingleBlogActivity's views.progressBar. onPageStarted shows
 * the bar and sets loadState to 1, and onPageFinished hides the bar only in that state.
 * shouldOverrideUrlLoading shows the bar, sets loadState to 2 and loads the URL in the same
 * WebView. The activity passed in must match type, since every callback casts it without checking.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.valrinix.lannelin.Activities.ChatActivity;
import com.valrinix.lannelin.Activities.SingleBlogActivity;

public final class LoadingWebViewClient extends WebViewClient {

    /**
     * Each callback casts this to ChatActivity or SingleBlogActivity according to type.
     */
    public final MainShopActivity activity;

    // 0 for ChatActivity, anything else for SingleBlogActivity
    public final int type;

    // 1 while a page is loading, 2 once a link click has been intercepted
    public int loadState = 0;

    public LoadingWebViewClient(MainShopActivity appSessionActivity, int type) {
        this.type = type;
        this.activity = appSessionActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        // Example: a tapped link sets loadState to 2, the load it starts calls onPageStarted and
        // resets the state to 1, and that page's finish hides the bar. A finish seen while the
        // state is 0 or 2 leaves the bar as it is.
        switch (this.type) {
            case 0:
                // Only a load begun in onPageStarted hides the bar.
                if (this.loadState == 1) {
                    ProgressBar progressBar = (ProgressBar) ((ChatActivity) this.activity).webViews.progress;
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                if (this.loadState == 1) {
                    ProgressBar progressBar2 = (ProgressBar) ((SingleBlogActivity) this.activity).views.progressBar;
                    progressBar2.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (this.type) {
            case 0:
                super.onPageStarted(webView, url, bitmap);
                // State 1 lets onPageFinished hide the bar again.
                this.loadState = 1;
                ProgressBar progressBar = (ProgressBar) ((ChatActivity) this.activity).webViews.progress;
                progressBar.setVisibility(View.VISIBLE);
                return;
            default:
                // These are the same steps as case 0, applied to the blog screen's progress bar.
                super.onPageStarted(webView, url, bitmap);
                this.loadState = 1;
                ProgressBar progressBar2 = (ProgressBar) ((SingleBlogActivity) this.activity).views.progressBar;
                progressBar2.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (this.type) {
            case 0:
                // Returning true stops the WebView from loading the URL itself, so the URL is
                // loaded here and starts a page of its own.
                this.loadState = 2;
                ProgressBar progressBar = (ProgressBar) ((ChatActivity) this.activity).webViews.progress;
                progressBar.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
                return true;
            default:
                this.loadState = 2;
                ProgressBar progressBar2 = (ProgressBar) ((SingleBlogActivity) this.activity).views.progressBar;
                progressBar2.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
                return true;
        }
    }
}
