/*
 * Keeps a caller-given mapper that turns native ad data into a Holder, which may be empty.
 */
package vivo;

import util.Holder;

public final class NativeAdLoader {
    /** The caller's mapping of a native ad to what it shows. */
    public final Mapper mapper;

    public NativeAdLoader(Mapper mapper) {
        this.mapper = mapper;
    }

    public interface Mapper {

        Holder map(NativeAdData data);
    }
}
