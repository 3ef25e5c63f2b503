/*
 * Manages the report-basket screen's pull-to-refresh and the Retrofit reply that fills its list. A
 * pull that ViewUtils allows calls onRefreshBegin, which asks the activity to reload. The reply
 * arrives in onResponse, which picks an adapter and stores a price in ActivityHelper.lastPrice.
 * Bad replies and thrown errors go through onFailure.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.ReportBasketActivity;
import com.valrinix.lannelin.Model.ProductModel;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;

import helpers.ActivityHelper;
import app.ui.ViewUtils;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BasketReportCallback implements PtrHandler, Callback {

	public final ReportBasketActivity activity;

	public BasketReportCallback(ReportBasketActivity target) {
		activity = target;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout holder, View content, View header) {
		return ViewUtils.canPullDown(content);
	}

	@Override
	public void onFailure(Call call, Throwable errorMessage) {
		// Any exception from the toast or the cancel is swallowed. errorMessage is never read, so
		// onResponse can pass null.
		try {
			Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
			activity.reportState.loader.cancel();
		} catch (Exception ex) {
		}
	}

	@Override
	public void onResponse(Call call, Response response) {
		if (response.isSuccessful()) {
			try {
				// An empty list gets the MultiTypeAdapter2 placeholder with type 0 and leaves
				// lastPrice unchanged. Otherwise view type 14 is used and lastPrice takes
				// getPrice1 of the last element; for three items that is index 2.
				if (((List) response.body()).size() == 0) {
					activity.reportState.recyclerView.setAdapter(new MultiTypeAdapter2(activity.getApplicationContext(), 0));
				} else {
					activity.reportState.recyclerView.setAdapter(new MultiViewAdapter(activity, (List) response.body(), 14));
					ActivityHelper.lastPrice = ((ProductModel) ((List) response.body()).get(((List) response.body()).size() - 1)).getPrice1();
				}
				// This is inside the success path. An unsuccessful response, or an exception
				// above, goes to onFailure, which shows an error and closes the progress dialog.
				activity.reportState.loader.cancel();
			} catch (Exception ex) {
				onFailure(call, ex);
			}
		} else {
			onFailure(call, null);
		}
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		try {
			// refreshComplete runs as soon as loadReportBasket returns. If either call throws, the
			// exception is ignored.
			activity.loadReportBasket();
			activity.reportState.refreshLayout.refreshComplete();
		} catch (Exception unused) {
		}
	}
}
