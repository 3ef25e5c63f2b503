package app.compat;

// Stand-in for the parameters an alert dialog builder holds.
public class DialogParams {
    public CharSequence message;
    public int iconId;
    public int titleResId;
}
