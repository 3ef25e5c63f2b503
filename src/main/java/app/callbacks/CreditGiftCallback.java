/*
 * Fills the gift-credit screen's recycler view from a Retrofit list reply and reloads it through
 * loadGifs on pull-to-refresh. Every reply ends by calling cancel on list.adapter. Failures show a
 * toast before cancelling.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.CreditGifActivity;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;

import app.ui.ViewUtils;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreditGiftCallback implements PtrHandler, Callback {

	public final CreditGifActivity activity;

	public CreditGiftCallback(CreditGifActivity target) {
		activity = target;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout holder, View content, View header) {
		return ViewUtils.canPullDown(content);
	}

	@Override
	public void onFailure(Call call, Throwable errorMessage) {
		try {
			Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
			activity.list.adapter.cancel();
		} catch (Exception ex) {
		}
	}

	@Override
	public void onResponse(Call call, Response response) {
		if (response.isSuccessful()) {
			try {
				if (((List) response.body()).size() == 0) {
					activity.list.recyclerView.setAdapter(new MultiTypeAdapter2(activity, 0));
				} else {
					List items = (List) response.body();
					// This adapter is built with only view type 8, then gets its context and items
					// assigned as fields. If that assignment throws, the adapter is still
					// attached.
					MultiViewAdapter adapter = new MultiViewAdapter(8);
					try {
						adapter.context = activity;
						adapter.items = items;
					} catch (Exception ex) {
					}
					activity.list.recyclerView.setAdapter(adapter);
				}
			} catch (Exception ex) {
			}
		}
		// This runs after both branches, so an unsuccessful reply cancels list.adapter with no
		// toast.
		try {
			activity.list.adapter.cancel();
		} catch (Exception ex2) {
		}
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		try {
			activity.loadGifs();
			activity.list.refreshLayout.refreshComplete();
		} catch (Exception unused) {
		}
	}
}
