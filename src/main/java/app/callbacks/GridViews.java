/*
 * Plain holder, with no logic of its own, for a grid screen's loading dialog, recycler view,
 * pull-to-refresh frame and grid layout manager.
 */
package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import dialogs.LoadingDialog;

public final class GridViews {
    public LoadingDialog loader;
    public RecyclerView recyclerView;
    public PtrClassicFrameLayout refreshLayout;
    public GridLayoutManager layoutManager;
}
