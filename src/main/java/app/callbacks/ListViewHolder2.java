/*
 * Plain holder for a list screen's views: a linear layout manager, pull-to-refresh frame, recycler
 * view, and a LoadingDialog stored in the field named adapter.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.LoadingDialog;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class ListViewHolder2 {

    public LinearLayoutManager layoutManager;

    public PtrClassicFrameLayout refreshLayout;

    public RecyclerView recyclerView;

    public LoadingDialog adapter;

}
