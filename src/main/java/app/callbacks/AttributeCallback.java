/*
 * Drives the attribute list of AttributeActivity. As PtrHandler it allows a pull only when
 * ViewUtils.canPullDown permits, then reloads through loadAttributes(). As the Retrofit callback
 * it fills the recycler view from the returned list. An empty list shows MultiTypeAdapter2 with
 * argument 0, built from the application context rather than the activity; a non-empty one shows
 * MultiTypeAdapter over the items. Failures show a long toast, and every path ends by cancelling
 * screen.adapter.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.AttributeActivity;

import java.util.List;

import app.adapter.MultiTypeAdapter;
import app.adapter.MultiTypeAdapter2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AttributeCallback implements PtrHandler, Callback {

    public final AttributeActivity activity;

    public AttributeCallback(AttributeActivity screenActivity) {
        this.activity = screenActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout viewHolder, View view, View view2) {
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.screen.adapter.cancel();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {

            try {
                // A null body throws here, and the catch then skips setting an adapter.
                if (((List) response.body()).size() == 0) {
                    activity.screen.recyclerView.setAdapter(new MultiTypeAdapter2( activity.getApplicationContext(), 0));
                } else {
                    activity.screen.recyclerView.setAdapter(new MultiTypeAdapter(activity, (List) response.body()));
                }

            } catch (Exception unused) {
            }

        }
        try {
            // The dialog is closed whatever the response.
            activity.screen.adapter.cancel();
        } catch (Exception unused) {
        }

    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        try {
            activity.loadAttributes();
            // refreshComplete is called as soon as loadAttributes returns; nothing in this class
            // ties it to onResponse.
            activity.screen.refreshLayout.refreshComplete();
        } catch (Exception unused) {
        }
    }
}
