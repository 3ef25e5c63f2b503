/*
 * Plays the same two roles for the ticket list: pull-to-refresh handler and Retrofit callback.
 * Neither onFailure nor onResponse catches exceptions here. An unsuccessful HTTP response is
 * passed to onFailure, so it shows the same connection toast as a network failure.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.adapter.MultiTypeAdapter2;
import app.adapter.TicketAdapter2;
import com.valrinix.lannelin.Activities.ticketActivity;
import app.ui.ViewUtils;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TicketCallback implements PtrHandler,Callback{

    public final ticketActivity activity;

    public TicketCallback(ticketActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout holder, View view, View shareView) {
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable t) {

       Toast.makeText(activity.getApplicationContext(),"خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.",Toast.LENGTH_LONG).show();
        // The object at views.adapter is closed with cancel on failure and with hide on success.
        activity.views.adapter.cancel();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // Only a successful response hides the loader here. Other responses and onFailure cancel it instead.
            activity.views.adapter.hide();
            if (((List) response.body()).size() > 0) {
                // TicketAdapter2 receives the list through its constructor. An empty list gets the
                // placeholder adapter instead.
                TicketAdapter2 adapter = new TicketAdapter2(activity, (List) response.body());
                activity.views.recyclerView.setAdapter(adapter);
            } else {
                // empty list placeholder
                MultiTypeAdapter2 multiAdapter = new MultiTypeAdapter2(activity.getApplicationContext(),0);
                activity.views.recyclerView.setAdapter(multiAdapter);
            }
        } else {
            // Passing null as the Throwable has no effect because onFailure never reads t.
            onFailure(call, null);
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        try{
             // If loadTickets throws, refreshComplete is skipped.
             activity.loadTickets();
        activity.views.refreshLayout.refreshComplete();
        } catch (Exception e) {

        }
    }
}
