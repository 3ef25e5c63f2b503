package key;

/** Stand-in: the signature of a decode request. */
public interface Key {
}
