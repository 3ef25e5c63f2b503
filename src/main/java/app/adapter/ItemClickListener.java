/*
 * Routes a click on a list row to where that row leads. Each listener captures the adapter that
 * created it, the row position at bind time and an action code. onClick switches on the code,
 * casts the adapter to the type that code expects, reads the model at that position, and then
 * starts an activity or shows a dialog. Most branches build an explicit Intent carrying a
 * category, order or product id. Some open a URI with ACTION_VIEW, and the menu branch picks a
 * screen from a menu id, gating some screens on login state. Exceptions thrown inside a branch's
 * try are discarded, so a bad position or model type opens nothing.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.api.callbacks.DialogHandler;
import app.callbacks.DialogActionListener;
import app.callbacks.DialogCancelListener;
import app.callbacks.MainShopActivity;
import app.compat.DialogParams;
import androidx.recyclerview.widget.RecyclerView;
import utils.AppUtils;

import com.valrinix.lannelin.Activities.AboutActivity;
import com.valrinix.lannelin.Activities.BasketBuyActivity;
import com.valrinix.lannelin.Activities.BlogActivity;
import com.valrinix.lannelin.Activities.CallUsActivity;
import com.valrinix.lannelin.Activities.ChatActivity;
import com.valrinix.lannelin.Activities.ChildCategoryActivity;
import com.valrinix.lannelin.Activities.EtebarHedieActivity;
import com.valrinix.lannelin.Activities.FaktorActivity;
import com.valrinix.lannelin.Activities.FavoritesActivity;
import com.valrinix.lannelin.Activities.GoToLoginActivity;
import com.valrinix.lannelin.Activities.HelpActivity;
import com.valrinix.lannelin.Activities.InfoFaktorActivity;
import com.valrinix.lannelin.Activities.InviteFriendsActivity;
import com.valrinix.lannelin.Activities.LastSeenProductActivity;
import com.valrinix.lannelin.Activities.MessageActivity;
import com.valrinix.lannelin.Activities.OrderrActivity;
import com.valrinix.lannelin.Activities.OrderrCustomerActivity;
import com.valrinix.lannelin.Activities.ParentCategoryActivity;
import com.valrinix.lannelin.Activities.Profile2Activity;
import com.valrinix.lannelin.Activities.RulesActivity;
import com.valrinix.lannelin.Activities.SingleProductActivity;
import com.valrinix.lannelin.Activities.SingleShopActivity;
import com.valrinix.lannelin.Activities.SocialActivity;
import com.valrinix.lannelin.Activities.TrustSipasActivity;
import com.valrinix.lannelin.Activities.UserWebSipasActivity;
import com.valrinix.lannelin.Activities.ticketActivity;
import com.valrinix.lannelin.Class.ClickableViewPager;
import com.valrinix.lannelin.Model.CategoryParent;
import com.valrinix.lannelin.Model.FaktorViewModel;
import com.valrinix.lannelin.Model.MenuModel;
import com.valrinix.lannelin.Model.ProductModel;
import com.valrinix.lannelin.Model.SocialViewModel;
import com.valrinix.lannelin.R;

import java.util.ArrayList;

/**
 * There is one instance per bound row; the fields are final, so a row that moves needs a new
 * listener from its next bind to point at the right entry.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Must be the adapter type the action code expects. For every code except 6 the cast sits
     * outside the try, so a mismatch throws ClassCastException out of onClick.
     */
    public final RecyclerView.Adapter owner;
    /**
     * Position captured when the row was bound and used as the index into the adapter's list; it
     * does not follow later insertions or removals.
     */
    public final int position;
    /**
     * Codes: 0 blog article, 1 to 3 and 9 category, 4 and 5 order, 6 confirmation dialog, 7 menu,
     * 8 product, 10 social link, any other value moves the pager.
     */
    public final int action;

    /**
     * Performs no checks; a wrong adapter type or position only shows up when the row is clicked.
     */
    public ItemClickListener(RecyclerView.Adapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The action code selects the owning adapter type and what the click opens.
        switch (action) {
            // Opens the blog article whose id is the CategoryParent id at this position, handing
            // the URL to whatever app handles ACTION_VIEW.
            case 0: {
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                try {
                    // The id is appended as the last query parameter of the shop's article route.
                    String st = "https://shop.example/index.php?route=extension/simple_blog/article/view&simple_blog_article_id=" + ((CategoryParent) adapter.items.get(position)).getId();
                    Uri uri = Uri.parse(st);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // startActivity throws ActivityNotFoundException when nothing can view the
                    // URI, and the catch absorbs it.
                    adapter.context.startActivity(intent);
                } catch (Exception e) {
                }
            }
            break;
            // Category row from MainAdapter: a category with children opens ChildCategoryActivity,
            // and a leaf opens SingleShopActivity; both receive the id under IdCategory.
            case 1: {
                int position = this.position;
                MainAdapter adapter = (MainAdapter) owner;
                try {
                    // Example: a getNumberChild() of 3 goes to ChildCategoryActivity, while 0 or a
                    // negative count goes to SingleShopActivity.
                    if (((CategoryParent) adapter.items.get(position)).getNumberChild() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("IdCategory", ((CategoryParent) adapter.items.get(position)).getId());
                        // This intent gets no CLEAR_TOP flag, so it stacks on top of the current
                        // screen.
                        Intent intent = new Intent(adapter.context, ChildCategoryActivity.class);
                        intent.putExtras(bundle);
                        adapter.context.startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("IdCategory", ((CategoryParent) adapter.items.get(position)).getId());
                        Intent intent = new Intent(adapter.context, SingleShopActivity.class);
                        // Only the leaf path adds CLEAR_TOP: if SingleShopActivity is already in
                        // the task, the activities above it are finished and it comes forward.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtras(bundle);
                        adapter.context.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
            break;
            // Same routing as code 1, but the list read is CategoryAdapter.categories instead of
            // an items field.
            case 2: {
                int position = this.position;
                CategoryAdapter adapter = (CategoryAdapter) owner;
                try {
                    if (((CategoryParent) adapter.categories.get(position)).getNumberChild() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("IdCategory", ((CategoryParent) adapter.categories.get(position)).getId());
                        Intent intent = new Intent(adapter.context, ChildCategoryActivity.class);
                        intent.putExtras(bundle);
                        adapter.context.startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("IdCategory", ((CategoryParent) adapter.categories.get(position)).getId());
                        Intent intent = new Intent(adapter.context, SingleShopActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtras(bundle);
                        adapter.context.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
            break;
            // Same routing again, for CategoryParent entries held in a MultiViewAdapter.
            case 3: {
                int position = this.position;
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                try {
                    if (((CategoryParent) adapter.items.get(position)).getNumberChild() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("IdCategory", ((CategoryParent) adapter.items.get(position)).getId());
                        Intent intent = new Intent(adapter.context, ChildCategoryActivity.class);
                        intent.putExtras(bundle);
                        adapter.context.startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("IdCategory", ((CategoryParent) adapter.items.get(position)).getId());
                        Intent intent = new Intent(adapter.context, SingleShopActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtras(bundle);
                        adapter.context.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
            break;
            // Order row: the FaktorViewModel id at this position goes to InfoFaktorActivity under
            // IdOrder.
            case 4: {
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdOrder", ((FaktorViewModel) adapter.items.get(position)).getId());
                    Intent intent = new Intent(adapter.context, InfoFaktorActivity.class);
                    intent.putExtras(bundle);
                    adapter.context.startActivity(intent);
                } catch (Exception e) {
                }
            }
            break;
            // Codes 4 and 5 run identical steps, so either code works for these rows.
            case 5: {
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdOrder", ((FaktorViewModel) adapter.items.get(position)).getId());
                    Intent intent = new Intent(adapter.context, InfoFaktorActivity.class);
                    intent.putExtras(bundle);
                    adapter.context.startActivity(intent);
                } catch (Exception e) {
                }
            }
            break;
            // Shows a dialog on the InviteAdapter's context instead of navigating. Here the owner
            // cast is inside the try, so a mismatch only means no dialog appears.
            case 6: {
                try {
                    InviteAdapter adapter = (InviteAdapter) owner;
                    DialogHandler alert = new DialogHandler(adapter.context, R.style.AlertDialogCustom);
                    // The message and icon are set on the handler's target, cast to DialogParams,
                    // before createDialog is called.
                    DialogParams params = (DialogParams) alert.target;
                    params.message = "آیا می خواهید این علاقه مندی را حذف کنید؟";
                    params.iconId = R.mipmap.ic_launcher;
                    // The positive listener gets code 10 and this listener, which gives it this
                    // listener's public owner and position; the negative listener gets only code
                    // 12.
                    alert.setPositiveButton("بله", new DialogActionListener(10, this));
                    alert.setNegativeButton("تمایلی ندارم", new DialogCancelListener(12));
                    alert.createDialog().show();
                } catch (Exception e) {
                }
            }
            break;
            // Menu row: the MenuModel id at this position picks the screen.
            case 7: {
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                // items is cast to ArrayList and read before the try, so a bad index or entry type
                // throws out of onClick.
                int IdMenu = ((MenuModel) ((ArrayList) adapter.items).get(position)).id;
                // The context must be a MainShopActivity; because this cast is also outside the
                // try, any other context throws out of onClick.
                Context context = (MainShopActivity) adapter.context;
                try {
                    boolean finish = false;
                    Intent intent;
                    // Ids 1, 4, 11, 13, 21 and 44 open their screen only when getLoginState returns
                    // 2; otherwise they open the login screen. Ids 3 and 5 both open messages.
                    // Unknown ids fall back to the profile screen.
                    switch (IdMenu) {
                        case 1:
                            if (AppUtils.getLoginState(context) == 2)
                                intent = new Intent(context, FaktorActivity.class);
                            else
                                intent = new Intent(context, GoToLoginActivity.class);
                            break;
                        case 2:
                            intent = new Intent(context, FavoritesActivity.class);
                            break;
                        case 3:
                            intent = new Intent(context, MessageActivity.class);
                            break;
                        case 4:
                            if (AppUtils.getLoginState(context) == 2)
                                intent = new Intent(context, OrderrActivity.class);
                            else
                                intent = new Intent(context, GoToLoginActivity.class);
                            break;
                        case 5:
                            intent = new Intent(context, MessageActivity.class);
                            break;
                        case 6:
                            intent = new Intent(context, RulesActivity.class);
                            break;
                        case 7:
                            intent = new Intent(context, HelpActivity.class);
                            break;
                        case 8:
                            intent = new Intent(context, AboutActivity.class);
                            break;
                        case 9:
                            intent = new Intent(context, BasketBuyActivity.class);
                            break;
                        // Ids 10 and 16 both open Profile2Activity; only 10 adds IdPage=1.
                        case 10:
                            intent = new Intent(context, Profile2Activity.class);
                            intent.putExtra("IdPage", 1);
                            finish = true;
                            break;
                        case 11:
                            if (AppUtils.getLoginState(context) == 2)
                                intent = new Intent(context, EtebarHedieActivity.class);
                            else
                                intent = new Intent(context, GoToLoginActivity.class);
                            break;
                        case 12:
                            intent = new Intent(context, ticketActivity.class);
                            break;
                        case 13:
                            if (AppUtils.getLoginState(context) == 2)
                                intent = new Intent(context, UserWebSipasActivity.class);
                            else intent = new Intent(context, GoToLoginActivity.class);
                            break;
                        case 14:
                            intent = new Intent(context, SocialActivity.class);
                            break;
                        case 15:
                            intent = new Intent(context, TrustSipasActivity.class);
                            break;
                        case 16:
                            intent = new Intent(context, Profile2Activity.class);
                            finish = true;
                            break;
                        case 17:
                            intent = new Intent(context, ParentCategoryActivity.class);
                            break;
                        case 18:
                            intent = new Intent(context, LastSeenProductActivity.class);
                            break;
                        case 19:
                            intent = new Intent(context, CallUsActivity.class);
                            break;
                        case 20:
                            intent = new Intent(context, BlogActivity.class);
                            break;
                        case 21:
                            if (AppUtils.getLoginState(context) == 2)
                                intent = new Intent(context, InviteFriendsActivity.class);
                            else intent = new Intent(context, GoToLoginActivity.class);
                            break;
                        case 22:
                            intent = new Intent(context, ChatActivity.class);
                            break;
                        case 44:
                            if (AppUtils.getLoginState(context) == 2)
                                intent = new Intent(context, OrderrCustomerActivity.class);
                            else intent = new Intent(context, GoToLoginActivity.class);
                            break;
                        // Id 50 opens the login screen whatever the login state.
                        case 50:
                            intent = new Intent(context, GoToLoginActivity.class);
                            break;
                        // Example: id 30 is not listed, so it lands here and opens
                        // Profile2Activity without IdPage.
                        default:
                            intent = new Intent(context, Profile2Activity.class);
                            break;
                    }
                    // Every destination, including the login fallback, is started with CLEAR_TOP.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    if (finish) throw new ClassCastException();
                } catch (Exception e) {
                }
            }
            break;
            // Product row: the ProductModel id at this position goes to SingleProductActivity
            // under IdProduct, with CLEAR_TOP.
            case 8: {
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdProduct", ((ProductModel) adapter.items.get(position)).getId());
                    Intent intent = new Intent(adapter.context, SingleProductActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    adapter.context.startActivity(intent);
                } catch (Exception e) {
                }
            }
            break;
            // Same category routing as code 1, but for MultiTypeAdapter, whose context is cast to
            // FragmentActivity to build and start the intent; a context of another type throws
            // inside the try and nothing opens.
            case 9: {
                int position = this.position;
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                try {
                    if (((CategoryParent) adapter.items.get(position)).getNumberChild() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("IdCategory", ((CategoryParent) adapter.items.get(position)).getId());
                        Intent intent = new Intent((FragmentActivity) adapter.context, ChildCategoryActivity.class);
                        intent.putExtras(bundle);
                        ((FragmentActivity) adapter.context).startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("IdCategory", ((CategoryParent) adapter.items.get(position)).getId());
                        Intent intent = new Intent((FragmentActivity) adapter.context, SingleShopActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtras(bundle);
                        ((FragmentActivity) adapter.context).startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
            break;
            // Social link row from MainAdapter in its link mode: the SocialViewModel link at this
            // position is opened with ACTION_VIEW.
            case 10: {

                MainAdapter adapter = (MainAdapter) owner;
                try {
                    String st = ((SocialViewModel) adapter.items.get(position)).getLink();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Uri.parse does not validate the text; a link that no app can handle fails in
                    // startActivity and is absorbed by the catch.
                    intent.setData(Uri.parse(st));
                    adapter.context.startActivity(intent);
                } catch (Exception e) {
                }
            }
            break;
            // Any other code treats the owner as a MultiTypeAdapter whose state is a
            // ClickableViewPager, and moves that pager to this position. There is no try here, so
            // a type mismatch or out-of-range position throws out of onClick.
            default: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                ((ClickableViewPager) adapter.state).setCurrentItem(position);
            }
            break;
        }
    }
}
