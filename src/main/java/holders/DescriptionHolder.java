/*
 * Pull-to-refresh handler for the child category list. A pull is allowed only when
 * ViewUtils.canPullDown allows it for the content view, and a refresh reloads the activity's child
 * categories for its categoryId.
 */
package holders;

import android.view.View;

import app.ui.ViewUtils;

import com.valrinix.lannelin.Activities.ChildCategoryActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * kind 27 is the child category list's pull-to-refresh handler, with the ChildCategoryActivity as
 * target; kind 28 holds the customer description screen's button.
 */
public final class DescriptionHolder implements PtrHandler {
    public final int kind;
    public final Object target;
    public Object button;

    public DescriptionHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return ViewUtils.canPullDown(content);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        try {
            // The cast ignores kind. When target is not a ChildCategoryActivity the cast throws,
            // the catch drops it, and refreshComplete is never called.
            ChildCategoryActivity activity = (ChildCategoryActivity) target;
            activity.loadChildCategories(activity.categoryId);
            // Called as soon as loadChildCategories returns.
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }
}
