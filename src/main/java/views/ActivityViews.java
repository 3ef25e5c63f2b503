/*
 * Serves as a view holder, a Retrofit callback, a view-model lookup and a styled-attribute reader.
 * The role depends on which constructor or factory made the instance and is recorded in kind.
 * Fields are typed Object and cast on use, so a role that reads a field its constructor never set
 * fails at the cast or on null. The callback needs the home-fragment constructor, getOrCreate
 * needs the store constructor, and getColorStateList and recycle need an instance from obtain.
 */
package views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter2;
import app.adapter.ProductListAdapter;
import app.home.HomeFragment;

import com.valrinix.lannelin.R;

import extras.CreationExtras;

import java.util.List;

import reflect.ClassReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Several roles. Built with a kind only, it holds the views of the call-us (14), blog (15) and
 * buy-info (0) screens, each screen filling the fields it uses. Kind 19 answers the home screen's
 * off-product request. It also finds or creates view models for a store, and wraps the styled
 * attributes read by obtain.
 */
public final class ActivityViews implements Callback {
    public final int kind;

    public Object firstView;
    public Object secondView;
    public Object thirdView;

    public Object loadingDialog;
    public Object progressBar;
    public Object webView;

    public Object scrollView;
    public Object stateSpinner;
    public Object zoneLayout;
    public Object zoneLabel;
    public Object nameLabel;
    public Object cityEdit;
    public Object addressLabel;
    public Object addressEdit;
    public Object phoneLabel;
    public Object postCodeEdit;
    public Object submitButton;

    public Object owner;
    public Object emptyView;
    public Object typedArray;
    public Object context;
    public Object factory;

    public ActivityViews(int kind) {
        this.kind = kind;
    }

    public ActivityViews(HomeFragment fragment, LinearLayout progress, FrameLayout emptyView, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.progressBar = progress;
        this.emptyView = emptyView;
    }

    /**
     * Fixes kind at 22 and keeps the store and the factory; the extras argument is not stored.
     */
    public ActivityViews(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.kind = 22;
        this.owner = store;
        this.factory = factory;
    }

    /** Returns the view model kept in the store under key, creating it through the factory first. */
    public ViewModel getOrCreate(ClassReference classReference, String key) {
        // Builds a new ViewModelProvider on every call. ViewModelProvider.get returns the model
        // already kept under key when it is an instance of the class; otherwise it creates one
        // through the factory and stores it. Repeated calls with one key therefore share a model.
        return new ViewModelProvider((ViewModelStore) owner, (ViewModelProvider.Factory) factory).get(key, classReference.jClass);
    }

    public static ActivityViews obtain(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        // Kind 11 marks the reader role. defStyleRes is passed as 0, so only the attribute set and
        // defStyleAttr supply values. The caller must call recycle() once reading is done and read
        // nothing afterwards.
        ActivityViews views = new ActivityViews(11);
        views.context = context;
        views.typedArray = context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0);
        return views;
    }

    public ColorStateList getColorStateList(int index) {
        TypedArray array = (TypedArray) typedArray;
        // A resource reference is loaded through AppCompatResources first. getResourceId gives 0
        // for a value that is not a reference, such as a literal colour, and that skips this path.
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colors = AppCompatResources.getColorStateList((Context) context, resourceId);
                if (colors != null) {
                    return colors;
                }
            }
        }
        // Reached for literal colours and for failed lookups; TypedArray returns null when the
        // attribute has no value at all.
        return array.getColorStateList(index);
    }

    /**
     * Returns the array to the platform, after which this instance must not read attributes again.
     */
    public void recycle() {
        ((TypedArray) typedArray).recycle();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Any exception, such as one from a null body or a fragment with no root view, is
        // swallowed, and the screen keeps whatever it showed before.
        try {
            ((View) progressBar).setVisibility(View.GONE);
            // The progress view is already hidden at this point, so an error reply still clears it
            // and leaves the list as it was.
            if (!response.isSuccessful()) {
                return;
            }
            HomeFragment fragment = (HomeFragment) owner;
            // The list is looked up by id in the fragment's root view on every reply.
            RecyclerView list = fragment.rootView.findViewById(R.id.Recycler_list_p);
            List products = (List) response.body();
            // An empty reply shows the empty view and sets a MultiTypeAdapter2 built with 0, the
            // same adapter type the account tests expect on empty screens. A non-empty reply hides
            // the empty view and lists the products.
            if (products.size() == 0) {
                ((View) emptyView).setVisibility(View.VISIBLE);
                list.setAdapter(new MultiTypeAdapter2(fragment.getActivity(), 0));
            } else {
                ((View) emptyView).setVisibility(View.GONE);
                list.setAdapter(new ProductListAdapter(fragment.getActivity(), products));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only hides the progress view; the list and the empty view are left unchanged.
        try {
            ((View) progressBar).setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }
}
