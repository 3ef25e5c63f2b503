/*
 * Makes a new DecodeJob on every create call, whatever kind holds, and gives it the owner's target
 * as its disk cache provider.
 */
package factory;

import app.view.ShopCallback;

import cache.DiskCacheProvider;

import engine.DecodeJob;

/** Stand-in: creates the items of a pool for its owner. */
public final class ItemFactory {
    public final int kind;
    public final Object owner;

    public ItemFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** kind 1 makes a decode job that reads through its ShopCallback's cache provider. */
    public Object create() {
        DecodeJob job = new DecodeJob();
        // owner must be a ShopCallback whose target is a DiskCacheProvider; otherwise a
        // ClassCastException is thrown.
        job.cacheProvider = (DiskCacheProvider) ((ShopCallback) owner).target;
        return job;
    }
}
