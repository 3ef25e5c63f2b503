/*
 * Holds references to the invoice screen's widgets and its loading dialog so code outside the
 * activity can reach them. It has no behaviour, and every field stays null until something assigns
 * it.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuhart.stepview.StepView;

import dialogs.LoadingDialog;

/**
 * Views of the invoice screen.
 */
public final class FaktorViews {
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Step progress view of the order.
     */
    public StepView stepView;
    public TextView orderIdText;
    public TextView dateText;
    public TextView nameText;
    public TextView priceText;
    public TextView addressText;
    public TextView shippingText;
    public TextView totalText;
    public TextView discountText;
    public TextView paymentText;
    public TextView codeText;
    public View cardView;
    public View summaryCard;
}
