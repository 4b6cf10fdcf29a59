/*
 * Wraps the SDK's native response so that the loader's mapper receives it.
 */
package vivo;

import com.vivo.ad.nativead.NativeResponse;

public final class NativeAdData {
    public final NativeResponse response;

    public NativeAdData(NativeResponse response) {
        this.response = response;
    }
}
