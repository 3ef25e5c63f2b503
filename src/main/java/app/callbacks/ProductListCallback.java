/*
 * Runs the quick-product screen's product tabs: it receives Retrofit list replies and reloads the
 * selected tab on pull-to-refresh. onRefreshBegin reads activity.selectedTab to choose one of the
 * activity's load methods. Each reply reaches onResponse, which puts a placeholder adapter or a
 * ProductAdapter2 on productScreen.recycler. The mode from construction picks a switch case, but
 * the cases differ only in whether onFailure catches an exception from its toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter2;
import app.adapter.ProductAdapter2;

import com.valrinix.lannelin.Activities.QickproductActivity;

import app.ui.ViewUtils;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductListCallback implements Callback, PtrHandler {

	/**
	 * Chooses the switch case in onFailure and onResponse. Values 0 and 2 to 7 have their own
	 * cases, and any other value, including 1, takes default.
	 */
	public final int mode;

	public final QickproductActivity activity;

	public ProductListCallback(QickproductActivity target, int mode) {
		this.mode = mode;
		activity = target;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout holder, View content, View header) {
		// A pull starts a refresh only when ViewUtils.canPullDown accepts the content view.
		return ViewUtils.canPullDown(content);
	}

	@Override
	public void onFailure(Call call, Throwable errorMessage) {
		// Every mode shows the same long toast. Only modes 5 and 6 catch an exception from it; in
		// the others the exception leaves the method.
		switch (mode) {
		case 0:
			Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
			break;
		case 2:
			Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
			break;
		case 3:
			Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
			break;
		case 4:
			Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
			break;
		case 5:
			try {
				Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
			} catch (Exception ex) {
			}
			break;
		case 6:
			try {
				Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
			} catch (Exception ex) {
			}
			break;
		case 7:
			Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
			break;
		default:
			Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
			break;
		}
	}

	@Override
	public void onResponse(Call call, Response response) {
		switch (mode) {
		case 0:
			// All modes do the same thing here. An unsuccessful reply changes nothing on screen,
			// an empty list gets MultiTypeAdapter2 with type 0, and a non-empty list goes whole to
			// ProductAdapter2. A null or non-list body throws inside the try and is dropped, so
			// the previous adapter stays.
			if (response.isSuccessful()) {
				try {
					if (((List) response.body()).size() == 0) {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new MultiTypeAdapter2(activity, 0));
					} else {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new ProductAdapter2(activity, (List) response.body()));
					}
				} catch (Exception ex) {
				}
			}
			break;
		case 2:
			if (response.isSuccessful()) {
				try {
					if (((List) response.body()).size() == 0) {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new MultiTypeAdapter2(activity, 0));
					} else {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new ProductAdapter2(activity, (List) response.body()));
					}
				} catch (Exception ex) {
				}
			}
			break;
		case 3:
			if (response.isSuccessful()) {
				try {
					if (((List) response.body()).size() == 0) {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new MultiTypeAdapter2(activity, 0));
					} else {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new ProductAdapter2(activity, (List) response.body()));
					}
				} catch (Exception ex) {
				}
			}
			break;
		case 4:
			if (response.isSuccessful()) {
				try {
					if (((List) response.body()).size() == 0) {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new MultiTypeAdapter2(activity, 0));
					} else {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new ProductAdapter2(activity, (List) response.body()));
					}
				} catch (Exception ex) {
				}
			}
			break;
		case 5:
			if (response.isSuccessful()) {
				try {
					if (((List) response.body()).size() == 0) {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new MultiTypeAdapter2(activity, 0));
					} else {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new ProductAdapter2(activity, (List) response.body()));
					}
				} catch (Exception ex) {
				}
			}
			break;
		case 6:
			if (response.isSuccessful()) {
				try {
					if (((List) response.body()).size() == 0) {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new MultiTypeAdapter2(activity, 0));
					} else {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new ProductAdapter2(activity, (List) response.body()));
					}
				} catch (Exception ex) {
				}
			}
			break;
		case 7:
			if (response.isSuccessful()) {
				try {
					if (((List) response.body()).size() == 0) {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new MultiTypeAdapter2(activity, 0));
					} else {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new ProductAdapter2(activity, (List) response.body()));
					}
				} catch (Exception ex) {
				}
			}
			break;
		// Mode 1 and any value outside 0 to 7 land here, with the same handling as mode 0.
		default:
			if (response.isSuccessful()) {
				try {
					if (((List) response.body()).size() == 0) {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new MultiTypeAdapter2(activity, 0));
					} else {
						((RecyclerView) activity.productScreen.recycler).setAdapter(new ProductAdapter2(activity, (List) response.body()));
					}
				} catch (Exception ex) {
				}
			}
			break;
		}
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		try {
			// Indices 0 to 7 each call their own load method. Any other index, for example 8 or
			// -1, reloads with loadNewProducts, the same as tab 2. refreshComplete runs right
			// after that call returns. If the load throws, refreshComplete is skipped and the
			// exception is ignored.
			switch (activity.selectedTab) {
			case 0:
				activity.loadSpecialProducts();
				break;
			case 1:
				activity.loadOffProducts();
				break;
			case 2:
				activity.loadNewProducts();
				break;
			case 3:
				activity.loadHomeLastEditProducts();
				break;
			case 4:
				activity.loadJaigozinProducts();
				break;
			case 5:
				activity.loadTahDigProducts();
				break;
			case 6:
				activity.loadVisitProducts();
				break;
			case 7:
				activity.loadBestCategoryProducts();
				break;
			default:
				activity.loadNewProducts();
				break;
			}
			((PtrClassicFrameLayout) activity.productScreen.refreshLayout).refreshComplete();
		} catch (Exception unused) {
		}
	}
}
