/*
 * One class serves several unrelated Retrofit replies and one refresh listener, with the code
 * picking the behaviour. view means a ViewPager for code 0, the filter button for code 1, and a
 * view that is hidden when the products arrive for code 7. The second constructor leaves owner
 * null, so it suits only code 1, and refreshLayout exists only when the first constructor gets
 * code 8. Every reply branch runs inside a catch, so a wrong owner type or a null body leaves the
 * screen as it was.
 */
package app.filter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrinix.lannelin.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.MultiTypeAdapter2;
import app.adapter.ProductListAdapter;
import app.api.callbacks.TaskRunner;
import app.home.HomeFragment;

/**
 * Stand-in, by code: 0 puts the filter titles of a FilterBottomSheetFragment into its pager, 1
 * shows the shop's filter button once filters exist, 7 fills the home screen's special products,
 * 8 is the home screen's pull-to-refresh.
 */
public final class ProductCallback implements Callback, SwipeRefreshLayout.OnRefreshListener {
    public final int code;
    public final Object owner;
    public final View view;
    public View refreshLayout;
    public LinearLayout container;
    public boolean shown;

    public ProductCallback(Object owner, int code, View view) {
        this.code = code;
        this.owner = owner;
        this.view = view;
        // Only code 8 gets a refresh layout; calling onRefresh with any other code throws on the
        // post below.
        if (code == 8) {
            this.refreshLayout = view;
        }
    }

    public ProductCallback(FloatingActionButton button, LinearLayout container, int code, boolean shown) {
        this.code = code;
        this.owner = null;
        this.view = button;
        this.container = container;
        this.shown = shown;
    }

    @Override
    public void onRefresh() {
        try {
            HomeFragment fragment = (HomeFragment) owner;
            // A failure while rebinding is swallowed, so the task is still queued.
            fragment.bindViews(fragment.rootView);
        } catch (Exception ignored) {
        }
        // Posting puts TaskRunner code 18 on the layout's message queue, so it runs after the
        // current callback returns rather than inside it.
        refreshLayout.post(new TaskRunner(18, this));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            switch (code) {
                case 0: {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    FilterBottomSheetFragment fragment = (FilterBottomSheetFragment) owner;
                    ViewPager pager = (ViewPager) view;
                    // Cleared before refilling, so a repeated reply replaces the titles instead of
                    // appending to them.
                    fragment.titles.clear();
                    fragment.titles.addAll((List) response.body());
                    fragment.pagerAdapter = new FilterPagerAdapter(fragment);
                    pager.setAdapter(fragment.pagerAdapter);
                    fragment.tabLayout.setupWithViewPager(pager);
                    return;
                }
                case 1: {
                    if (response.isSuccessful() && ((List) response.body()).size() > 0) {
                        // Never reset to false here; a failed or empty reply leaves the button as
                        // it was.
                        shown = true;
                        view.setVisibility(View.VISIBLE);
                        container.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                case 7: {
                    // Hidden before the success check, so the view goes away for failed replies as
                    // well.
                    view.setVisibility(View.GONE);
                    if (!response.isSuccessful()) {
                        return;
                    }
                    HomeFragment fragment = (HomeFragment) owner;
                    RecyclerView list = fragment.rootView.findViewById(R.id.Recycler_list_n);
                    List products = (List) response.body();
                    if (products.size() == 0) {
                        list.setAdapter(new MultiTypeAdapter2(fragment.getActivity(), 0));
                    } else {
                        list.setAdapter(new ProductListAdapter(fragment.getActivity(), products));
                    }
                    return;
                }
                // Every other code, including 8, ignores replies.
                default:
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        if (code == 7) {
            view.setVisibility(View.GONE);
        }
    }
}
