/*
 * Loads a shop's product list page by page and supports pull-to-refresh. As the PtrHandler it
 * decides whether a pull may start and, on refresh, hands loading back to the activity. As the
 * Retrofit callback it appends each returned page to the activity's productList, creates or
 * refreshes the adapter, stores the next offset and hides the progress dialog. All paging state
 * lives on the SingleShopActivity, which this class reads and writes directly.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.SingleShopActivity;
import com.valrinix.lannelin.Model.ProductModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.MultiTypeAdapter2;
import app.adapter.ProductAdapter2;
import app.ui.ViewUtils;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class ShopRequestCallback implements PtrHandler, Callback{

    public final SingleShopActivity shopActivity;

    public ShopRequestCallback(SingleShopActivity activity) {
        this.shopActivity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout item, View view, View view2) {
        return ViewUtils.canPullDown(view);
    }

    /**
     * Offset and list are reset before loading so the response rebuilds the adapter instead of
     * appending. refreshComplete runs as soon as loadProducts returns, not when the response
     * arrives.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        try {
            this.shopActivity.startOffset = 0;
            this.shopActivity.productList.clear();
            this.shopActivity.loadProducts(this.shopActivity.categoryCode, this.shopActivity.lastJsonResult);
            this.shopActivity.views.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {

        // Unsuccessful responses are reported like failures.
        if (response.isSuccessful()) {

            int cc ;
            try {
                // A null or non-list body ends handling here without cancelling the progress
                // dialog.
                cc = ((List<ProductModel>) response.body()).size();
            }catch (Exception e){
                return;
            }

            try {
                // An empty page replaces the list with a MultiTypeAdapter2 only on the first page.
                // An empty later page leaves the list as it is and does not reset isLoading.
                if (cc == 0) {
                    if ( this.shopActivity.startOffset == 0) {
                        this.shopActivity.views.recyclerView.setAdapter(new MultiTypeAdapter2( this.shopActivity.getApplicationContext(), 0));
                    }
                } else {
                    this.shopActivity.productList.addAll((List<ProductModel>) response.body());
                    if ( this.shopActivity.startOffset == 0) {
                        this.shopActivity.itemAdapter = new ProductAdapter2( this.shopActivity, this.shopActivity.productList);
                        this.shopActivity.views.recyclerView.setAdapter( this.shopActivity.itemAdapter);
                    } else {
                        this.shopActivity.itemAdapter.notifyDataSetChanged();
                    }
                    // The next offset comes from the first returned item's getStart value, not
                    // from the list size. isLoading is cleared only after a non-empty page.
                    this.shopActivity.startOffset = ((ProductModel) ((List<ProductModel>) response.body()).get(0)).getStart();
                    this.shopActivity.isLoading = false;
                }

                this.shopActivity.views.progressDialog.cancel();
            } catch (Exception ignored) {
            }
        } else {
            // The error body is not read; onFailure receives null, which it never uses.
            onFailure(call, null);
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        try {
            Toast.makeText( this.shopActivity.getApplicationContext(),"\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
            this.shopActivity.views.progressDialog.cancel();
        } catch (Exception ignored) {
        }
    }

}
