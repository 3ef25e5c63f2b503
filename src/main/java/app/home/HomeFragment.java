/*
 * Builds the home screen once and fills it from the store's web API. onCreateView inflates the
 * layout, wires pull-to-refresh and passes the view to bindViews. bindViews stores the views in a
 * HomeViews holder, attaches click listeners, starts loading shimmers and sets up horizontal
 * lists. It then sends a series of independent Retrofit requests, each with its own client, and
 * hands each result to a callback object that is given this fragment and an integer code. The
 * results arrive asynchronously and in no fixed order. Because holder and rootView are public
 * fields, those callbacks can reach the same views through the fragment.
 */
package app.home;

import timer.TimerCallback;

import views.ActivityViews;

import utils.AppUtils;

import app.filter.ProductCallback;

import app.view.FontProvider;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.Timer;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A plain androidx Fragment: all setup runs from onCreateView, and no other lifecycle method is
 * overridden here.
 */
public class HomeFragment extends Fragment {

    /**
     * Holds the inflated view across onCreateView calls. A non-null value means the screen was
     * already built, so a later call reuses it instead of inflating and reloading.
     */
    public View rootView;
    public Timer refreshTimer;
    /**
     * Filled by bindViews. It is created before inflation, so bindViews finds it non-null on the
     * first pass.
     */
    public HomeViews holder;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and starts the requests; later calls just return the
        // cached view.
        if (rootView == null) {
            holder = new HomeViews();
            refreshTimer = new Timer();

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_home, container, false);

            try {
                final SwipeRefreshLayout swipe = rootView.findViewById(R.id.home_swipe);

                // The same ProductCallback class also serves as a network callback in
                // loadSpecialProducts. Here it is the refresh listener and receives the swipe
                // layout and code 8.
                swipe.setOnRefreshListener(new ProductCallback(this, 8, swipe));

                // The refresh spinner cycles through these four colors in this order.
                swipe.setColorSchemeColors(
                        getResources().getColor(android.R.color.holo_blue_bright),
                        getResources().getColor(android.R.color.holo_green_light),
                        getResources().getColor(android.R.color.holo_orange_light),
                        getResources().getColor(android.R.color.holo_red_light)
                );

                // If anything above throws, the catch skips bindViews. rootView is already set by
                // then, so the screen stays unbound and unloaded, and no later call retries.
                bindViews(rootView);


            } catch (Exception e) {

            }
        }
        return rootView;
    }

    /**
     * All view setup shares the first try, so one missing or mistyped view aborts the rest of that
     * block and leaves later holder fields null. The request blocks that follow still run because
     * each has its own try.
     */
    public final void bindViews(View rootView) {
        try {
            holder.topBannerSlider = rootView.findViewById(R.id.slider_body);
            holder.bottomBannerSlider = rootView.findViewById(R.id.slider_body_layout_footer);

            holder.secondLabel = rootView.findViewById(R.id.special_product_w);
            holder.thirdLabel = rootView.findViewById(R.id.special_product_d);
            holder.sixthLabel = rootView.findViewById(R.id.special_product_x);
            holder.fifthLabel = rootView.findViewById(R.id.special_product_y);
            holder.fourthLabel = rootView.findViewById(R.id.special_product_z);
            holder.firstLabel = rootView.findViewById(R.id.special_product_a);
            holder.seventhLabel = rootView.findViewById(R.id.special_product_b);
            holder.eighthLabel = rootView.findViewById(R.id.special_product_c);
            holder.viewAllLabel = rootView.findViewById(R.id.view_all_special);

            // Action numbers do not follow the label order. View-all gets 0, and labels eighth,
            // seventh, first, fourth, fifth, sixth, second and third get 1 to 8. Keep each pair in
            // step with the switch in HomeClickListener when moving a label.
            holder.viewAllLabel.setOnClickListener(new HomeClickListener(this, 0));
            holder.eighthLabel.setOnClickListener(new HomeClickListener(this, 1));
            holder.seventhLabel.setOnClickListener(new HomeClickListener(this, 2));
            holder.firstLabel.setOnClickListener(new HomeClickListener(this, 3));
            holder.fourthLabel.setOnClickListener(new HomeClickListener(this, 4));
            holder.fifthLabel.setOnClickListener(new HomeClickListener(this, 5));
            holder.sixthLabel.setOnClickListener(new HomeClickListener(this, 6));
            holder.secondLabel.setOnClickListener(new HomeClickListener(this, 7));
            holder.thirdLabel.setOnClickListener(new HomeClickListener(this, 8));

            // sectionLayout is stored because loadPishForoshProducts hides it when its request
            // cannot be built. The cards below take actions 9 to 14 and the welcome text takes 15,
            // so codes 0 to 15 are each used once on this screen.
            holder.sectionLayout = rootView.findViewById(R.id.section_layout);

            ((CardView) rootView.findViewById(R.id.shortcut1b)).setOnClickListener(new HomeClickListener(this, 9));
            ((CardView) rootView.findViewById(R.id.shortcut2b)).setOnClickListener(new HomeClickListener(this, 10));
            ((CardView) rootView.findViewById(R.id.academy_shortcut)).setOnClickListener(new HomeClickListener(this, 11));
            ((CardView) rootView.findViewById(R.id.tv_shortcut)).setOnClickListener(new HomeClickListener(this, 12));
            ((CardView) rootView.findViewById(R.id.rsvv_shortcut)).setOnClickListener(new HomeClickListener(this, 13));
            ((CardView) rootView.findViewById(R.id.discount_code_shortcut)).setOnClickListener(new HomeClickListener(this, 14));

            TextView nv = rootView.findViewById(R.id.no_visit);
            // Loaded once and reused for every text view that gets this font below.
            Typeface iranianSans = FontProvider.getFont(getActivity(), R.font.iranian_sans);
            nv.setTypeface(iranianSans);

            TextView specialProduct = rootView.findViewById(R.id.name_specialProduct);
            nv.setTypeface(iranianSans);

            specialProduct.setText("ویژه های شما");

            // The shimmers start here; nothing in this class stops them.
            ShimmerLayout specialProductShimmerLayout = rootView.findViewById(R.id.shimmerLayoutSpecial);
            specialProductShimmerLayout.startShimmerAnimation();
            ShimmerLayout visitProductShimmerLayout = rootView.findViewById(R.id.shimmerLayoutVisit);
            visitProductShimmerLayout.startShimmerAnimation();

            ShimmerLayout featuredProductShimmerLayout = rootView.findViewById(R.id.shimmerLayoutFeatured);
            featuredProductShimmerLayout.startShimmerAnimation();

            ((TextView) rootView.findViewById(R.id.home_section_title1)).setTypeface(iranianSans);
            ((TextView) rootView.findViewById(R.id.home_section_title9)).setTypeface(iranianSans);
            ((ShimmerLayout) rootView.findViewById(R.id.section_shimmer1)).startShimmerAnimation();
            ((TextView) rootView.findViewById(R.id.home_section_title2)).setTypeface(iranianSans);
            ((ShimmerLayout) rootView.findViewById(R.id.section_shimmer2)).startShimmerAnimation();
            ((TextView) rootView.findViewById(R.id.home_section_title3)).setTypeface(iranianSans);
            ((ShimmerLayout) rootView.findViewById(R.id.section_shimmer3)).startShimmerAnimation();
            ((TextView) rootView.findViewById(R.id.home_section_title4)).setTypeface(iranianSans);
            ((ShimmerLayout) rootView.findViewById(R.id.section_shimmer4)).startShimmerAnimation();
            ((TextView) rootView.findViewById(R.id.home_section_title5)).setTypeface(iranianSans);
            ((TextView) rootView.findViewById(R.id.home_section_title6)).setTypeface(iranianSans);
            ((TextView) rootView.findViewById(R.id.home_section_title7)).setTypeface(iranianSans);
            ((TextView) rootView.findViewById(R.id.home_section_title8)).setTypeface(iranianSans);

            TextView welcom = rootView.findViewById(R.id.welcoar1);
            welcom.setTypeface(iranianSans);
            welcom.setOnClickListener(new HomeClickListener(this, 15));

            ShimmerLayout ShimmerLayout_Slide = rootView.findViewById(R.id.shimmerLayout_Slide);
            ShimmerLayout_Slide.startShimmerAnimation();

            ShimmerLayout SlideAd = rootView.findViewById(R.id.shimmerLayout_AddSlide);
            SlideAd.startShimmerAnimation();

            NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll);

            nestedScrollView.setSmoothScrollingEnabled(false);

            holder.productRecycler = rootView.findViewById(R.id.product_recycler);
            // A grid with span count 1 laid out horizontally puts every product in a single row,
            // the same arrangement the LinearLayoutManagers give the other lists.
            holder.gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            holder.gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.productRecycler.setLayoutManager(holder.gridLayoutManager);

            // Each list gets its own layout manager. A RecyclerView rejects a LayoutManager that
            // is already attached to another one, so these cannot be shared.
            holder.categoryRecycler = rootView.findViewById(R.id.category_recycler);
            holder.categoryLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            holder.categoryRecycler.setLayoutManager(holder.categoryLayoutManager);

            holder.shopRecycler = rootView.findViewById(R.id.Shop_Recycler);
            holder.shopLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            holder.shopRecycler.setLayoutManager(holder.shopLayoutManager);

            holder.brandRecycler = rootView.findViewById(R.id.brand_recycler);
            holder.brandLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            holder.brandRecycler.setLayoutManager(holder.brandLayoutManager);

            holder.firstListRecycler = rootView.findViewById(R.id.Recycler_list_n);
            holder.firstListLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            holder.firstListRecycler.setLayoutManager(holder.firstListLayoutManager);

            holder.featuredRecycler = rootView.findViewById(R.id.Featured_Recycler);
            holder.featuredLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            holder.featuredRecycler.setLayoutManager(holder.featuredLayoutManager);

            holder.secondListRecycler = rootView.findViewById(R.id.Recycler_list_p);
            holder.secondListLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            holder.secondListRecycler.setLayoutManager(holder.secondListLayoutManager);

            holder.thirdListRecycler = rootView.findViewById(R.id.Recycler_list_q);
            holder.thirdListLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            holder.thirdListRecycler.setLayoutManager(holder.thirdListLayoutManager);

            holder.productGridRecycler = rootView.findViewById(R.id.product_grid_recycler);
            holder.productGridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            holder.productGridRecycler.setLayoutManager(holder.productGridLayoutManager);

            holder.sectionRecycler = rootView.findViewById(R.id.section_recycler);
            holder.sectionLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            holder.sectionRecycler.setLayoutManager(holder.sectionLayoutManager);
        } catch (Exception e) {
        }

        // Get all parent categories
        try {
            // Every request below follows one pattern: a fresh PassViewModel carrying the API
            // password, a fresh Retrofit client, and enqueue with a callback that is given this
            // fragment.
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            // The request's token field carries the value from AppUtils.getToken, as in most
            // requests below.
            passViewModel.setToken(AppUtils.getToken(getContext()));

            // The base URL ends with a slash, which Retrofit's builder requires.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAndLoginInterface getApi = retrofit.create(RegisterAndLoginInterface.class);
            // Raw Call type, so the compiler does not check the response body type against the
            // callback it is handed to.
            Call call = getApi.GetAllParentCategory(passViewModel);

            // enqueue returns at once and the callback runs later. The requests below therefore go
            // out without waiting for this one, and their answers may arrive in any order. Across
            // this class each HomeCallback gets a different code, 0 through 9, each used once.
            call.enqueue(new HomeCallback(this, 9));
        } catch (Exception e) {

        }

        //Timers
        try {
            // The countdown views are looked up here and passed to TimerCallback instead of being
            // stored in holder.
            LinearLayout linearLayout = rootView.findViewById(R.id.mainlayout_timer);
            TextView days = rootView.findViewById(R.id.days);
            TextView hour = rootView.findViewById(R.id.hour);
            TextView min = rootView.findViewById(R.id.min);
            TextView name_product = rootView.findViewById(R.id.name_product);

            Retrofit timerRetrofit = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAndLoginInterface timerApi = timerRetrofit.create(RegisterAndLoginInterface.class);

            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            model.setToken(AppUtils.getToken(getContext()));

            Call call = timerApi.GetTimerSpecial(model);
            // This code 6 belongs to TimerCallback and is separate from the HomeCallback code 6
            // used by loadPishForoshProducts.
            call.enqueue(new TimerCallback(this, linearLayout, name_product, days, hour, min, 6));
        } catch (Exception e) {

        }


        try {
            // The top slider is hidden before its request is built. If building the request
            // throws, the slider simply stays hidden.
            holder.topBannerSlider.setVisibility(View.GONE);
            PassViewModel model = new PassViewModel();

            // Only the password is set: unlike the other home requests, neither slider request
            // carries a token.
            model.setPass("YOUR_API_PASSWORD");
            Retrofit data = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAndLoginInterface dataAPI = data.create(RegisterAndLoginInterface.class);

            Call call = dataAPI.Slider(model);
            call.enqueue(new HomeCallback(this, 7));
        } catch (Exception e) {
        }


        try {
            // Same sequence as the top slider, but for the bottom slider, with code 8 instead of
            // 7.
            holder.bottomBannerSlider.setVisibility(View.GONE);
            PassViewModel model = new PassViewModel();

            model.setPass("YOUR_API_PASSWORD");
            Retrofit data = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAndLoginInterface dataAPI = data.create(RegisterAndLoginInterface.class);

            Call call = dataAPI.Slider4(model);
            call.enqueue(new HomeCallback(this, 8));
        } catch (Exception e) {

        }

        //SetToken
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAndLoginInterface getApi = retrofit.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            // Here the value from AppUtils.getToken goes into the email field instead of the token
            // field used elsewhere, and getActivity supplies the context.
            passViewModel.setEmail(AppUtils.getToken(getActivity()));
            // String.valueOf turns a null result into the text "null", so this field is never
            // null. The chained calls run synchronously inside this try, and if they throw, the
            // request is skipped.
            passViewModel.setTokenNotfication(String.valueOf(FirebaseMessaging.c().e()));

            Call call = getApi.SetToken(passViewModel);

            call.enqueue(new HomeCallback(this, 1));
        } catch (Exception e) {

        }

        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAndLoginInterface getApi = retrofit.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(getContext()));

            Call call = getApi.GetNewProduct(passViewModel);

            call.enqueue(new HomeCallback(this, 2));
        } catch (Exception e) {

        }

        // The remaining sections load in this order through separate methods. Each method catches
        // its own exceptions, so one that throws does not stop the next.
        loadLastEditedProducts();
        loadSpecialCustomers();
        // These two take the view explicitly because they look up their progress and empty-state
        // views in it.
        loadSpecialProducts(rootView);
        loadOffProducts(rootView);
        loadVisitProducts();
        loadBestCategories();
        loadPishForoshProducts();
    }

    /**
     * Self-contained: each call builds a new client and a new GetHomeLastEdit request with code 4,
     * so it can be sent again without rebuilding the view.
     */
    public final void loadLastEditedProducts() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            RegisterAndLoginInterface getApi = retrofit.create(RegisterAndLoginInterface.class);

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(getContext()));

            Call call = getApi.GetHomeLastEdit(passViewModel);

            call.enqueue(new HomeCallback(this, 4));
        } catch (Exception e) {
        }
    }

    /**
     * Sends the specialcustomer request with the stored token; its result goes to HomeCallback
     * with code 3.
     */
    public final void loadSpecialCustomers() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAndLoginInterface getApi = retrofit.create(RegisterAndLoginInterface.class);

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(getContext()));

            Call call = getApi.specialcustomer(passViewModel);

            call.enqueue(new HomeCallback(this, 3));
        } catch (Exception e) {

        }

    }

    /**
     * Passes the progress layout to ProductCallback with code 7, the same class as the refresh
     * listener but a different code. If the lookup or request building throws, the progress view
     * is left as it was.
     */
    public final void loadSpecialProducts(View rootView) {

        try {
            LinearLayout progress = rootView.findViewById(R.id.state_progressBar_specialProduct);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAndLoginInterface getProducts = retrofit.create(RegisterAndLoginInterface.class);

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(getContext()));
            Call call = getProducts.GetSpecialProduct(passViewModel);

            call.enqueue(new ProductCallback(this, 7, progress));
        } catch (Exception e) {
        }

    }

    /**
     * Uses ActivityViews as the callback and hands it both the progress layout and the empty-state
     * frame found here, along with code 19.
     */
    public final void loadOffProducts(View rootView) {

        try {
            LinearLayout progress = rootView.findViewById(R.id.state_progressBar_specialOffProduct);
            FrameLayout noOffProduct = rootView.findViewById(R.id.no_products_specialOffProduct);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAndLoginInterface getProducts = retrofit.create(RegisterAndLoginInterface.class);

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(getContext()));
            Call call = getProducts.GetOffProduct(passViewModel);

            call.enqueue(new ActivityViews(this, progress, noOffProduct, 19));
        } catch (Exception e) {

        }

    }

    /**
     * Sends GetVisitProduct with the stored token, routed to HomeCallback with code 5.
     */
    public final void loadVisitProducts() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAndLoginInterface getApi = retrofit.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(getContext()));

            Call call = getApi.GetVisitProduct(passViewModel);
            call.enqueue(new HomeCallback(this, 5));
        } catch (Exception e) {
        }
    }

    /**
     * Sends GetAllBestCategory with the stored token, routed to HomeCallback with code 0.
     */
    public final void loadBestCategories() {
        try {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAndLoginInterface getApi = retrofit.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(getContext()));

            Call call = getApi.GetAllBestCategory(passViewModel);
            call.enqueue(new HomeCallback(this, 0));
        } catch (Exception e) {
        }
    }


    /**
     * The only load method whose failure path changes the screen: if building or sending the
     * request throws, the whole section layout is hidden. A failed network response is not caught
     * here, because enqueue reports those failures to the callback instead.
     */
    public final void loadPishForoshProducts() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            RegisterAndLoginInterface getApi = retrofit.create(RegisterAndLoginInterface.class);

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(AppUtils.getToken(getContext()));

            Call call = getApi.GetPishForoshProduct(passViewModel);

            call.enqueue(new HomeCallback(this, 6));
        } catch (Exception e) {
            holder.sectionLayout.setVisibility(View.GONE);
        }
    }

}
