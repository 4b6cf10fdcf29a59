/*
 * Reports a JSON conversion failure to a ResponseListener when used as a catch handler; every kind
 * sends the same fixed message.
 */
package app.network;

import util.CatchHandler;

/**
 * kind is stored but does not change behaviour, since all three branches of onCatch are the same.
 */
public final class FailureNotifier implements CatchHandler {
    public final ResponseListener listener;
    public final int kind;

    public FailureNotifier(ResponseListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onCatch() {
        switch (kind) {
            case 0: {
                listener.onFailed("format network json failed");
                return;
            }

            case 1: {
                listener.onFailed("format network json failed");
                return;
            }

            default: {
                listener.onFailed("format network json failed");
                return;
            }
        }
    }
}
