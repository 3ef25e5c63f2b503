/*
 * EMPTY is the one shared instance, built when the class loads.
 */
package extras;

/** Extras passed on when a view model is created; only the empty set is used. */
public final class CreationExtras {
    public static final CreationExtras EMPTY = new CreationExtras();
}
