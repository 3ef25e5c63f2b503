/*
 * loginButton is untyped; callers cast it to the view they expect.
 */
package holders;

/**
 * Views of the sign-in prompt screen.
 */
public final class LoginViews {
    public Object loginButton;
}
