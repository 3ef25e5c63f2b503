package listener;

/** Stand-in: marks ProfileStatusCallback; no caller reaches it through this type. */
public interface ResponseListener {
}
