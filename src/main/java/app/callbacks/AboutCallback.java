/*
 * Serves one AboutActivity list both as its pull-to-refresh handler and as the Retrofit callback
 * for its list request. A pull calls activity.loadUsers() and then marks the refresh complete. A
 * successful response sets the recycler view's adapter: MultiTypeAdapter2 with argument 0 for an
 * empty list, or MultiViewAdapter over the items with argument 9 otherwise. Success, HTTP error
 * and failure all end by cancelling activity.screen.adapter, and every exception is swallowed.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.AboutActivity;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AboutCallback implements PtrHandler, Callback {

    public final AboutActivity activity;

    public AboutCallback(AboutActivity myProfileActivity) {
        this.activity = myProfileActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout viewHolder, View view, View view2) {
        // A refresh may start only when ViewUtils.canPullDown allows it for the content view.
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        try {
            Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            this.activity.screen.adapter.cancel();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            try {
                if (((List) response.body()).size() == 0) {
                    this.activity.screen.recyclerView.setAdapter(new MultiTypeAdapter2(this.activity, 0));
                } else {
                    this.activity.screen.recyclerView.setAdapter(new MultiViewAdapter(this.activity, (List) response.body(), 9));
                }
            } catch (Exception unused) {
            }
        }
        try {
            this.activity.screen.adapter.cancel();
        } catch (Exception unused2) {
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        try {
            this.activity.loadUsers();
            // refreshComplete is called as soon as loadUsers returns; nothing in this class ties
            // it to onResponse.
            this.activity.screen.refreshLayout.refreshComplete();
        } catch (Exception unused) {
        }
    }
}
