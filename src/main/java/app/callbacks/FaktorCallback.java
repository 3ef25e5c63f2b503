/*
 * Fills a recycler view from a Retrofit list response and drives pull-to-refresh for the same
 * screen. A pull is allowed only when ViewUtils.canPullDown reports the content can move down.
 * onRefreshBegin asks the activity to reload its category. The result later comes back through
 * onResponse or onFailure, and each of these cancels activity.views.adapter when it finishes.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.FaktorActivity;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import app.ui.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FaktorCallback implements PtrHandler, Callback {
    public final FaktorActivity activity;

    public FaktorCallback(FaktorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout layout, View view, View otherView) {
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        FaktorActivity activity = this.activity;
        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.views.adapter.cancel();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            try {
                // An empty list installs MultiTypeAdapter2 with argument 0, and a non-empty list
                // installs MultiViewAdapter with argument 7. A null or non-List body throws here
                // and is swallowed, so the previous adapter stays.
                if (((List) response.body()).size() == 0) {
                    activity.views.recyclerView.setAdapter(new MultiTypeAdapter2(activity, 0));
                } else {
                    MultiViewAdapter adapter = new MultiViewAdapter(activity, (List) response.body(), 7);
                    activity.views.recyclerView.setAdapter(adapter);
                }
            } catch (Exception ex) {

            }

        }
        // This runs for unsuccessful HTTP codes as well as successful ones, so the adapter is
        // cancelled after every response.
        try {
            activity.views.adapter.cancel();
        } catch (Exception ex) {

        }

    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        FaktorActivity activity = this.activity;
        try {
            activity.loadFaktors(activity.categoryId);
            // refreshComplete is called as soon as loadFaktors returns, not from onResponse.
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception ex) {
        }
    }
}
