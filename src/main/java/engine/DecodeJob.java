/*
 * Holds a decode job's state as public fields: its request values, a load key, order, stage and
 * callback, plus one helper created with the job.
 */
package engine;

import cache.DiskCacheProvider;
import key.Key;
import key.Options;
import load.RequestContext;
import load.RequestPriority;

/** Stand-in: a pooled decode job, filled by ShopCallback.configureRequest. */
public final class DecodeJob {
    /**
     * The helper is final, so a job keeps the same helper for its whole life; values are written
     * into the helper's fields rather than swapping the helper.
     */
    public final DecodeHelper helper = new DecodeHelper();
    public DiskCacheProvider cacheProvider;
    public RequestContext requestContext;
    public Key signature;
    public RequestPriority priority;
    public EngineKey loadKey;
    public int width;
    public int height;
    public Object diskCacheStrategy;
    public Options options;
    public Object callback;
    public int order;
    public int stage;
    public Object model;
}
