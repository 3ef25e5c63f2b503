/*
 * Loads SingleTicketActivity's ticket list through a Retrofit callback that also acts as the
 * pull-to-refresh handler. A successful reply hides viewHolder.adapter and attaches either a
 * ticket adapter or an empty-state adapter. A failure or non-successful status shows the error
 * toast and cancels it. The reply paths have no try blocks.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.SingleTicketActivity;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.TicketAdapter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.ViewUtils;

public final class SingleTicketCallback implements PtrHandler, Callback {
    public final SingleTicketActivity activity;

    public SingleTicketCallback(SingleTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout holder, View view, View item) {
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        SingleTicketActivity activity = this.activity;
        Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
        // Nothing catches here, so an exception from the toast or the cancel propagates to the
        // caller.
        activity.viewHolder.adapter.cancel();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            SingleTicketActivity activity = this.activity;
            // The dialog is hidden rather than cancelled for a successful status.
            activity.viewHolder.adapter.hide();
            // body() is read twice. One or more tickets go to TicketAdapter, and none goes to
            // MultiTypeAdapter2 built with activity.activity and 0.
            if (((List) response.body()).size() > 0) {
                TicketAdapter adapter = new TicketAdapter(activity, (List) response.body());
                activity.viewHolder.recyclerView.setAdapter(adapter);
            } else {
                MultiTypeAdapter2 adapter2 = new MultiTypeAdapter2(activity.activity, 0);
                activity.viewHolder.recyclerView.setAdapter(adapter2);
            }
        } else {
            // A non-successful status is routed through onFailure with a null Throwable, which
            // that method never reads.
            onFailure(call, null);
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        SingleTicketActivity activity = this.activity;
        // If loadTickets throws, refreshLayout.refreshComplete() is skipped.
        try {
            activity.loadTickets();
            activity.viewHolder.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }
}
