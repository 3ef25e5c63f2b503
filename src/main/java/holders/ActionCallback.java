/*
 * The fields are untyped Objects, null until a screen fills them, so each user must cast to the
 * view it expects.
 */
package holders;

/**
 * Views of the login, search, comment and ticket screens. Each screen fills the fields it uses.
 */
public final class ActionCallback {
    public Object loadingDialog;
    public Object frameLayout;
    public Object clickableTextOne;
    public Object clickableTextTwo;
    public Object mobileInput;

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
}
