/*
 * Wraps a class in a new ClassReference on every call and keeps no cache; the private constructor
 * blocks instances.
 */
package reflect;

// Stand-in for the Kotlin runtime's class-reference factory.
public final class ReflectionFactory {

    private ReflectionFactory() {
    }

    public static ClassReference getOrCreateKotlinClass(Class jClass) {
        return new ClassReference(jClass);
    }
}
