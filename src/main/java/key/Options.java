package key;

/** Stand-in: the options of a decode request. */
public final class Options {
}
