/*
 * Base for bottom-navigation pages that show one list from one request. onCreateView builds the
 * list, sends the subclass's request with the pass and the user's token, and returns the
 * still-empty list at once. onResponse later picks either the empty-row adapter or the subclass's
 * adapter, and onFailure shows a toast. Subclasses supply only request and adapter.
 */
package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A bottom-navigation page that lists the user's items from one request, with the empty row when
 * there are none.
 */
public abstract class ListPageFragment<T> extends Fragment implements Callback<List<T>> {
    public RecyclerView recyclerView;

    /** The page's request, for the signed-in user. */
    protected abstract Call<List<T>> request(RegisterAndLoginInterface api, PassViewModel passViewModel);

    /** The adapter for a non-empty answer. */
    protected abstract RecyclerView.Adapter adapter(List<T> items);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Any exception while building or queuing the request is swallowed, leaving the list with
        // no adapter.
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/Api/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            // The token comes from AppUtils for the current context, so the request is made for
            // the signed-in user.
            passViewModel.setToken(AppUtils.getToken(inflater.getContext()));
            // The fragment itself is the callback, so the reply comes back through onResponse or
            // onFailure below.
            request(retrofit.create(RegisterAndLoginInterface.class), passViewModel).enqueue(this);
        } catch (Exception ignored) {
        }
        return recyclerView;
    }

    @Override
    public void onResponse(Call<List<T>> call, Response<List<T>> response) {
        // A detached fragment (no activity) or an error status leaves the list as it is, with no
        // message.
        if (getActivity() == null || !response.isSuccessful()) {
            return;
        }
        try {
            // A null body throws here and the catch swallows it, so nothing is shown. An empty
            // list gets MultiTypeAdapter2 with 0 instead of the subclass's adapter.
            if (response.body().size() == 0) {
                recyclerView.setAdapter(new MultiTypeAdapter2(getActivity(), 0));
            } else {
                recyclerView.setAdapter(adapter(response.body()));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<List<T>> call, Throwable t) {
        // Shown only while the fragment is attached, and uses the application context.
        if (getActivity() != null) {
            Toast.makeText(getActivity().getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
        }
    }
}
