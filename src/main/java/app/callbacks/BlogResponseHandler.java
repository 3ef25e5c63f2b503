/*
 * Serves BlogActivity as both the pull-to-refresh handler and the Retrofit callback for its blog
 * list. A pull is allowed only when ViewUtils.canPullDown accepts the content view. onRefreshBegin
 * calls loadBlogs and closes the refresh header straight away. When a successful response arrives,
 * an empty list installs a MultiTypeAdapter2 in mode 0, and a non-empty list installs a
 * MultiViewAdapter of type 1 over the returned items. Success, HTTP error and network failure all
 * end by calling cancel on screen.adapter.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.BlogActivity;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BlogResponseHandler implements PtrHandler, Callback {
    public final BlogActivity activity;

    public BlogResponseHandler(BlogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout holder, View view, View itemView) {
        // Lets the refresh gesture start only when the content view can take a pull-down, as
        // ViewUtils.canPullDown decides.
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        BlogActivity blogActivity = activity;
        try {
            // The long toast is followed by the same cancel that onResponse performs. An exception
            // from either call is swallowed.
            Toast.makeText(blogActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            blogActivity.screen.adapter.cancel();
        } catch (Exception exception) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean successful = response.isSuccessful();
        BlogActivity blogActivity = activity;
        if (successful) {
            try {
                // The body is cast to a raw List. A null or non-list body throws, and the outer
                // catch swallows it, so the current adapter stays in place.
                if (((List) response.body()).size() == 0) {
                    blogActivity.screen.recyclerView.setAdapter(new MultiTypeAdapter2(blogActivity, 0));
                } else {
                    List list = (List) response.body();
                    MultiViewAdapter adapter = new MultiViewAdapter(1);
                    try {
                        adapter.context = blogActivity;
                        adapter.items = list;
                    } catch (Exception exception) {
                    }
                    // Context and items are assigned before this call, so the adapter already
                    // holds the returned list when the RecyclerView first binds.
                    blogActivity.screen.recyclerView.setAdapter(adapter);
                }
            } catch (Exception exception) {
            }
        }
        try {
            // Sits outside the isSuccessful check, so it runs for every response, including error
            // status codes.
            blogActivity.screen.adapter.cancel();
        } catch (Exception exception) {
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        BlogActivity blogActivity = activity;
        try {
            blogActivity.loadBlogs();
            // Runs as soon as loadBlogs returns rather than from onResponse, so the refresh header
            // does not wait for new data.
            blogActivity.screen.refreshLayout.refreshComplete();
        } catch (Exception exception) {
        }
    }
}
