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
import com.valrinix.lannelin.Model.ProductModel;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.ProductAdapter;
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fourth page of the bottom navigation: the user's favourite products.
 */
public class PageFourFragment extends Fragment implements Callback<List<ProductModel>> {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/Api/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setToken(AppUtils.getToken(inflater.getContext()));
            retrofit.create(RegisterAndLoginInterface.class).GetProductFavorites(passViewModel).enqueue(this);
        } catch (Exception ignored) {
        }
        return recyclerView;
    }

    @Override
    public void onResponse(Call<List<ProductModel>> call, Response<List<ProductModel>> response) {
        if (getActivity() == null || !response.isSuccessful()) {
            return;
        }
        try {
            if (response.body().size() == 0) {
                recyclerView.setAdapter(new MultiTypeAdapter2(getActivity(), 0));
            } else {
                recyclerView.setAdapter(new ProductAdapter(getActivity(), response.body()));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<List<ProductModel>> call, Throwable t) {
        if (getActivity() != null) {
            Toast.makeText(getActivity().getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
        }
    }
}
