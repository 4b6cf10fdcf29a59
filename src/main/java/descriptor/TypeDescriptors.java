/*
 * Turns JVM type descriptors into Class objects: primitives come from a fixed table, and
 * everything else is loaded by name.
 */
package descriptor;

import java.util.Map;

/**
 * JVM type descriptors: "I", "V", "Ljava/lang/String;", "[[I".
 */
public final class TypeDescriptors {
    public static final Map<Class<?>, String> primitiveDescriptors = Map.of(
            boolean.class, "Z", byte.class, "B", char.class, "C", short.class, "S", int.class, "I",
            long.class, "J", float.class, "F", double.class, "D", void.class, "V");

    public static Class<?> toClass(String descriptor) throws ClassNotFoundException {
        // Scans the nine primitive entries first, so "I" returns int.class without loading any
        // class.
        for (Map.Entry<Class<?>, String> entry : primitiveDescriptors.entrySet()) {
            if (entry.getValue().equals(descriptor)) {
                return entry.getKey();
            }
        }
        // Class.forName takes array descriptors with dots, "[Ljava.lang.String;", and plain names.
        String name = descriptor.replace('/', '.');
        // Example: "Ljava/lang/String;" becomes "Ljava.lang.String;" and is cut to
        // "java.lang.String", while "[[I" is passed whole; an unknown name throws
        // ClassNotFoundException.
        return Class.forName(name.startsWith("[") ? name : name.substring(1, name.length() - 1));
    }
}
