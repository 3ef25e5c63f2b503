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
import com.valrinix.lannelin.Model.FaktorViewModel;
import com.valrinix.lannelin.Model.PassViewModel;

import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fifth page of the bottom navigation: the user's orders. A paid order returns here (IdPage 5).
 */
public class PageFiveFragment extends Fragment implements Callback<List<FaktorViewModel>> {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/Api/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setId_cat("A4");
            passViewModel.setToken(AppUtils.getToken(inflater.getContext()));
            retrofit.create(RegisterAndLoginInterface.class).GetAllorder(passViewModel).enqueue(this);
        } catch (Exception ignored) {
        }
        return recyclerView;
    }

    @Override
    public void onResponse(Call<List<FaktorViewModel>> call, Response<List<FaktorViewModel>> response) {
        if (getActivity() == null || !response.isSuccessful()) {
            return;
        }
        try {
            if (response.body().size() == 0) {
                recyclerView.setAdapter(new MultiTypeAdapter2(getActivity(), 0));
            } else {
                recyclerView.setAdapter(new MultiViewAdapter(getActivity(), response.body(), 7));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<List<FaktorViewModel>> call, Throwable t) {
        if (getActivity() != null) {
            Toast.makeText(getActivity().getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
        }
    }
}
