/*
 * Drives the favorites list. A pull-to-refresh gesture calls loadFavorites on the activity. As a
 * Retrofit callback, the class fills the RecyclerView from a list response. Success, HTTP error
 * and network failure all end by cancelling the dialog held in views.adapter, and each UI step
 * swallows its own exceptions.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.FavoritesActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.MultiTypeAdapter2;
import app.adapter.ProductAdapter;

import app.ui.ViewUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class FavoritesCallback implements PtrHandler, Callback {
    public final FavoritesActivity activity;

    public FavoritesCallback(FavoritesActivity favoritesActivity) {
        this.activity = favoritesActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout holder, View view, View viewInItem) {
        // Refresh may start only where ViewUtils.canPullDown allows it for the content view.
        return ViewUtils.canPullDown(view);
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        FavoritesActivity favoritesActivity = this.activity;
        try {
            Toast.makeText(favoritesActivity.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
            // The dialog is cancelled on failure as well, so it does not stay open after the call
            // ends.
            favoritesActivity.views.adapter.cancel();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        FavoritesActivity favoritesActivity = this.activity;
        if (response.isSuccessful()) {
            try {
                // An empty list shows MultiTypeAdapter2 in mode 0 in place of products. A null
                // body throws here and is swallowed, which leaves the previous adapter.
                if (((List) response.body()).size() == 0) {
                    favoritesActivity.views.recyclerView.setAdapter(new MultiTypeAdapter2(favoritesActivity, 0));
                } else {
                    favoritesActivity.views.recyclerView.setAdapter(new ProductAdapter(favoritesActivity, (List) response.body()));
                }
            } catch (Exception unused) {
            }
        }
        // This runs whether or not the response succeeded, so an HTTP error still closes the
        // dialog.
        try {
            favoritesActivity.views.adapter.cancel();
        } catch (Exception unused2) {
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        FavoritesActivity favoritesActivity = this.activity;
        try {
            favoritesActivity.loadFavorites();
            // refreshComplete follows loadFavorites directly. If loadFavorites throws, the catch
            // skips this call and the pull indicator stays shown.
            favoritesActivity.views.refreshLayout.refreshComplete();
        } catch (Exception unused) {
        }
    }
}
