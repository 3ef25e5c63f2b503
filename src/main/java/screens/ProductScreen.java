/*
 * Groups view references for three screens in one holder. Every field is typed Object, so each
 * reader casts to the type its screen stored, and fields a screen never sets stay null.
 */
package screens;

/**
 * Views of the quick product list, save-buy and single slider screens. Each screen fills the
 * fields it uses.
 */
public final class ProductScreen {
    public Object tabLayout;
    public Object recycler;
    public Object layoutManager;
    public Object refreshLayout;

    public Object loadingDialog;
    public Object payModeCheck;
    public Object confirmText;
    public Object cancelText;

    public Object imageView;
    public Object actionButton;
    public Object descriptionView;
}
