/*
 * Builds the category page's list and asks for all parent categories, handing the reply to
 * ResponseCallback type 27 together with this fragment. It replaces the inherited onCreateView and
 * returns the list at once; rows appear only when the callback fills it.
 */
package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import app.callbacks.ListViews;
import app.callbacks.ResponseCallback;
import app.home.CategoryFragment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Third page of the bottom navigation: the parent categories, filled by ResponseCallback type 27.
 */
public class PageThreeFragment extends CategoryFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh ListViews holder goes into the inherited views field, with the list and its
        // layout manager, before the request is sent, so the callback finds them already set.
        views = new ListViews();
        views.recyclerView = new RecyclerView(inflater.getContext());
        views.layoutManager = new LinearLayoutManager(inflater.getContext());
        views.recyclerView.setLayoutManager(views.layoutManager);
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/Api/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            // Only the pass is set; unlike the list pages, no user token is added.
            passViewModel.setPass("YOUR_API_PASS");
            // A failure while building or sending the request is swallowed, leaving an empty list.
            retrofit.create(RegisterAndLoginInterface.class).GetAllParentCategory(passViewModel).enqueue(new ResponseCallback(27, this));
        } catch (Exception ignored) {
        }
        return views.recyclerView;
    }
}
