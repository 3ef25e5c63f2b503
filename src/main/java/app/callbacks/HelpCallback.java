/*
 * Drives the pull-to-refresh help list of HelpActivity and also serves as a Retrofit Callback for
 * its data. A pull is allowed only when ViewUtils.canPullDown accepts the content view.
 * onRefreshBegin then asks the activity to loadHelp. A successful reply replaces the RecyclerView
 * adapter with a placeholder for an empty list or a MultiViewAdapter over the items. Every reply,
 * failed or not, ends by cancelling views.adapter.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.HelpActivity;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.ViewUtils;

public final class HelpCallback implements PtrHandler, Callback {
    public final HelpActivity activity;

    public HelpCallback(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout itemHolder, View view, View view2) {
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        HelpActivity activity = this.activity;
        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            // Runs after the toast, so if the toast throws, the cancel is skipped.
            activity.views.adapter.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        HelpActivity activity = this.activity;
        // An unsuccessful HTTP status keeps the current adapter, and only the cancel below runs.
        if (response.isSuccessful()) {
            try {
                // The body is cast to a raw List; a null body throws here and the list is left
                // unchanged.
                if (((List) response.body()).size() == 0) {
                    activity.views.recyclerView.setAdapter(new MultiTypeAdapter2(activity.getApplicationContext(), 0));
                } else {
                    MultiViewAdapter multiViewAdapter = new MultiViewAdapter(activity, (List) response.body(), 9);
                    activity.views.recyclerView.setAdapter(multiViewAdapter);
                }
            } catch (Exception e) {

            }
        }
        // Kept in its own try so that a failure while building the adapter cannot stop the cancel.
        try {
            activity.views.adapter.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        HelpActivity activity = this.activity;
        // loadHelp runs first; if it throws, refresh.refreshComplete() is skipped.
        try {
            activity.loadHelp();
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception e) {
        }
    }
}
