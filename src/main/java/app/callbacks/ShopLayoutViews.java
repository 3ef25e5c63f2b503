/*
 * Holds references to the views of a shop screen layout, so other code can reach them through one
 * object. It has no constructor logic and no methods. Every field is public, mutable and null
 * until some other code assigns it, so readers must not assume any field has been set.
 */
package app.callbacks;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import dialogs.LoadingDialog;

public final class ShopLayoutViews {

    public TabLayout tabs;

    public EditText searchField;

    public RatingBar ratingBar;

    public TextView label1;
    public TextView label2;
    public TextView label3;
    public TextView label4;
    public TextView label5;
    public TextView label6;
    public TextView garantyText;
    public TextView label8;
    public TextView label9;
    public TextView label10;

    public TextView label11;
    public TextView label12;
    public TextView sepanText;
    public TextView label14;
    public TextView label15;
    public TextView label16;

    public LinearLayout sectionLayout1;
    public LinearLayout sectionLayout2;
    public LinearLayout sectionLayout3;
    public LinearLayout garantyLayout;
    public LinearLayout relatedLayout;
    public LinearLayout similarLayout;
    public LinearLayout sectionLayout7;
    public LinearLayout sectionLayout8;
    public LinearLayout sectionLayout9;
    public LinearLayout sectionLayout10;
    public LinearLayout sectionLayout11;

    public CardView cardView1;
    public CardView cardView2;
    public CardView cardView3;

    public Button button;
    public LoadingDialog adapter;

    /**
     * Layout managers and recycler views are kept as separate fields. Which manager is attached to
     * which recycler view is decided by the code that fills this holder, not here.
     */
    public LinearLayoutManager linearLayoutManager1;
    public LinearLayoutManager linearLayoutManager2;
    public LinearLayoutManager linearLayoutManager3;
    public LinearLayoutManager linearLayoutManager4;
    public LinearLayoutManager linearLayoutManager5;
    public LinearLayoutManager linearLayoutManager6;

    /**
     * Grid and linear managers are separate types. A RecyclerView uses one manager at a time, and
     * one manager instance can be attached to only one RecyclerView, so each list needs its own.
     */
    public GridLayoutManager gridLayoutManager1;
    public GridLayoutManager gridLayoutManager2;
    public GridLayoutManager gridLayoutManager3;
    public GridLayoutManager gridLayoutManager4;

    public RecyclerView recyclerView1;
    public RecyclerView recyclerView2;
    public RecyclerView recyclerView3;
    public RecyclerView recyclerView4;
    public RecyclerView recyclerView5;
    public RecyclerView recyclerView6;
    public RecyclerView detailsRecycler;
    public RecyclerView recyclerView8;
    public RecyclerView recyclerView9;
}
