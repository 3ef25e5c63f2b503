/*
 * Serves the message list screen both as its pull-to-refresh handler and as the Retrofit callback
 * for the message request. A pull is allowed only when ViewUtils.canPullDown allows it for the
 * content view. onRefreshBegin asks the activity to load messages and then ends the refresh
 * indicator as soon as that call returns. A reply fills the recycler view with a MultiViewAdapter
 * or an empty placeholder, and every outcome tries to cancel the loader.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import com.valrinix.lannelin.Activities.MessageActivity;
import app.ui.ViewUtils;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MessageCallback implements PtrHandler, Callback {

    public final MessageActivity activity;

    public MessageCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout holder, View view, View shareView) {
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            // The toast is shown first. If it throws, the loader is not cancelled.
            activity.views.loader.cancel();
        } catch (Exception e) {

        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            try{
                // A null body throws into the empty catch and leaves the current adapter.
                if (((List) response.body()).size() == 0) {
                    // empty list placeholder
                    MultiTypeAdapter2 adapter = new MultiTypeAdapter2(activity.getApplicationContext(), 0);
                    activity.views.recyclerView.setAdapter(adapter);

                } else {
                    List items = (List) response.body();
                    // The context and items are set through public fields after construction, so
                    // the adapter is attached only once both are in place.
                    MultiViewAdapter adapter = new MultiViewAdapter(10);
                    try {
                        adapter.context = activity;
                        adapter.items = items;
                    } catch (Exception e) {

                    }
                    activity.views.recyclerView.setAdapter(adapter);
                }
            } catch (Exception e) {

            }
        }
        try {
            // Runs whether or not the HTTP response was successful, so the loader closes in both
            // cases.
            activity.views.loader.cancel();
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        try {
          // If loadMessages throws, refreshComplete is skipped.
          activity.loadMessages();
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception e) {

        }
    }
}
