/*
 * Serves both as a Retrofit callback for basket requests and as the pull-to-refresh handler, and
 * the mode fixed at construction decides which response it expects. Results go into views held in
 * the activity's BasketState, cast from Object at each use, and into activity.pendingIndex. Every
 * step swallows its exceptions. The loading dialog is cancelled after every response, successful
 * or not, and after every failure.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Activities.BasketBuyActivity;
import com.valrinix.lannelin.Activities.ReportBasketActivity;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.ProductAdapter;
import app.adapter.ProductAdapter2;
import app.adapter.ProductAdapter3;
import app.progress.ProgressDialog;
import app.ui.ViewUtils;
import dialogs.LoadingDialog;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Basket screen. Mode 0 is the pull-to-refresh handler, which reloads the selected tab. Modes 1
 * (next-purchase list), 2 (suggestions) and 3 (basket) fill the list; mode 4 checks the basket
 * and opens the order report when it can be bought.
 */
public final class BasketCallback implements Callback, PtrHandler {
    /**
     * Shown as a long toast when a request fails outright.
     */
    private static final String MSG_SERVER_ERROR = "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.";

    public final BasketBuyActivity activity;
    public final int mode;

    public BasketCallback(BasketBuyActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when ViewUtils.canPullDown allows it for the list content.
        return ViewUtils.canPullDown(content);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        BasketBuyActivity activity = this.activity;
        try {
            // Tab 1 reloads the related basket, tab 2 the favourites, and any other value,
            // including 0, the basket itself.
            if (activity.selectedTab == 1) {
                activity.loadRelatedBasket();
            } else if (activity.selectedTab == 2) {
                activity.loadFavorites();
            } else {
                activity.loadProductBasket();
            }
            ((PtrClassicFrameLayout) activity.state.refreshLayout).refreshComplete();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        BasketBuyActivity activity = this.activity;
        try {
            // The toast and the dialog cancel share one try block, so if the toast throws, the
            // loading dialog stays open.
            Toast.makeText(activity.getApplicationContext(), MSG_SERVER_ERROR, Toast.LENGTH_LONG).show();
            ((LoadingDialog) activity.state.loadingDialog).cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        BasketBuyActivity activity = this.activity;
        // state is read once up front because it is also needed after the switch to cancel the
        // dialog.
        BasketState state = activity.state;
        try {
            // An unsuccessful HTTP response skips every view update but still reaches the dialog
            // cancel below.
            if (response.isSuccessful()) {
                switch (mode) {
                    // Modes 1 and 2 share this path and differ only in the adapter: ProductAdapter
                    // for 1 and ProductAdapter2 for 2.
                    case 1:
                    case 2: {
                        // The body is cast without a check; a body of another type throws, and the
                        // catch swallows it, leaving the views as they were.
                        List list = (List) response.body();
                        ((TextView) state.actionButton).setVisibility(View.GONE);
                        ((LinearLayout) state.emptyLayout).setVisibility(View.GONE);
                        // A null or empty list installs MultiTypeAdapter2 with 0, which replaces
                        // any rows shown before.
                        if (list == null || list.size() == 0) {
                            ((RecyclerView) state.mainList).setAdapter(new MultiTypeAdapter2(activity.getApplicationContext(), 0));
                        } else if (mode == 1) {
                            ((RecyclerView) state.mainList).setAdapter(new ProductAdapter(activity, list));
                        } else {
                            ((RecyclerView) state.mainList).setAdapter(new ProductAdapter2(activity, list));
                        }
                        break;
                    }
                    // Basket mode also shows the action button and recomputes both the total and
                    // pendingIndex.
                    case 3: {
                        List<ProductModel> list = (List<ProductModel>) response.body();
                        ((TextView) state.actionButton).setVisibility(View.VISIBLE);
                        if (list == null || list.size() == 0) {
                            activity.pendingIndex = 0;
                            ((LinearLayout) state.emptyLayout).setVisibility(View.VISIBLE);
                            ((TextView) state.countText).setText(AppUtils.formatPrice(0));
                            ((RecyclerView) state.mainList).setAdapter(new MultiTypeAdapter2(activity.getApplicationContext(), 0));
                        } else {
                            // pendingIndex tracks the number of basket rows, so three products
                            // give 3 and an empty basket gives 0.
                            activity.pendingIndex = list.size();
                            ((LinearLayout) state.emptyLayout).setVisibility(View.GONE);
                            // The total is the sum of each product's getSum(): rows of 1500 and
                            // 2500 give 4000, which formatPrice turns into the text of countText.
                            double sum = 0;
                            for (ProductModel p : list) {
                                sum += p.getSum();
                            }
                            ((TextView) state.countText).setText(AppUtils.formatPrice(sum));
                            ((RecyclerView) state.mainList).setAdapter(new ProductAdapter3(activity, list, (TextView) state.countText, (RecyclerView) state.mainList, new ProgressDialog(activity)));
                        }
                        break;
                    }
                    case 4: {
                        // A null body makes getStatus throw, and the catch swallows it, so no
                        // screen or toast appears.
                        PassViewModel body = (PassViewModel) response.body();
                        // Status -1 opens the order report, -3 shows a long toast with
                        // getDescriptin() appended, and every other status shows a fixed message.
                        if (body.getStatus() == -1) {
                            activity.startActivity(new Intent(activity.getApplicationContext(), ReportBasketActivity.class));
                        } else if (body.getStatus() == -3) {
                            Toast.makeText(activity.getApplicationContext(), "موجودی کالا کافی نیست: " + body.getDescriptin(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity.getApplicationContext(), "سبد خرید خالی است", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    // Mode 0 and any unknown mode do nothing with a response.
                    default:
                        break;
                }
            }
        } catch (Exception ignored) {
        }
        // This is a separate try block, so the dialog is cancelled even when the update above
        // threw.
        try {
            ((LoadingDialog) state.loadingDialog).cancel();
        } catch (Exception ignored) {
        }
    }
}
