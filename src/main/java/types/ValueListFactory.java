package types;

import java.lang.invoke.MethodType;

public final class ValueListFactory {

    /**
     * A primitive class gives its box (int to Integer, void to Void); any other class is returned
     * as it is.
     */
    public static Class wrap(Class type) {
        return MethodType.methodType(type).wrap().returnType();
    }
}
