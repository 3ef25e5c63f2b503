/*
 * Shows and hides the progress bar of a WebView screen: ChatActivity's in mode 0 and
 * SingleBlogActivity's in any other mode. The stored activity is cast to that class at each
 * callback, so a mode that does not match the activity passed in throws ClassCastException.
 * onLoadResource and shouldOverrideUrlLoading make the bar visible, and onPageFinished hides it.
 * shouldOverrideUrlLoading returns true in both branches.
 */
package app.callbacks;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.valrinix.lannelin.Activities.ChatActivity;
import com.valrinix.lannelin.Activities.SingleBlogActivity;

public final class ProgressWebViewClient extends WebViewClient {
    public final int mode;
    public final MainShopActivity activity;

    @Override
    public final void onLoadResource(WebView webView, String str) {
        // The bar is shown on every resource load, not only at page start.
        switch (this.mode) {
            case 0: {
                ((ProgressBar) ((ChatActivity) activity).webViews.progress).setVisibility(View.VISIBLE);
            }
            // Without this break, mode 0 would fall into the default case and cast the activity to
            // SingleBlogActivity as well.
            break;
            default: {
                ((ProgressBar) ((SingleBlogActivity) activity).views.progressBar).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // GONE also releases the bar's layout space.
        switch (this.mode) {
            case 0: {
                ((ProgressBar) ((ChatActivity) activity).webViews.progress).setVisibility(View.GONE);
            }
            // Ends mode 0 so the SingleBlogActivity cast below is never reached for a chat screen.
            break;
            default: {
                ((ProgressBar) ((SingleBlogActivity) activity).views.progressBar).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.mode) {
            case 0: {
                ((ProgressBar) ((ChatActivity) activity).webViews.progress).setVisibility(View.VISIBLE);
            }
            // Returning true tells the WebView the host has handled the link. Only the bar is
            // shown here, and the URL is not loaded.
            return true;
            default: {
                ((ProgressBar) ((SingleBlogActivity) activity).views.progressBar).setVisibility(View.VISIBLE);
            }
            return true;
        }
    }

    /**
     * The mode chooses which activity class every callback casts to, so it must agree with the
     * activity passed in.
     */
    public ProgressWebViewClient(MainShopActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
