/*
 * Builds the account screen view once per fragment instance and reuses it. AppUtils.getLoginState
 * chooses between a guest layout and a signed-in layout. For a signed-in user, the fragment fills
 * profile fields from several single-key SharedPreferences files, where each file name equals its
 * key, and shows or hides sections based on two status values. Each tappable view is wired to a
 * HomeClickListener2 that carries this fragment and an integer code. Within each layout no two
 * views share a code, so the numbers must stay in step with what the listener does for each code.
 */
package app.home;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import utils.AppUtils;
import com.valrinix.lannelin.R;

public class AccountFragment extends Fragment {

    /**
     * Cached root view. Once it is set, later onCreateView calls skip inflation and return this
     * same instance, so the preferences below are read only on the first call.
     */
    public View v;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this
     * constructor must stay.
     */
    public AccountFragment() {
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (v == null) {
            try {
                // A login state of 0 selects the guest layout, whose only wired control is the
                // login button with code 6. Any other value selects the full account layout.
                if (AppUtils.getLoginState(getContext()) == 0) {
                    v = inflater.inflate(R.layout.account_lay_guest, container, false);

                    LinearLayout btnLogin = v.findViewById(R.id.clickLogin);

                    btnLogin.setOnClickListener(new HomeClickListener2(this, 6));
                } else {
                    v = inflater.inflate(R.layout.account_lay, container, false);
                    TextView guest = v.findViewById(R.id.guest);
                    LinearLayout online_order = v.findViewById(R.id.online_order);
                    // The online-order row is shown only when status_group2 holds 2. A missing
                    // value defaults to 1, so the row stays hidden until 2 is written.
                    SharedPreferences pre = getActivity().getSharedPreferences("status_group2", MODE_PRIVATE);
                    int status1 = pre.getInt("status_group2", 1);
                    if (status1 == 2) {
                        online_order.setVisibility(View.VISIBLE);
                    } else {
                        online_order.setVisibility(View.GONE);
                    }
                    SharedPreferences pres = getContext().getSharedPreferences("status_group", MODE_PRIVATE);
                    int status = pres.getInt("status_group", 1);
                    TextView gift_crd = v.findViewById(R.id.gift_crd);
                    // status_group picks one of two fixed labels. A value of 1, which is also the
                    // default when unset, gives the first label; any other value gives the second.
                    if (status == 1) {
                        guest.setText("مشتری تکی");
                    } else {
                        guest.setText("مشتری عمده");
                    }
                    TextView sendOrder = v.findViewById(R.id.orders);
                    sendOrder.setOnClickListener(new HomeClickListener2(this, 7));
                    TextView name = v.findViewById(R.id.name);
                    SharedPreferences prefe = getContext().getSharedPreferences("Name", MODE_PRIVATE);
                    // Name and mobile default to empty strings, so setText blanks the fields when
                    // nothing is saved.
                    String names = prefe.getString("Name", "");
                    name.setText(names);
                    TextView mobile = v.findViewById(R.id.mobile);
                    SharedPreferences prefe1 = getContext().getSharedPreferences("Mobile", MODE_PRIVATE);
                    String Mobile = prefe1.getString("Mobile", "");
                    mobile.setText(Mobile);
                    TextView sepan = v.findViewById(R.id.sepan);
                    SharedPreferences prefe2 = getContext().getSharedPreferences("sepan", MODE_PRIVATE);
                    int Sepan = prefe2.getInt("sepan", 0);
                    sepan.setText(String.valueOf(Sepan));
                    TextView wallet = v.findViewById(R.id.wallet);
                    TextView increase = v.findViewById(R.id.increase);
                    SharedPreferences prefe3 = getContext().getSharedPreferences("Wallet", MODE_PRIVATE);
                    // Wallet and gift credits are stored as floats, default 0, and are shown
                    // through AppUtils.formatPrice.
                    float Wallet = prefe3.getFloat("Wallet", 0);
                    wallet.setText(AppUtils.formatPrice(Wallet));

                    SharedPreferences prefe4 = getContext().getSharedPreferences("GiftCredits", MODE_PRIVATE);
                    float gift = prefe4.getFloat("GiftCredits", 0);
                    gift_crd.setText(AppUtils.formatPrice(gift));

                    CardView linearLayout2 = v.findViewById(R.id.linearLayout2);
                    linearLayout2.setOnClickListener(new HomeClickListener2(this, 8));

                    CardView rund = v.findViewById(R.id.rund);

                    // status_group is read again here. A value of 1 hides the rund card; any other
                    // value shows it, and further down it is wired to code 1.
                    SharedPreferences pres8 = getContext().getSharedPreferences("status_group", MODE_PRIVATE);
                    int status8 = pres8.getInt("status_group", 1);

                    if (status8 == 1) {
                        rund.setVisibility(View.GONE);
                    } else {
                        rund.setVisibility(View.VISIBLE);
                    }

                    // The remaining text buttons get codes 9 to 14 and then 0. The listener
                    // receives only the code and this fragment.
                    TextView dynamic_imgs_text = v.findViewById(R.id.dynamic_imgs_text);
                    dynamic_imgs_text.setOnClickListener(new HomeClickListener2(this, 9));

                    TextView add_test = v.findViewById(R.id.add_test);
                    add_test.setOnClickListener(new HomeClickListener2(this, 10));

                    TextView btnHome = v.findViewById(R.id.clickHome);
                    btnHome.setOnClickListener(new HomeClickListener2(this, 11));

                    TextView btnInfo = v.findViewById(R.id.clickInfo);
                    btnInfo.setOnClickListener(new HomeClickListener2(this, 12));

                    TextView btnFavorite = v.findViewById(R.id.clickFavorite);
                    btnFavorite.setOnClickListener(new HomeClickListener2(this, 13));

                    TextView btnCart = v.findViewById(R.id.clickCart);
                    btnCart.setOnClickListener(new HomeClickListener2(this, 14));

                    TextView btnAccount = v.findViewById(R.id.clickAccount);
                    btnAccount.setOnClickListener(new HomeClickListener2(this, 0));

                    rund.setOnClickListener(new HomeClickListener2(this, 1));

                    CardView btnFilterRight = v.findViewById(R.id.clickFilterRight);
                    // The right-side filter card is hidden here but still receives code 2, so it
                    // only becomes tappable if something later makes it visible.
                    btnFilterRight.setVisibility(View.GONE);
                    btnFilterRight.setOnClickListener(new HomeClickListener2(this, 2));

                    TextView btnFilter = v.findViewById(R.id.clickFilter);
                    btnFilter.setOnClickListener(new HomeClickListener2(this, 3));

                    increase.setOnClickListener(new HomeClickListener2(this, 4));

                    CardView btnSearch2 = v.findViewById(R.id.clickSearch2);
                    btnSearch2.setOnClickListener(new HomeClickListener2(this, 5));
                }

            } catch (Exception e) {
            }

        }
        // If an exception is thrown, the catch discards it and whatever v held at that moment is
        // returned and kept. That is null when inflation failed, or a partly wired view when a
        // later step failed.
        return v;
    }
}
