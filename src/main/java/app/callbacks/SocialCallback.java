/*
 * Connects SocialActivity's pull-to-refresh to the Retrofit reply for its post list. A pull calls
 * loadSocialPosts. A reply installs either an empty-state adapter or a MainAdapter holding the
 * posts, and both reply paths end by cancelling viewHolder.loader. Each UI step is wrapped in a
 * try block that drops exceptions.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.SocialActivity;

import java.util.List;

import app.adapter.MainAdapter;
import app.adapter.MultiTypeAdapter2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.ViewUtils;

public final class SocialCallback implements PtrHandler, Callback {
    public final SocialActivity activity;

    public SocialCallback(SocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout holder, View view, View item) {
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        SocialActivity activity = this.activity;
        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.viewHolder.loader.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            SocialActivity activity = this.activity;
            try {
                List posts = (List) response.body();
                // A null body throws and is swallowed before any adapter is set. An empty list
                // gets MultiTypeAdapter2 with 0.
                if (posts.size() == 0) {
                    MultiTypeAdapter2 adapter2 = new MultiTypeAdapter2(activity.getApplicationContext(), 0);
                    activity.viewHolder.recyclerView.setAdapter(adapter2);
                } else {
                    MainAdapter adapter = new MainAdapter();
                    // This is a new array of 10 null strings. Nothing here fills it, so
                    // MainAdapter receives no color values from this class.
                    adapter.colors = new String[10];
                    try {
                        adapter.context = activity;
                        adapter.items = posts;
                    } catch (Exception ignored) {
                    }
                    activity.viewHolder.recyclerView.setAdapter(adapter);
                }
            } catch (Exception ignored) {
            }
        }
        try {
            // This is reached for unsuccessful statuses too, so the loader is cancelled whichever
            // way the status check went.
            activity.viewHolder.loader.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        SocialActivity activity = this.activity;
        try {
            activity.loadSocialPosts();
            // This runs as soon as loadSocialPosts returns and is skipped if that call throws.
            activity.viewHolder.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }
}
