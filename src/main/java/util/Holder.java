/*
 * Mutable box with a public value. ifPresent reads the field once into a local, so the null check
 * and the consumer see the same value even if the field changes in between.
 */
package util;

import function.Consumer;

/**
 * Holds one value that may be null. ifPresent hands the value on only while it is set.
 */
public final class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }

    public static Holder of(Object value) {
        return new Holder(value);
    }

    public void ifPresent(Consumer consumer) {
        Object value = this.value;
        if (value != null) {
            consumer.accept(value);
        }
    }
}
