/*
 * Timer work of two kinds. Kind 0 is the delayed search that SearchTextWatcher schedules, and any
 * other kind is a refresh tick for the home screen. Kind 0 reads the search bar and enqueues a
 * product search and a category search through Retrofit. A SearchCallback on the same activity
 * answers each one, in modes 0 and 1. Other kinds post a TaskRunner to the UI thread of the home
 * fragment's activity, and they cancel refreshTimer when that cannot be done.
 */
package app.callbacks;

import com.valrinix.lannelin.Activities.SearchViewActivity;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import java.util.TimerTask;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timer.TimerCallback;

import utils.AppUtils;

import app.api.callbacks.TaskRunner;

import app.home.HomeFragment;

public final class SearchTask extends TimerTask {
    /**
     * This is a SearchTextWatcher for kind 0 and a TimerCallback for other kinds. run casts it by
     * kind.
     */
    public final Object target;
    public final int kind;

    public SearchTask(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i6 = this.kind;
        Object obj = this.target;
        switch (i6) {
            case 0:
                // search products first, then categories, for the current query
                SearchViewActivity searchViewActivity = (SearchViewActivity) ((SearchTextWatcher) obj).view;
                // The text is read again before the category request, so each request uses its own
                // reading of the search bar.
                String charSequence = searchViewActivity.searchBar.getText().toString();
                // Each request has its own try block, so a failure while building the product
                // request still lets the category request go out.
                try {
                    RegisterAndLoginInterface register = (RegisterAndLoginInterface) new Retrofit.Builder()
                            .baseUrl("https://api.shop.example/Api/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(RegisterAndLoginInterface.class);
                    PassViewModel passViewModel = new PassViewModel();
                    passViewModel.setPass("YOUR_API_PASSWORD");
                    passViewModel.setName(charSequence);
                    // Only the product search carries the stored token. The category request below
                    // sends only the pass and the name.
                    passViewModel.setToken(AppUtils.getToken(searchViewActivity.getApplicationContext()));
                    // Mode 0 makes the callback write product results to listViews.first.
                    register.GetProductSearch(passViewModel).enqueue(new SearchCallback(searchViewActivity, 0));
                } catch (Exception unused) {
                }
                String charSequence2 = searchViewActivity.searchBar.getText().toString();
                try {
                    PassViewModel passViewModel2 = new PassViewModel();
                    passViewModel2.setPass("YOUR_API_PASSWORD");
                    passViewModel2.setName(charSequence2);
                    ((RegisterAndLoginInterface) new Retrofit.Builder()
                            .baseUrl("https://api.shop.example/Api/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(RegisterAndLoginInterface.class))
                            .SearchCategory(passViewModel2)
                            .enqueue(new SearchCallback(searchViewActivity, 1));
                } catch (Exception unused2) {
                }
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) ((TimerCallback) obj).fragment;
                try {
                    // TaskRunner 20 receives this task so that its work runs on the main thread.
                    // getActivity() is null once the fragment is detached, and the resulting
                    // exception cancels refreshTimer, which stops that timer's later runs.
                    homeFragment.getActivity().runOnUiThread(new TaskRunner(20, this));
                    return;
                } catch (Exception unused3) {
                    homeFragment.refreshTimer.cancel();
                    return;
                }
        }
    }
}
