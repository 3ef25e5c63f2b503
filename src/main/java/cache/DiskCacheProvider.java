package cache;

/** Stand-in: supplies the disk cache to decode jobs. */
public interface DiskCacheProvider {
}
