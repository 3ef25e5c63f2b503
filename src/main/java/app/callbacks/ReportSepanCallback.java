/*
 * Serves ReportSepanActivity both as the pull-to-refresh handler of its list and as a Retrofit
 * callback. A pull calls loadSepanReport on the activity. A successful response installs
 * MultiTypeAdapter2 for an empty list, or MultiViewAdapter with argument 14 otherwise, then calls
 * cancel on sepanViews.adapter. A failed call or a non-successful status shows a connection-error
 * toast and calls the same cancel.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.ReportSepanActivity;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReportSepanCallback implements PtrHandler, Callback {

    public final ReportSepanActivity activity;

    public ReportSepanCallback(ReportSepanActivity reportSepanActivity) {
        activity = reportSepanActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout itemHolder, View view, View owner) {
        // A refresh may start only when ViewUtils.canPullDown allows it for the touched view.
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ReportSepanActivity ctx = activity;
        try {
            Toast.makeText(ctx.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            ctx.sepanViews.adapter.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only a successful status reaches the adapter; any other status shows an error and
        // cancels the dialog.
        if (response.isSuccessful()) {
            try {
                // size() on a null body throws, and the outer catch swallows it, leaving the list
                // unchanged and cancel not called.
                int size = ((List) response.body()).size();
                ReportSepanActivity ctx = activity;
                try {
                    // An empty list gets MultiTypeAdapter2 with argument 0 rather than an empty
                    // MultiViewAdapter.
                    if (size == 0) {
                        ctx.sepanViews.recyclerView.setAdapter(new MultiTypeAdapter2(ctx.getApplicationContext(), 0));
                    } else {
                        ctx.sepanViews.recyclerView.setAdapter(new MultiViewAdapter(ctx, (List) response.body(), 14));
                    }
                    ctx.sepanViews.adapter.cancel();
                } catch (Exception ignored) {
                }
            } catch (Exception ignored) {
            }
        } else {
            // onFailure is reused with a null Throwable, which it never reads, so the toast and
            // cancel are identical to a network failure.
            onFailure(call, null);
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ReportSepanActivity ctx = activity;
        try {
            // refreshComplete runs as soon as loadSepanReport returns, not when its response
            // arrives.
            ctx.loadSepanReport();
            ctx.sepanViews.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }
}
