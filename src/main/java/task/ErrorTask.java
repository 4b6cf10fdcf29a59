/*
 * Passes the AdController itself, not its id or its listener, as the ad to onError along with the
 * stored error; a listener that is not an AdListener makes the cast throw ClassCastException.
 */
package task;

import callback.AdListener;

import com.vivo.ad.model.AdError;

import function.Consumer;

import vivo.AdController;

/**
 * Consumer of the ad's listener. Kind 5 gives it the load error.
 */
public final class ErrorTask implements Consumer {
    public final int kind;
    public final AdController controller;
    public final AdError error;

    public ErrorTask(int kind, AdController controller, AdError error) {
        this.kind = kind;
        this.controller = controller;
        this.error = error;
    }

    @Override
    public void accept(Object listener) {
        ((AdListener) listener).onError(controller, error);
    }
}
