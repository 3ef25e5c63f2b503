/*
 * Groups a decode request's values in public mutable fields: the model, target size, cache
 * strategy and provider, priority, options, transformations by resource class and two transform
 * flags. It does no checks and has no behaviour.
 */
package engine;

import cache.DiskCacheProvider;
import key.Key;
import key.Options;
import load.RequestContext;
import load.RequestPriority;
import maps.CachedHashMap;

/** Stand-in: the request parameters a decode job shares with its helper. */
public final class DecodeHelper {
    public RequestContext requestContext;
    public Object model;
    public Key signature;
    public int width;
    public int height;
    public Object diskCacheStrategy;
    public Class resourceClass;
    public DiskCacheProvider cacheProvider;
    public Class transcodeClass;
    public RequestPriority priority;
    public Options options;
    public CachedHashMap transformations;
    public boolean requiresTransform;
    public boolean scaleOnly;
}
