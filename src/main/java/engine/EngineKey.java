package engine;

/** Stand-in: the key a decode job loads under. */
public final class EngineKey {
}
