package reflect;

// Stand-in for the Kotlin runtime's null checks (kotlin-stdlib is not on the class path).
public final class KotlinUtils {

    private KotlinUtils() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}
