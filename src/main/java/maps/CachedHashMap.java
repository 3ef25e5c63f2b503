package maps;

import java.util.HashMap;

/** Stand-in: the transformations of a decode request, by resource class. */
public final class CachedHashMap extends HashMap {
}
