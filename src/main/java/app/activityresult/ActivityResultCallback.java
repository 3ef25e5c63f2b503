/*
 * Single-method interface, so a lambda can implement it, and the result it receives arrives
 * untyped as an Object.
 */
package app.activityresult;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
