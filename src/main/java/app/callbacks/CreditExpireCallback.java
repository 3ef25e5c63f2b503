/*
 * Handles two kinds of Retrofit reply for the credit-expiry screen, chosen by the mode given at
 * construction, and drives its pull-to-refresh. Mode 1 expects a list and fills
 * views.recyclerView. Any other mode expects a PassViewModel and writes the usable wallet total
 * into views.statusText. Both modes cancel views.loader after every reply, successful or not.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.CreditExpierActivity;
import com.valrinix.lannelin.Model.PassViewModel;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;

import app.ui.ViewUtils;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import utils.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreditExpireCallback implements PtrHandler, Callback {

	public final int mode;

	public final CreditExpierActivity activity;

	public CreditExpireCallback(CreditExpierActivity target, int mode) {
		this.mode = mode;
		activity = target;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout holder, View content, View header) {
		return ViewUtils.canPullDown(content);
	}

	@Override
	public void onFailure(Call call, Throwable errorMessage) {
		// The mode does not change failure handling: both branches show the same toast and cancel
		// views.loader, ignoring any exception.
		switch (mode) {
		case 1:
			try {
				Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
				activity.views.loader.cancel();
			} catch (Exception ex) {
			}
			break;
		default:
			try {
				Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
				activity.views.loader.cancel();
			} catch (Exception ex) {
			}
			break;
		}
	}

	@Override
	public void onResponse(Call call, Response response) {
		switch (mode) {
		case 1:
			if (response.isSuccessful()) {
				try {
					// An empty list shows the MultiTypeAdapter2 placeholder with type 0, and a
					// non-empty one uses view type 5. An unsuccessful reply skips this and only
					// reaches the cancel below.
					if (((List) response.body()).size() == 0) {
						activity.views.recyclerView.setAdapter(new MultiTypeAdapter2(activity, 0));
					} else {
						activity.views.recyclerView.setAdapter(new MultiViewAdapter(activity, (List) response.body(), 5));
					}
				} catch (Exception ex) {
				}
			}
			try {
				activity.views.loader.cancel();
				return;
			} catch (Exception ex2) {
				return;
			}
		default:
			if (response.isSuccessful()) {
				try {
					// Status -1 shows a fixed label followed by AppUtils.formatPrice of the wallet
					// value boxed as a Float. Any other status shows the same toast as onFailure.
					// A null or mistyped body is ignored.
					if (((PassViewModel) response.body()).getStatus() == -1) {
						activity.views.statusText.setText("جمع اعتبار قابل استفاده:" + AppUtils.formatPrice(Float.valueOf(((PassViewModel) response.body()).getWallet())));
					} else {
						Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
					}
				} catch (Exception ex3) {
				}
			}
			try {
				activity.views.loader.cancel();
				return;
			} catch (Exception ex4) {
				return;
			}
		}
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		try {
			// refreshComplete runs right after loadAllCredits returns, unless that call throws.
			activity.loadAllCredits();
			activity.views.refreshLayout.refreshComplete();
		} catch (Exception unused) {
		}
	}
}
