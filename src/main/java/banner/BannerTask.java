/*
 * Passes the controller's banner view, not the controller, to onClose; a listener that is not an
 * AdListener makes the cast throw ClassCastException.
 */
package banner;

import callback.AdListener;

import function.Consumer;

/**
 * Consumer of the banner's listener. Kind 4 tells it the banner closed.
 */
public final class BannerTask implements Consumer {
    public final BannerController controller;
    public final int kind;

    public BannerTask(BannerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        ((AdListener) listener).onClose(controller.adView);
    }
}
