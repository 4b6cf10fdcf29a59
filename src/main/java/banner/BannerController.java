/*
 * Pairs a banner view with an initially empty Holder for its listener, and registers the detach
 * listener in the constructor so every controller's banner has one.
 */
package banner;

import com.leyun.ads.BannerAd;

import util.Holder;

/**
 * Controls one banner. Its BannerAttachListener clears the banner when the view leaves the window.
 */
public final class BannerController {
    public final BannerAd adView;
    public final Holder listener = Holder.of(null);

    public BannerController(BannerAd adView) {
        this.adView = adView;
        adView.addOnAttachStateChangeListener(new BannerAttachListener(this));
    }
}
