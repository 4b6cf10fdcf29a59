/*
 * Given a ResponseListener, runs DeferredCall 13 with that listener and the stored message through
 * Enhance.tryCatchRun, with a FailureNotifier as handler. Its own onCatch does nothing.
 */
package app.network;

import callback.DeferredCall;

import com.leyun.core.tool.Enhance;

import function.Consumer;

import util.CatchHandler;

public final class ResultConsumer implements Consumer, CatchHandler {
    public final String message;

    public ResultConsumer(String message) {
        this.message = message;
    }

    @Override
    public final void accept(Object o) {
        ResponseListener listener = (ResponseListener) o;
        DeferredCall deferredCall = new DeferredCall(13, listener, message);
        FailureNotifier failureNotifier = new FailureNotifier(listener, 2);
        Enhance.tryCatchRun(deferredCall, failureNotifier);
    }

    @Override
    public final void onCatch() {
    }
}
