package helpers;

/**
 * Stand-in: the shop screen creates one and keeps no reference, so it has no members.
 */
public final class ListHelper {
}
