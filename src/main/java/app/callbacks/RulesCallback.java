/*
 * Serves RulesActivity both as the pull-to-refresh handler of its list and as a Retrofit callback.
 * A pull calls loadRoles and then completes the refresh. A successful response installs
 * MultiTypeAdapter2 for an empty list, or MultiViewAdapter with argument 9 otherwise. onResponse
 * shows no toast for a non-successful status. Only onFailure shows the connection-error toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.RulesActivity;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RulesCallback implements PtrHandler, Callback {

    public final RulesActivity activity;

    public RulesCallback(RulesActivity v) {
        activity = v;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout itemHolder, View view, View owner) {
        // A refresh may start only when ViewUtils.canPullDown allows it for the touched content
        // view.
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        RulesActivity ctx = activity;
        try {
            Toast.makeText(ctx.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            ctx.rulesViews.adapter.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            RulesActivity ctx = activity;
            try {
                // A null body makes size() throw here; the catch swallows it, and the cancel below
                // still runs.
                if (((List) response.body()).size() == 0) {
                    ctx.rulesViews.recyclerView.setAdapter(new MultiTypeAdapter2(ctx.getApplicationContext(), 0));
                } else {
                    ctx.rulesViews.recyclerView.setAdapter(new MultiViewAdapter(ctx, (List) response.body(), 9));
                }
            } catch (Exception ignored) {
            }
        }
        // This sits outside the success branch, so cancel also runs for non-successful statuses,
        // unlike ReportSepanCallback, which routes those through onFailure.
        try {
            activity.rulesViews.adapter.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        RulesActivity ctx = activity;
        try {
            ctx.loadRoles();
            // refreshComplete follows loadRoles directly, not the arrival of its response.
            ctx.rulesViews.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }
}
