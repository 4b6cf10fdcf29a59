/*
 * Holds a target and an argument until run; run casts the target to ResponseListener, so any other
 * target throws ClassCastException, and anything onSuccess throws passes out of run to its caller.
 */
package callback;

import app.network.ResponseListener;

import util.CheckedRunnable;

/**
 * A call held until run. Kind 13 hands the argument to the ResponseListener's onSuccess.
 */
public final class DeferredCall implements CheckedRunnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredCall(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() throws Exception {
        ((ResponseListener) target).onSuccess(argument);
    }
}
