/*
 * Acts as both the pull-to-refresh handler and the Retrofit callback for the address list of
 * AddressBuyBasketActivity. A pull calls loadAddresses() and then refreshComplete(). A successful
 * list response installs MultiTypeAdapter2 with argument 1 when the list is empty; otherwise it
 * installs an AddressAdapter filled with the activity, the items and the recycler view. Whatever
 * the outcome, screen.adapter is cancelled, and a failure also shows a long toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Activities.AddressBuyBasketActivity;

import java.util.List;

import app.adapter.AddressAdapter;
import app.adapter.MultiTypeAdapter2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddressCallback implements PtrHandler, Callback {

    public final AddressBuyBasketActivity activity;

    public AddressCallback(AddressBuyBasketActivity eWalletActivity) {
        this.activity = eWalletActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout viewHolder, View view, View view2) {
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
                // An empty list gets MultiTypeAdapter2 with argument 1, where the other list
                // callbacks here pass 0.
                if (((List) response.body()).size() == 0) {
                    MultiTypeAdapter2 multiTypeAdapter = new MultiTypeAdapter2(activity, 1);
                    this.activity.screen.recyclerView.setAdapter(multiTypeAdapter);
                } else {
                    List list = (List) response.body();
                    RecyclerView recyclerView = this.activity.screen.recyclerView;
                    // AddressAdapter is built with its no-argument constructor, and its public
                    // fields are assigned before setAdapter, so it already holds its context,
                    // items and recycler view when the view first binds rows.
                    AddressAdapter addressAdapter = new AddressAdapter();
                    try {
                        addressAdapter.context = this.activity;
                        addressAdapter.items = list;
                        addressAdapter.recyclerView = recyclerView;
                    } catch (Exception unused) {
                    }
                    this.activity.screen.recyclerView.setAdapter(addressAdapter);
                }

            } catch (Exception unused) {
            }

        }
        try {
            this.activity.screen.adapter.cancel();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        try {
            this.activity.loadAddresses();
            this.activity.screen.refreshLayout.refreshComplete();
        } catch (Exception unused) {
        }
    }
}
