package load;

/** Stand-in: passed through to a decode job unchanged. */
public final class RequestContext {
}
