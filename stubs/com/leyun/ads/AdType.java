// Stand-in for the leyun SDK's ad type: its name.
package com.leyun.ads;

public final class AdType {
    private final String adType;

    public AdType(String adType) {
        this.adType = adType;
    }

    public String getAdType() {
        return adType;
    }
}
