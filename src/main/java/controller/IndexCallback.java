/*
 * Forwards a chosen index, or a clear with no index, to its implementer.
 */
package controller;

public interface IndexCallback {
    void forwardIndex(int index);

    void forwardClear();
}
