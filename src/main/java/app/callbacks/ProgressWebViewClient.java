package app.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.valrinix.lannelin.Activities.ChatActivity;
import com.valrinix.lannelin.Activities.SingleBlogActivity;

/**
 * Shows a progress bar while a WebView loads. Mode 0 casts the activity to ChatActivity and any
 * other mode to SingleBlogActivity, so a mismatched activity throws ClassCastException.
 */
public final class ProgressWebViewClient extends WebViewClient {
    public final int mode;
    public final MainShopActivity activity;

    @Override
    public final void onLoadResource(WebView webView, String str) {
        // The bar is shown on every resource load, not only at page start. 0 is View.VISIBLE.
        switch (this.mode) {
            case 0: {
                ((ProgressBar) ((ChatActivity) activity).webViews.progress).setVisibility(0);
            }
            break;
            default: {
                ((ProgressBar) ((SingleBlogActivity) activity).views.progressBar).setVisibility(0);
            }
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // 8 is View.GONE, which also releases the bar's layout space.
        switch (this.mode) {
            case 0: {
                ((ProgressBar) ((ChatActivity) activity).webViews.progress).setVisibility(8);
            }
            break;
            default: {
                ((ProgressBar) ((SingleBlogActivity) activity).views.progressBar).setVisibility(8);
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning true in every mode cancels the navigation, so the link is never loaded in this
        // WebView.
        switch (this.mode) {
            case 0: {
                ((ProgressBar) ((ChatActivity) activity).webViews.progress).setVisibility(0);
            }
            return true;
            default: {
                ((ProgressBar) ((SingleBlogActivity) activity).views.progressBar).setVisibility(0);
            }
            return true;
        }
    }

    public ProgressWebViewClient(MainShopActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
