package banner;

import com.leyun.ads.AdType;
import com.leyun.ads.BannerAd;

import util.Holder;

/**
 * Controls one banner. Its BannerAttachListener clears the banner when the view leaves the window.
 */
public final class BannerController {
    public final BannerAd adView;
    public final Holder listener = Holder.of(null);
    private final AdType adType;

    public BannerController(BannerAd adView, AdType adType) {
        this.adView = adView;
        this.adType = adType;
        adView.addOnAttachStateChangeListener(new BannerAttachListener(this));
    }

    public AdType getAdType() {
        return adType;
    }
}
