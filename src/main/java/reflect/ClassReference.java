/*
 * Pairs a wrapped Java class with one shared static name table, which is filled once when the
 * class loads.
 */
package reflect;

import java.util.HashMap;

// Stand-in for the Kotlin runtime's class reference: wraps a Java class.
public final class ClassReference {

    // Java names that Kotlin names differently, e.g. "int" -> "kotlin.Int".
    public static final HashMap classNames = new HashMap();

    static {
        // The block puts only these ten entries, so looking up any other Java name, such as
        // java.util.List, gets null from HashMap.get.
        classNames.put("boolean", "kotlin.Boolean");
        classNames.put("char", "kotlin.Char");
        classNames.put("byte", "kotlin.Byte");
        classNames.put("short", "kotlin.Short");
        classNames.put("int", "kotlin.Int");
        classNames.put("float", "kotlin.Float");
        classNames.put("long", "kotlin.Long");
        classNames.put("double", "kotlin.Double");
        classNames.put("java.lang.Object", "kotlin.Any");
        classNames.put("java.lang.String", "kotlin.String");
    }

    /**
     * Set once by the constructor and never reassigned; the constructor stores null without a
     * check.
     */
    public final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }
}
