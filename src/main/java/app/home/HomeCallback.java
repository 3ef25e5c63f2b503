/*
 * Handles the results of the home screen's Retrofit requests and puts each result into the
 * matching view on the owning fragment's holder. Each instance serves one request type, chosen by
 * kind. On a successful response the body is cast to a raw List, or to PassViewModel for kind 1,
 * and turned into an adapter. That is a ProductListAdapter when there are items, an empty
 * MultiTypeAdapter2 when there are none, an ImageItem list for the two banner sliders, or a
 * MultiTypeAdapter for the product grid. Unsuccessful responses and failures leave the views as
 * they were, except for the section block.
 */
package app.home;

import app.adapter.MultiTypeAdapter;
import app.adapter.MultiTypeAdapter2;
import app.adapter.ProductListAdapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valrinix.lannelin.Model.CategoryParent;
import com.valrinix.lannelin.Model.PassViewModel;

import java.util.ArrayList;
import java.util.List;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import slider.ImageItem;

import utils.AppUtils;

/**
 * Implements the raw Callback type, so body() comes back as Object and every branch casts it. A
 * body of another runtime type throws ClassCastException, which is caught and dropped everywhere
 * except in kinds 7 and 8: their size check casts outside the try block.
 */
public final class HomeCallback implements Callback {

    // kind: 0=Featured, 1=PassViewModel, 2=Category, 3=Shop, 4=Brand, 5=Product, 6=Section, 7=TopBanner, 8=BottomBanner
    public final int kind;
    /**
     * The holder views, Activity and Context are read from this fragment when the response
     * arrives, not when the callback is built.
     */
    public final HomeFragment fragment;

    public HomeCallback(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only kind 6 reacts to a network failure, by hiding the whole section block. For every
        // other kind the views keep whatever they showed before the request.
        switch (kind) {
            case 0: break;
            case 1: break;
            case 2: break;
            case 3: break;
            case 4: break;
            case 5: break;
            case 6:
                fragment.holder.sectionLayout.setVisibility(View.GONE);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Call call, Response response) {
        // isSuccessful() is Retrofit's check for an HTTP code from 200 to 299, so error codes fall
        // through every branch without touching the views.
        switch (kind) {
            case 0:
                if (response.isSuccessful()) {
                    try {
                        // Kinds 0 to 5 share this shape and differ only in the target recycler. An
                        // empty list installs MultiTypeAdapter2 with 0, while a list of, say, 4
                        // items installs a ProductListAdapter over those same 4 items. A null body
                        // throws here and is swallowed by the catch, which leaves the old adapter
                        // in place.
                        if (((List) response.body()).size() == 0) {
                            fragment.holder.featuredRecycler.setAdapter(
                                    new MultiTypeAdapter2(fragment.getActivity(), 0));
                        } else {
                            ProductListAdapter adapter =
                                    new ProductListAdapter(fragment.getActivity(), (List) response.body());
                            fragment.holder.featuredRecycler.setAdapter(adapter);
                        }
                    } catch (Exception e) {}
                }
                break;

            case 1:
                if (response.isSuccessful()) {
                    try {
                        // The token from the body is saved through AppUtils.setToken only when the
                        // status is exactly -1. Any other status changes nothing.
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            AppUtils.setToken(fragment.getContext(), ((PassViewModel) response.body()).getToken());
                        }
                    } catch (Exception e) {}
                }
                break;

            case 2:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            fragment.holder.categoryRecycler.setAdapter(
                                    new MultiTypeAdapter2(fragment.getActivity(), 0));
                        } else {
                            ProductListAdapter adapter =
                                    new ProductListAdapter(fragment.getActivity(), (List) response.body());
                            fragment.holder.categoryRecycler.setAdapter(adapter);
                        }
                    } catch (Exception e) {}
                }
                break;

            case 3:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            fragment.holder.shopRecycler.setAdapter(
                                    new MultiTypeAdapter2(fragment.getActivity(), 0));
                        } else {
                            ProductListAdapter adapter =
                                    new ProductListAdapter(fragment.getActivity(), (List) response.body());
                            fragment.holder.shopRecycler.setAdapter(adapter);
                        }
                    } catch (Exception e) {}
                }
                break;

            case 4:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            fragment.holder.brandRecycler.setAdapter(
                                    new MultiTypeAdapter2(fragment.getActivity(), 0));
                        } else {
                            ProductListAdapter adapter =
                                    new ProductListAdapter(fragment.getActivity(), (List) response.body());
                            fragment.holder.brandRecycler.setAdapter(adapter);
                        }
                    } catch (Exception e) {}
                }
                break;

            case 5:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            fragment.holder.productRecycler.setAdapter(
                                    new MultiTypeAdapter2(fragment.getActivity(), 0));
                        } else {
                            ProductListAdapter adapter =
                                    new ProductListAdapter(fragment.getActivity(), (List) response.body());
                            fragment.holder.productRecycler.setAdapter(adapter);
                        }
                    } catch (Exception e) {}
                }
                break;

            case 6:
                if (response.isSuccessful()) {
                    try {
                        // Visibility follows the list. An empty list hides sectionLayout and still
                        // resets its recycler to the empty adapter, a non-empty list shows it, and
                        // any exception while building the adapter hides it again.
                        if (((List) response.body()).size() == 0) {
                            fragment.holder.sectionLayout.setVisibility(View.GONE);
                            fragment.holder.sectionRecycler.setAdapter(
                                    new MultiTypeAdapter2(fragment.getActivity(), 0));
                        } else {
                            fragment.holder.sectionLayout.setVisibility(View.VISIBLE);
                            ProductListAdapter adapter =
                                    new ProductListAdapter(fragment.getActivity(), (List) response.body());
                            fragment.holder.sectionRecycler.setAdapter(adapter);
                        }
                    } catch (Exception e) {
                        fragment.holder.sectionLayout.setVisibility(View.GONE);
                    }
                }
                break;

            case 7:
                if (response.isSuccessful()) {
                    // An empty banner list does nothing, so the slider keeps its previous images
                    // and visibility.
                    if (((List) response.body()).size() != 0) {
                        try {
                            ArrayList<ImageItem> imageList = new ArrayList<>();
                            // Each CategoryParent becomes one ImageItem, using a fixed image base
                            // address followed by getPhoto() and getName() as its title. For
                            // example, 3 entries give a 3-image slider in body order.
                            for (CategoryParent cp : (List<CategoryParent>) response.body()) {
                                imageList.add(new ImageItem("https://shop.example/image/" + cp.getPhoto(), cp.getName()));
                            }
                            // The timer is started with 5000L before the images are set. The
                            // slider becomes visible only after both calls return without
                            // throwing.
                            fragment.holder.topBannerSlider.startTimer(5000L);
                            fragment.holder.topBannerSlider.setImageList(imageList);
                            fragment.holder.topBannerSlider.setVisibility(View.VISIBLE);
                        } catch (Exception e) {}
                    }
                }
                break;

            case 8:
                if (response.isSuccessful()) {
                    if (((List) response.body()).size() != 0) {
                        try {
                            ArrayList<ImageItem> imageList = new ArrayList<>();
                            for (CategoryParent cp : (List<CategoryParent>) response.body()) {
                                imageList.add(new ImageItem("https://shop.example/image/" + cp.getPhoto(), cp.getName()));
                            }
                            fragment.holder.bottomBannerSlider.startTimer(5000L);
                            fragment.holder.bottomBannerSlider.setImageList(imageList);
                            fragment.holder.bottomBannerSlider.setVisibility(View.VISIBLE);
                        } catch (Exception e) {}
                    }
                }
                break;

            default:
                // Any kind outside 0 to 8 lands here and fills productGridRecycler. Unlike the
                // other list branches, an empty list leaves the grid untouched instead of
                // installing an empty adapter.
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() != 0) {
                            FragmentActivity activity = fragment.getActivity();
                            List list = (List) response.body();
                            // The adapter is built with 2 and then configured through its public
                            // fields. state, context and items are all assigned after construction
                            // and before setAdapter, and items is the response body list itself.
                            MultiTypeAdapter adapter = new MultiTypeAdapter(2);
                            adapter.state = new String[10];
                            try {
                                adapter.context = activity;
                                adapter.items = list;
                            } catch (Exception e) {}
                            fragment.holder.productGridRecycler.setAdapter(adapter);
                        }
                    } catch (Exception e) {}
                }
                break;
        }
    }

    private void onFeaturedFailure(Call call, Throwable t) {}
    private void onPassFailure(Call call, Throwable t) {}
    private void onCategoryFailure(Call call, Throwable t) {}
    private void onShopFailure(Call call, Throwable t) {}
    private void onBrandFailure(Call call, Throwable t) {}
    private void onProductFailure(Call call, Throwable t) {}
    private void onSectionFailure(Call call, Throwable t) {}
    private void onTopBannerFailure(Call call, Throwable t) {}
    private void onBottomBannerFailure(Call call, Throwable t) {}
}
