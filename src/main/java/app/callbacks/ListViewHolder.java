/*
 * Groups references to the views that a list screen shares with its callbacks: a pull-to-refresh
 * layout, two loading dialogs, the list with its layout manager, a container and a label. Every
 * field is public and stays null until assigned.
 */
package app.callbacks;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import dialogs.LoadingDialog;

public final class ListViewHolder {
    public PtrClassicFrameLayout refreshLayout;
    public LoadingDialog adapter;
    public LoadingDialog loadingDialog;
    public LinearLayoutManager layoutManager;
    public LinearLayout linearLayout;
    public TextView textView;
    public RecyclerView recyclerView;
}
