/*
 * Runs the positive action of many confirmation dialogs through one DialogInterface listener. The
 * constructor stores an action number and an untyped target, and onClick switches on the number
 * and casts the target to the single type that case expects. That type may be a screen, an item
 * click listener, or a ResponseCallback whose own target holds the listener that started an
 * earlier request. Cases either navigate, end the process, clear the stored login state, or build
 * a Retrofit client and enqueue a server call answered by a ResponseCallback or a ShopCallback.
 * The creator's action number and target type must therefore agree.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.adapter.AddBasketClickListener;
import app.adapter.AddressClickListener;
import app.adapter.BasketAddClickListener;
import app.adapter.CartItemClickListener;
import app.adapter.InviteAdapter;
import app.adapter.ItemClickListener;
import app.adapter.QuantityConfirmListener;
import app.adapter.TicketAdapter;
import app.adapter.TicketAdapter2;
import app.adapter.TicketClickListener;
import app.adapter.TicketClickListener2;
import app.api.callbacks.DispatchingClickListener;
import app.home.HomeClickListener2;
import utils.AppUtils;
import app.view.ShopCallback;

import com.valrinix.lannelin.Activities.BasketBuyActivity;
import com.valrinix.lannelin.Activities.InfoFaktorActivity;
import com.valrinix.lannelin.Activities.InviteFriendsActivity;
import com.valrinix.lannelin.Activities.LoginActivity;
import com.valrinix.lannelin.Activities.SpaleshScreen;
import com.valrinix.lannelin.Activities.UserWebSipasActivity;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.AddressViewModel;
import com.valrinix.lannelin.Model.InviteViewModel;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;
import com.valrinix.lannelin.Model.TicketViewModel;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the branch in onClick. Values 0 to 14 have their own cases, and every other value,
     * negative ones included, runs the logout branch.
     */
    public final int actionId;
    /**
     * Its runtime type must match what the chosen case casts to. Every case casts the target
     * before any try block, so a mismatch throws ClassCastException out of onClick.
     */
    public final Object target;

    public DialogActionListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (actionId) {
            case 0:
                ((InfoFaktorActivity) this.target).loadFactor();
                return;
            case 1:
                // The target here is the ResponseCallback created for the invite request, and its
                // target field holds the InviteFriendsActivity. That activity opens the login
                // screen and then finishes, so pressing back does not return to it.
                Intent in = new Intent(((InviteFriendsActivity) ((ResponseCallback) this.target).target), (Class<?>) LoginActivity.class);
                ((InviteFriendsActivity) ((ResponseCallback) this.target).target).startActivity(in);
                ((InviteFriendsActivity) ((ResponseCallback) this.target).target).finish();
                return;
            case 2:
                    ((MainShopActivity) this.target).finish();
                    // After the shop screen finishes, System.exit(0) terminates the whole process,
                    // not just this activity.
                    System.exit(0);
                return;
            case 3:
                // Reached after the add-to-basket response. The ResponseCallback's target is the
                // AddToBasketClickListener that sent the request, and its activity starts
                // BasketBuyActivity.
                Intent i4 = new Intent(((AddToBasketClickListener) ((ResponseCallback) this.target).target).activity.getApplicationContext(), BasketBuyActivity.class);
                ((AddToBasketClickListener) ((ResponseCallback) this.target).target).activity.startActivity(i4);
                return;
            case 4:
                /* baraye ertebat ba shomare */
                String callnumber = "+98" + ((ProductClickListener) this.target).activity.views.label11.getText().toString();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", callnumber, null));
                ((ProductClickListener) this.target).activity.startActivity(intent);
                return;
            case 5:
                UserWebSipasActivity sipasActivity = (UserWebSipasActivity) ((DispatchingClickListener) this.target).target;
                try {

                    // Each request case builds its own Retrofit client with a Gson converter on
                    // every click. Every request body carries the fixed pass and the user's token,
                    // read through AppUtils from the given context.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://api.shop.example/Api/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RegisterAndLoginInterface loginInterface = retrofit.create(RegisterAndLoginInterface.class);
                    PassViewModel passViewModel2 = new PassViewModel();
                    passViewModel2.setPass("YOUR_API_PASSWORD");
                    passViewModel2.setToken(AppUtils.getToken(sipasActivity.getApplicationContext()));
                    // The progress dialog is shown just before enqueueing, and ResponseCallback
                    // code 11 receives the activity itself, so closing the dialog is left to that
                    // callback. If building the client throws first, the dialog is never shown.
                    sipasActivity.sipasHolder.progressDialog.show();
                    // SetUserName is sent with only pass and token; no other value is set on the
                    // model here.
                    Call call2 = loginInterface.SetUserName(passViewModel2);
                    call2.enqueue(new ResponseCallback(11, sipasActivity));
                } catch (Exception ignored) {
                }
                return;
            case 6:
                /* baraye hazfe addressbodo */
                AddressViewModel addressViewModel = (AddressViewModel) ((AddressClickListener) this.target).adapter.items.get(((AddressClickListener) this.target).position);
                int addressCod = addressViewModel.getId();
                try {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://api.shop.example/Api/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RegisterAndLoginInterface loginInterface = retrofit.create(RegisterAndLoginInterface.class);
                    PassViewModel passViewModel2 = new PassViewModel();
                    passViewModel2.setPass("YOUR_API_PASSWORD");
                    passViewModel2.setToken(AppUtils.getToken(((AddressClickListener) this.target).adapter.context));
                    passViewModel2.setCod(addressCod);
                    Call call2 = loginInterface.DellAddress (passViewModel2);
                    // ShopCallback gets the adapter, this dialog and the position, so the response
                    // handler can act on the same row. The last argument is 1 here, and each
                    // delete case passes its own number: 2 basket, 3 favourites, 4 invites, 6 and
                    // 7 tickets.
                    call2.enqueue(new ShopCallback( ((AddressClickListener) this.target).adapter,dialog,((AddressClickListener) this.target).position,1));
                } catch (Exception e) {
                }
                return;
            case 7:
                /* baraye hazfe basketbodo */
                ProductModel  productModel= (ProductModel) ((CartItemClickListener) this.target).adapter.products.get(((CartItemClickListener) this.target).position);
                int basketCod = productModel.getId();
                try {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://api.shop.example/Api/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RegisterAndLoginInterface loginInterface = retrofit.create(RegisterAndLoginInterface.class);
                    PassViewModel passViewModel2 = new PassViewModel();
                    passViewModel2.setPass("YOUR_API_PASSWORD");
                    passViewModel2.setToken(AppUtils.getToken(((CartItemClickListener) this.target).adapter.context));
                    passViewModel2.setCod(basketCod);
                    Call call2 = loginInterface.DellBasket (passViewModel2);
                    call2.enqueue(new ShopCallback( ((CartItemClickListener) this.target).adapter,dialog,((CartItemClickListener) this.target).position,2));
                } catch (Exception e) {
                }
                return;
            case 8:
                /* baraye hazfe favorite BODO */
                ProductModel favoriteModel = (ProductModel) ((app.adapter.ProductClickListener) this.target).adapter.products.get(((app.adapter.ProductClickListener) this.target).position);
                int favoriteCod = favoriteModel.getId();
                try {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://api.shop.example/Api/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RegisterAndLoginInterface loginInterface = retrofit.create(RegisterAndLoginInterface.class);
                    PassViewModel passViewModel2 = new PassViewModel();
                    passViewModel2.setPass("YOUR_API_PASSWORD");
                    passViewModel2.setToken(AppUtils.getToken(((app.adapter.ProductClickListener) this.target).adapter.context));
                    passViewModel2.setCod(favoriteCod);
                    Call call2 = loginInterface.DellFavorites(passViewModel2);
                    call2.enqueue(new ShopCallback(((app.adapter.ProductClickListener) this.target).adapter, dialog,((app.adapter.ProductClickListener) this.target).position,3));
                } catch (Exception e) {
                }
                return;
            case 9:
                /* baraye marahele bad az affzoodane be basket */
                Intent i = new Intent(((BasketAddClickListener) ((ResponseCallback) this.target).target).adapter.context, BasketBuyActivity.class);
                ((BasketAddClickListener) ((ResponseCallback) this.target).target).adapter.context.startActivity(i);
                return;
            case 10:
        /* baraye hazfe invite bodo */
                InviteAdapter inviteAdapter = (InviteAdapter) ((ItemClickListener) this.target).owner;
                InviteViewModel inviteViewModel = (InviteViewModel) inviteAdapter.invites.get(((ItemClickListener) this.target).position);
                int inviteCod = inviteViewModel.getId();
                try {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://api.shop.example/Api/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RegisterAndLoginInterface loginInterface = retrofit.create(RegisterAndLoginInterface.class);
                    PassViewModel passViewModel2 = new PassViewModel();
                    passViewModel2.setPass("YOUR_API_PASSWORD");
                    passViewModel2.setToken(AppUtils.getToken(inviteAdapter.context));
                    passViewModel2.setCod(inviteCod);
                    Call call2 = loginInterface.DellInvite (passViewModel2);
                    call2.enqueue(new ShopCallback( inviteAdapter,dialog,((ItemClickListener) this.target).position,4));
                } catch (Exception e) {
                }
                return;
            case 11:
                /* baraye marahele bad az affzoodane be basket */
                Intent ia = new Intent(((AddBasketClickListener) ((ResponseCallback) this.target).target).adapter.context, BasketBuyActivity.class);
                ((AddBasketClickListener) ((ResponseCallback) this.target).target).adapter.context.startActivity(ia);
                return;
            case 12:
                /* baraye marahele bad az affzoodane be basket */
                Intent ib = new Intent(((QuantityConfirmListener) ((ResponseCallback) this.target).target).adapter.context, BasketBuyActivity.class);
                ((QuantityConfirmListener) ((ResponseCallback) this.target).target).adapter.context.startActivity(ib);
                return;
            case 13:
                /* baraye hazfe ticket bodo */
                TicketViewModel ticketViewModel = (TicketViewModel) ((TicketAdapter) ((TicketClickListener) this.target).adapter).tickets.get(((TicketClickListener) this.target).position);
                int ticketCod = ticketViewModel.getId();
                try {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://api.shop.example/Api/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RegisterAndLoginInterface loginInterface = retrofit.create(RegisterAndLoginInterface.class);
                    PassViewModel passViewModel2 = new PassViewModel();
                    passViewModel2.setPass("YOUR_API_PASSWORD");
                    passViewModel2.setToken(AppUtils.getToken(((TicketAdapter) ((TicketClickListener) this.target).adapter).context));
                    passViewModel2.setCod(ticketCod);
                    Call call2 = loginInterface.DellTicket(passViewModel2);
                    call2.enqueue(new ShopCallback((TicketAdapter) ((TicketClickListener) this.target).adapter, dialog,((TicketClickListener) this.target).position,6));
                } catch (Exception e) {
                }
                return;
            case 14:
                /* baraye hazfe ticket bodo */
                TicketViewModel ticketViewModel2 = (TicketViewModel) ((TicketAdapter2) ((TicketClickListener2) this.target).owner).tickets.get(((TicketClickListener2) this.target).position);
                int ticketCod2 = ticketViewModel2.getId();
                try {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://api.shop.example/Api/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RegisterAndLoginInterface loginInterface = retrofit.create(RegisterAndLoginInterface.class);
                    PassViewModel passViewModel2 = new PassViewModel();
                    passViewModel2.setPass("YOUR_API_PASSWORD");
                    passViewModel2.setToken(AppUtils.getToken(((TicketAdapter2) ((TicketClickListener2) this.target).owner).context));
                    passViewModel2.setCod(ticketCod2);
                    Call call2 = loginInterface.DellTicket(passViewModel2);
                    call2.enqueue(new ShopCallback(((TicketAdapter2) ((TicketClickListener2) this.target).owner), dialog,((TicketClickListener2) this.target).position,7));
                } catch (Exception e) {
                }
                return;
            default:
                /* baraye morede logout */
                AppUtils.setStatusGroup(((HomeClickListener2) this.target).owner.getContext(), 1);
                AppUtils.setWalletExpire(((HomeClickListener2) this.target).owner.getContext(), 0.0F);
                AppUtils.setGiftCredits(((HomeClickListener2) this.target).owner.getContext(), 0.0F);
                AppUtils.setWallet(((HomeClickListener2) this.target).owner.getContext(), 0.0F);
                AppUtils.setLoginState(((HomeClickListener2) this.target).owner.getContext(), 0);
                AppUtils.clearSession(((HomeClickListener2) this.target).owner.getContext());
                AppUtils.setUserName(((HomeClickListener2) this.target).owner.getContext(), "");
                AppUtils.setUserPhone(((HomeClickListener2) this.target).owner.getContext(), "");
                MainShopActivity.resetCartBadge(((HomeClickListener2) this.target).owner.getActivity());
                Intent intent2 = new Intent(((HomeClickListener2) this.target).owner.getActivity(), (Class<?>) SpaleshScreen.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ((HomeClickListener2) this.target).owner.getActivity().startActivity(intent2);
                ((HomeClickListener2) this.target).owner.getActivity().finish();
                // the activity never has the expected type here, so this always ends in a swallowed exception
                try {
                    if (((HomeClickListener2) this.target).owner.getActivity() == null) {
                        throw null;
                    }
                    throw new ClassCastException();
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
