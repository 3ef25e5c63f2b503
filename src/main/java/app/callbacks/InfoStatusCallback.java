/*
 * Drives InfoStatusActivity's pull-to-refresh status list. It decides when a pull may start, asks
 * the activity to reload for its orderId, and fills the RecyclerView from the Retrofit reply.
 * Every reply or failure ends by cancelling activity.views.adapter, and each UI step sits in a try
 * block that swallows exceptions.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.InfoStatusActivity;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.ViewUtils;

public final class InfoStatusCallback implements PtrHandler, Callback {
    public final InfoStatusActivity activity;

    public InfoStatusCallback(InfoStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout holder, View view, View item) {
        // A pull may start only when ViewUtils.canPullDown allows it for the content view.
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        InfoStatusActivity activity = this.activity;
        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.views.adapter.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // An unsuccessful status keeps the current adapter but still reaches the cancel below.
        if (response.isSuccessful()) {
            InfoStatusActivity activity = this.activity;
            try {
                List posts = (List) response.body();
                // A null body throws here and the catch swallows it, so no adapter is set. An
                // empty list gets MultiTypeAdapter2 with 0, and one or more items get
                // MultiViewAdapter with 9.
                if (posts.size() == 0) {
                    MultiTypeAdapter2 adapter2 = new MultiTypeAdapter2(activity, 0);
                    activity.views.recyclerView.setAdapter(adapter2);
                } else {
                    MultiViewAdapter adapter2 = new MultiViewAdapter(activity, posts, 9);
                    activity.views.recyclerView.setAdapter(adapter2);
                }
            } catch (Exception ignored) {
            }
        }
        try {
            // This reads the field, because the local above exists only inside the if.
            activity.views.adapter.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        InfoStatusActivity activity = this.activity;
        // If loadStatus throws, refreshLayout.refreshComplete() is skipped.
        try {
            activity.loadStatuses(activity.orderId);
            // This runs as soon as loadStatuses returns, not when onResponse arrives for that
            // load.
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }
}
