/*
 * Action whose invoke reports the owner activity as fully drawn, returning null since there is no
 * result.
 */
package androidx.activity;

public final class ReportFullyDrawnAction implements functions.Action {
    public final ComponentActivity owner;

    public ReportFullyDrawnAction(ComponentActivity componentActivity) {
        this.owner = componentActivity;
    }

    @Override
    public final Object invoke() {
        owner.reportFullyDrawn();
        return null;
    }
}
