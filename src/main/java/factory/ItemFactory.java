package factory;

/** Stand-in: creates the items of a pool for its owner. */
public final class ItemFactory {
    public final int kind;
    public final Object owner;

    public ItemFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
