/*
 * Holds references to the basket screen's widgets, shared by BasketClickListener2 and
 * BasketResponseCallback2 through activity.views. Several fields are typed Object or View, so
 * callers cast them at each use, for example progressDialog to LoadingDialog and couponEditText to
 * EditText. A field holding a different type fails there with a ClassCastException.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class BasketViews {

  public Object addressText;
  public RecyclerView basketRecyclerView;
  public Object progressDialog;
  public TextView postalCodeText;
  public TextView cityText;
  public TextView stateText;
  public TextView statusText;
  public Object couponEditText;
  public RecyclerView productRecyclerView;
  public View walletCheckBox;
  public LinearLayoutManager basketLayoutManager;
  public LinearLayoutManager verticalLayoutManager;
  public ViewGroup discountLayout;
  public View discountCheckBox;
  public TextView shippingText;
  public TextView walletText;
  public TextView totalText;
  public Object shippingOption;
  public Object noteEditText;
  public View courierCheckBox;
  public View insuranceCheckBox;
  public View onlinePayCheckBox;
  public Object summaryView;

  public BasketViews() {
    super();
  }

}
