// Stand-in for activity 1.8's FullyDrawnReporter (activity 1.2 is on the class path): only the state its callers read.
package androidx.activity;

public final class FullyDrawnReporter {
    public final Object lock = new Object();
    public boolean fullyDrawnReported;
}
