/*
 * Feeds ListInviteActivity's invite list. Pull-to-refresh calls loadInvites, and the Retrofit
 * reply decides which adapter the RecyclerView gets. Success and failure both end by cancelling
 * activity.views.adapter, and exceptions in each UI step are swallowed.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.ListInviteActivity;

import java.util.List;

import app.adapter.InviteAdapter;
import app.adapter.MultiTypeAdapter2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.ViewUtils;

public final class ListInviteCallback implements PtrHandler, Callback {
    public final ListInviteActivity activity;

    public ListInviteCallback(ListInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout holder, View view, View item) {
        // The refresh may start only when ViewUtils.canPullDown allows it for the content view.
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ListInviteActivity activity = this.activity;
        try {
            // If the toast throws, the cancel on the next line is skipped as well.
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.views.adapter.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            ListInviteActivity activity = this.activity;
            try {
                List invites = (List) response.body();
                // A null body throws here, and the catch leaves the old adapter. Zero invites
                // gives MultiTypeAdapter2 with 0. Otherwise an InviteAdapter is filled through its
                // context and invites fields before it is attached.
                if (invites.size() == 0) {
                    MultiTypeAdapter2 adapter2 = new MultiTypeAdapter2(activity.getApplicationContext(), 0);
                    activity.views.recyclerView.setAdapter(adapter2);
                } else {
                    InviteAdapter adapter = new InviteAdapter();
                    try {
                        adapter.context = activity;
                        adapter.invites = invites;
                    } catch (Exception ignored) {
                    }
                    activity.views.recyclerView.setAdapter(adapter);
                }
            } catch (Exception ignored) {
            }

        }
        try {
            // This also runs for unsuccessful statuses, so the dialog is cancelled after those
            // replies too.
            activity.views.adapter.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ListInviteActivity activity = this.activity;
        try {
            // If loadInvites throws, refreshLayout.refreshComplete() is skipped.
            activity.loadInvites();
            // This is called right after loadInvites returns, not when its reply reaches
            // onResponse.
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }
}
