/*
 * Holds views for two screens: the order-summary fields are typed TextViews, while the order,
 * price and profile-form fields are plain Objects that callers must cast. Every field is null
 * until the owning screen assigns it.
 */
package app.callbacks;

import android.widget.TextView;

/**
 * Views of the order-summary screen and of the profile-editing screen.
 */
public final class BuyInfoViews {
    // Order summary
    public TextView titleView;
    public TextView nameLabel;
    public TextView phoneLabel;
    public TextView nameValue;
    public TextView phoneValue;
    public TextView addressValue;
    public TextView postalValue;
    public Object orderValue;
    public Object priceValue;

    // Profile form
    public Object loadingDialog;
    public Object nameField;
    public Object familyField;
    public Object emailField;
    public Object yearField;
    public Object monthField;
    public Object dayField;
    public TextView saveButton;
    public Object containerLayout;
}
