/*
 * Handles clicks on a basket row of ProductAdapter3 according to the action code fixed at
 * construction. Code 0 opens SingleProductActivity for the product at the stored position. Any
 * other code shows a confirmation dialog whose positive button hands this listener to a
 * DialogActionListener with code 7 and whose negative button uses a DialogCancelListener with code
 * 9. Failures in either branch are swallowed, so a failed click does nothing visible.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valrinix.lannelin.Activities.SingleProductActivity;
import com.valrinix.lannelin.Model.ProductModel;
import com.valrinix.lannelin.R;

import app.callbacks.DialogActionListener;
import app.callbacks.DialogCancelListener;

public final class CartItemClickListener implements View.OnClickListener {
    public final int action;
    public final ProductAdapter3 adapter;
    public final int position;

    @Override
    public void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final ProductAdapter3 productAdapter3 = this.adapter;
                try {
                    final Bundle extras = new Bundle();
                    // The product id travels under the "IdProduct" key; an out-of-range position
                    // or a non-ProductModel entry throws here and nothing opens.
                    extras.putInt("IdProduct", ((ProductModel) productAdapter3.products.get(position)).getId());
                    Intent intent = new Intent(productAdapter3.context, SingleProductActivity.class);
                    // With CLEAR_TOP, if SingleProductActivity is already in the task, the
                    // activities above it are closed and it receives this intent instead of a
                    // second copy being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(extras);
                    productAdapter3.context.startActivity(intent);
                } catch (final Exception ignored) {

                }
                break;
            }
            default: {
                try {
                    final androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this.adapter.context, R.style.AlertDialogCustom);
                    final androidx.appcompat.app.AlertDialog.Builder params = dialog;
                    params.setMessage("\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644  \u0631\u0627 \u0627\u0632 \u0633\u0628\u062f \u062e\u0631\u06cc\u062f  \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f");
                    params.setIcon(R.mipmap.ic_launcher);
                    dialog.setPositiveButton("\u0628\u0644\u0647", new DialogActionListener(7, this));
                    dialog.setNegativeButton("\u062a\u0645\u0627\u06cc\u0644\u06cc \u0646\u062f\u0627\u0631\u0645", new DialogCancelListener(9));
                    dialog.create().show();
                } catch (final Exception ignored2) {

                }
            }
        }
    }

    public CartItemClickListener(final ProductAdapter3 adapter, final int position, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }
}
