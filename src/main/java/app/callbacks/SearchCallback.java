/*
 * Receives the results of the two searches started by SearchTask. Mode 0 handles products and
 * fills listViews.first, and any other mode handles categories and fills listViews.second. Only
 * mode 0 tells the user about a network failure. A non-successful response, or an exception while
 * building an adapter, leaves the list as it was.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Activities.SearchViewActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import app.adapter.ProductAdapter2;

public final class SearchCallback implements Callback {
    public final SearchViewActivity activity;
    /**
     * 0 means product results, and any other value means category results.
     */
    public final int mode;

    public SearchCallback(SearchViewActivity searchViewActivity, int i6) {
        this.mode = i6;
        this.activity = searchViewActivity;
    }

    private final void onError(Call call, Throwable th) {
        switch (this.mode) {
            default:
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // A failed category request shows nothing to the user.
        switch (this.mode) {
            case 0:
                try {
                    Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i6 = this.mode;
        SearchViewActivity searchViewActivity = this.activity;
        switch (i6) {
            case 0:
                // A non-successful HTTP response keeps whatever product adapter is already shown.
                if (response.isSuccessful()) {
                    try {
                        int size = ((List) response.body()).size();
                        try {
                            // Empty product results show MultiTypeAdapter2 in mode 0, built on the
                            // application context. ProductAdapter2 below gets the activity itself.
                            if (size == 0) {
                                ((RecyclerView) searchViewActivity.listViews.first).setAdapter(new MultiTypeAdapter2(searchViewActivity.getApplicationContext(), 0));
                                return;
                            }
                            ((RecyclerView) searchViewActivity.listViews.first).setAdapter(new ProductAdapter2(searchViewActivity, (List) response.body()));
                            return;
                        } catch (Exception unused) {
                            return;
                        }
                    } catch (Exception unused2) {
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (response.isSuccessful()) {
                    try {
                        // An empty category result clears the previous category adapter, so
                        // results from an earlier query do not stay on screen.
                        if (((List) response.body()).size() == 0) {
                            ((RecyclerView) searchViewActivity.listViews.second).setAdapter(null);
                            return;
                        }
                        List list = (List) response.body();
                        // MultiViewAdapter(2) is created first and then given its context and
                        // items by field assignment. If that assignment throws, the adapter is
                        // still attached without them.
                        MultiViewAdapter multiViewAdapter = new MultiViewAdapter(2);
                        try {
                            multiViewAdapter.context = searchViewActivity;
                            multiViewAdapter.items = list;
                        } catch (Exception unused4) {
                        }
                        ((RecyclerView) searchViewActivity.listViews.second).setAdapter(multiViewAdapter);
                        return;
                    } catch (Exception unused3) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
