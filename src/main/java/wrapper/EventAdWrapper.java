/*
 * Adds no state; its type alone shows that the listener is called as an AdEventListener.
 */
package wrapper;

import ad.AdWrapper;

/**
 * An ad whose listener is an event.AdEventListener.
 */
public final class EventAdWrapper extends AdWrapper {

    public EventAdWrapper(Object sourceAd) {
        super(sourceAd);
    }
}
