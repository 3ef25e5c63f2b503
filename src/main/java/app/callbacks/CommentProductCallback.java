/*
 * Drives CommentProductActivity's comment list as both its pull-to-refresh handler and the
 * Retrofit callback for the comment request. A pull is allowed only when ViewUtils.canPullDown
 * agrees on the content view, and onRefreshBegin asks the activity to load comments again. The
 * reply reaches onResponse, which installs a new adapter on views.recyclerView. Both onResponse
 * and onFailure end by calling cancel() on views.adapter. Each UI step sits in a try block whose
 * exceptions are swallowed.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.CommentProductActivity;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentProductCallback implements PtrHandler, Callback {

    /**
     * Activity whose views and loadComments method this callback uses; it is set once in the
     * constructor.
     */
    public final CommentProductActivity activity;

    public CommentProductCallback(CommentProductActivity commentProductActivity) {
        this.activity = commentProductActivity;
    }

    /**
     * Lets the pull-to-refresh frame start a pull only when ViewUtils.canPullDown reports that the
     * content view can be pulled down.
     */
    @Override // LongClickListener
    public boolean checkCanDoRefresh(PtrFrameLayout itemHolder, View content, View header) {
        return ViewUtils.canPullDown(content);
    }

    /**
     * Retrofit calls this on a network failure, and onResponse also calls it for a non-successful
     * status, passing a null throwable that is never read.
     */
    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        CommentProductActivity commentProductActivity = this.activity;
        try {
            // The toast and the cancel share one try, so a toast that throws also skips the
            // cancel.
            Toast.makeText(commentProductActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
            commentProductActivity.views.adapter.cancel();
        } catch (Exception e) {
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        CommentProductActivity commentProductActivity = this.activity;
        if (response.isSuccessful()) {
            try {
                // An empty list installs MultiTypeAdapter2 with 0. A null body throws on size()
                // and is swallowed, which leaves the old adapter in place and skips the cancel
                // below.
                if (((List) response.body()).size() == 0) {
                    commentProductActivity.views.recyclerView.setAdapter(new MultiTypeAdapter2(commentProductActivity, 0));
                } else {
                    List list = (List) response.body();
                    // A non-empty list gets a MultiViewAdapter built with 4, and its context and
                    // items are set after construction. Because of the inner catch, the adapter is
                    // still installed if those assignments throw.
                    MultiViewAdapter adapter = new MultiViewAdapter(4);
                    try {
                        adapter.context = commentProductActivity;
                        adapter.items = list;
                    } catch (Exception e2) {
                    }
                    commentProductActivity.views.recyclerView.setAdapter(adapter);
                }
                commentProductActivity.views.adapter.cancel();
            } catch (Exception e) {
            }
        } else {
            // A non-2xx status takes the failure path, so the user sees the same toast and
            // views.adapter is cancelled.
            onFailure(call, null);
        }
    }

    @Override // LongClickListener
    public void onRefreshBegin(PtrFrameLayout frame) {
        CommentProductActivity commentProductActivity = this.activity;
        try {
            // refreshComplete runs as soon as loadComments returns, and it is skipped if
            // loadComments throws.
            commentProductActivity.loadComments();
            commentProductActivity.views.refreshLayout.refreshComplete();
        } catch (Exception e) {
        }
    }
}
