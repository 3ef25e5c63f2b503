/*
 * Groups the widgets of a refreshable list screen as plain public fields with no logic of their
 * own. Nothing here assigns them, so each stays null until the owning screen sets it.
 */
package app.callbacks;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dialogs.LoadingDialog;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class InfoStatusViews {
    public FloatingActionButton fab;
    public LinearLayout loadingLayout;
    public GridLayoutManager layoutManager;
    public PtrClassicFrameLayout refreshLayout;
    public LinearLayout emptyLayout;
    public TextView titleView;
    public LoadingDialog progressDialog;
    public RecyclerView recyclerView;
}
