/*
 * Drives the order report screen: pull-to-refresh reloads the report, and the reply arrives as a
 * list of ProductModel items shown in the activity's recycler. A request failure shows a long
 * server error toast, and both callbacks end by cancelling the activity's loader.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.ReportOrderActivity;
import com.valrinix.lannelin.Model.ProductModel;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import helpers.ActivityHelper;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReportOrderCallback implements PtrHandler, Callback {
	private static final String MSG_SERVER_ERROR = "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.";

	public final ReportOrderActivity activity;

	public ReportOrderCallback(ReportOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout itemHolder, View view, View view2) {
		// Pull-down is allowed only when ViewUtils reports that the content view can be pulled;
		// the other arguments are ignored.
		return ViewUtils.canPullDown(view);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		final ReportOrderActivity activity = this.activity;
		try {
			// If loadOrderReport() throws, refreshComplete() is skipped and the indicator stays
			// shown; the exception is swallowed.
			activity.loadOrderReport();
			activity.orderViews.refreshLayout.refreshComplete();
		} catch (Exception err) {
		}
	}

	@Override
	public void onFailure(Call call, Throwable t) {
		final ReportOrderActivity activity = this.activity;

		try {
			Toast.makeText(activity.getApplicationContext(), MSG_SERVER_ERROR, Toast.LENGTH_LONG).show();

			activity.orderViews.loader.cancel();

		} catch (Exception err) {

		}
	}

	@Override
	public void onResponse(Call call, Response response) {
		final ReportOrderActivity activity = this.activity;
		if (response.isSuccessful()) {
			try {
				// An empty list shows MultiTypeAdapter2 with 0; otherwise MultiViewAdapter shows
				// the items and lastPrice takes getPrice1() of the last one, e.g. the fifth of
				// five.
				if (((List<ProductModel>) response.body()).size() == 0) {

					MultiTypeAdapter2 EmptyAdapter2 = new MultiTypeAdapter2(activity.getApplicationContext(), 0);

					activity.orderViews.recyclerView.setAdapter(EmptyAdapter2);

				} else {

					MultiViewAdapter multiViewAdapter = new MultiViewAdapter(activity, ((List<ProductModel>) response.body()), 14);

					activity.orderViews.recyclerView.setAdapter(multiViewAdapter);

					ActivityHelper.lastPrice = ((List<ProductModel>) response.body()).get(((List<ProductModel>) response.body()).size() - 1).getPrice1();

				}
			} catch (Exception err16) {

			}

		}

		// The loader is cancelled after any reply, including an unsuccessful one or a body that
		// failed to parse.
		try {

			activity.orderViews.loader.cancel();


		} catch (Exception err19) {

		}
	}
}
