/*
 * Supplies ListPageFragment with the favourites request and a ProductAdapter for a non-empty
 * reply; the empty case and errors are handled by the base class.
 */
package home;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;

import java.util.List;

import app.adapter.ProductAdapter;
import retrofit2.Call;

/**
 * Fourth page of the bottom navigation: the user's favourite products.
 */
public class PageFourFragment extends ListPageFragment<ProductModel> {
    @Override
    protected Call<List<ProductModel>> request(RegisterAndLoginInterface api, PassViewModel passViewModel) {
        // The pass model already carries the pass and the user's token set by the base class;
        // nothing is added here.
        return api.GetProductFavorites(passViewModel);
    }

    @Override
    protected RecyclerView.Adapter adapter(List<ProductModel> items) {
        return new ProductAdapter(getActivity(), items);
    }
}
