/*
 * Bottom sheet dialog fragment that, when the platform sets up its dialog, installs the content
 * view Q and gives the sheet a ViewPagerBottomSheetBehavior that peeks J density-independent
 * pixels. setupDialog runs the superclass setup first and then h. The public fields are shared
 * state: for example AnimatorCallback reads R and calls dismiss when the close animation ends.
 */
package S0;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.allattentionhere.fabulousfilter.viewpagerbottomsheet.ViewPagerBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import events.AlertDialogFactory;
import events.ItemActionListener;

// Stand-in for the FabulousFilter library's fragment base (not served by the registry): only the members this app uses.
public class g extends BottomSheetDialogFragment {
    public FloatingActionButton fab;
    public FloatingActionButton L;
    public ViewPagerBottomSheetBehavior F;
    public DisplayMetrics D;
    public View E;
    public boolean B;
    public int K;
    public int J;
    public int w;
    public int v;
    public float A;
    public float z;
    public ItemActionListener R;
    public AlertDialogFactory S;
    public LinearLayout O;
    public ViewPager T;
    public RelativeLayout N;
    public View Q;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // h needs Q already built and N assigned; if either is null, h throws a
        // NullPointerException part-way through the setup.
        h(dialog, style);
    }

    /**
     * Puts the content view Q into the dialog and attaches a ViewPagerBottomSheetBehavior to its
     * sheet, peeking J dp.
     */
    public void h(Dialog dialog, int style) {
        dialog.setContentView(Q);
        // The display density converts J from dp to pixels further down.
        D = getResources().getDisplayMetrics();
        // After setContentView, Q's parent is the sheet container whose layout params carry the
        // behaviour; the cast below requires those params to be CoordinatorLayout.LayoutParams.
        E = (View) Q.getParent();
        F = new ViewPagerBottomSheetBehavior();
        ((CoordinatorLayout.LayoutParams) E.getLayoutParams()).setBehavior(F);
        // Example: density 2.0 and J 100 give a 200-pixel peek; the int cast drops any fraction,
        // so 2.625 times 33 gives 86.
        F.setPeekHeight((int) (D.density * J));
        // L ends up pointing at the same button object as fab, so a change made through either
        // field shows on the same button.
        L = fab;
        // N is made visible again every time the dialog is set up, whatever visibility it had
        // before.
        N.setVisibility(View.VISIBLE);
    }
}
