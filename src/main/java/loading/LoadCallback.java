/*
 * Tells the ad's listener that the ad closed, passing the AdState itself as the ad; a listener
 * that is not an AdListener makes the cast throw ClassCastException.
 */
package loading;

import callback.AdListener;

import function.Consumer;

/**
 * Consumer of the ad's listener. Kind 2 tells it the ad closed.
 */
public final class LoadCallback implements Consumer {
    public final AdState state;
    public final int kind;

    public LoadCallback(AdState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        ((AdListener) listener).onClose(state);
    }
}
