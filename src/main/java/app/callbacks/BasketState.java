/*
 * Holds untyped view references grouped by screen, and a field that a screen does not use stays
 * null. Callers cast each field to its view type when they use it: BasketCallback, for example,
 * casts mainList to RecyclerView and loadingDialog to LoadingDialog. Storing an object of another
 * type therefore fails only at that cast.
 */
package app.callbacks;

/**
 * Views of the basket, profile-form and add-customer screens. Each screen fills the fields it
 * uses.
 */
public final class BasketState {
    /**
     * kind is fixed at construction and is not interpreted anywhere in this class.
     */
    public final int kind;

    public Object loadingDialog;

    // Basket
    public Object tabs;
    public Object emptyLayout;
    public Object mainList;
    public Object actionButton;
    public Object countText;
    public Object firstLayoutManager;
    public Object horizontalList;
    public Object secondLayoutManager;
    public Object refreshLayout;

    // Profile form
    public Object hiddenLayout;
    public Object nameField;
    public Object familyField;
    public Object emailField;
    public Object yearField;
    public Object monthField;
    public Object dayField;
    public Object saveButton;
    public Object containerLayout;

    // Customer form
    public Object zoneSpinner;
    public Object addressInput;
    public Object mobileInput;
    public Object familyInput;
    public Object nameInput;
    public Object submitButton;
    public Object titleView;
    public Object errorView;
    public Object contentLayout;

    public BasketState(int kind) {
        this.kind = kind;
    }
}
