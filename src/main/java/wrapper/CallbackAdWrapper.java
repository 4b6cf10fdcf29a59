/*
 * Adds no state; its type alone shows that the listener is called as an AdListener.
 */
package wrapper;

import ad.AdWrapper;

/**
 * An ad whose listener is a callback.AdListener.
 */
public final class CallbackAdWrapper extends AdWrapper {

    public CallbackAdWrapper(Object sourceAd) {
        super(sourceAd);
    }
}
