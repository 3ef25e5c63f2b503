/*
 * Supplies ListPageFragment with the orders request and a MultiViewAdapter for a non-empty reply;
 * empty replies and errors stay with the base class.
 */
package home;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.FaktorViewModel;
import com.valrinix.lannelin.Model.PassViewModel;

import java.util.List;

import app.adapter.MultiViewAdapter;
import retrofit2.Call;

/**
 * Fifth page of the bottom navigation: the user's orders. A paid order returns here (IdPage 5).
 */
public class PageFiveFragment extends ListPageFragment<FaktorViewModel> {
    @Override
    protected Call<List<FaktorViewModel>> request(RegisterAndLoginInterface api, PassViewModel passViewModel) {
        // Id_cat is set on the pass model before GetAllorder builds the call, so the request
        // carries it.
        passViewModel.setId_cat("A4");
        return api.GetAllorder(passViewModel);
    }

    @Override
    protected RecyclerView.Adapter adapter(List<FaktorViewModel> items) {
        // Built with the hosting activity, the reply's items and the fixed value 7.
        return new MultiViewAdapter(getActivity(), items, 7);
    }
}
