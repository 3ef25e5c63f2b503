/*
 * Plain holder, with no logic of its own, for a list screen's loading dialog, linear layout
 * manager, recycler view, pull-to-refresh frame and a status TextView.
 */
package app.callbacks;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import dialogs.LoadingDialog;

public final class ListViews {
    public LoadingDialog loader;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public PtrClassicFrameLayout refreshLayout;
    public TextView statusText;

}
