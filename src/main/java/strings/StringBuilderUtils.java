/*
 * Builds the prefix, the value and the suffix in that order, so ("Page ", 3, " of") gives "Page 3
 * of".
 */
package strings;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder newBuilder(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
