/*
 * Delivers an already-read response body to a ResponseListener; NetworkCallback hands it to its
 * Holder, so it runs only when a listener is held. Kinds 0 and 1 put the conversion in a
 * JsonDeliveryTask and pass it, with a FailureNotifier, to Enhance.tryCatchRun. The default kind
 * does the same conversion inline inside try/catch.
 */
package app.network;

import com.google.gson.internal.Primitives;
import com.leyun.core.net.Result;
import com.leyun.core.tool.Enhance;

import function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;

public final class JsonResponseTask implements Consumer {
    public final Callback callback;
    public final String json;
    public final Class responseType;
    public final Call call;
    public final int kind;

    /**
     * kind picks the delivery branch; NetworkCallback passes its own kind here.
     */
    public JsonResponseTask(Callback callback, String json, Class responseType, Call call, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.json = json;
        this.responseType = responseType;
        this.call = call;
    }

    @Override
    public final void accept(Object listener) {
        switch (kind) {
            case 0: {
                NetworkCallback networkCallback = (NetworkCallback) callback;
                ResponseListener responseListener = (ResponseListener) listener;
                // getClass only forces a NullPointerException if the callback is null, before any
                // work is done.
                networkCallback.getClass();
                JsonDeliveryTask deliveryTask = new JsonDeliveryTask(networkCallback, json, responseType, call, responseListener, 0);
                FailureNotifier failureNotifier = new FailureNotifier(responseListener, 0);
                Enhance.tryCatchRun(deliveryTask, failureNotifier);
                return;
            }

            case 1: {
                NetworkCallback networkCallback = (NetworkCallback) callback;
                ResponseListener responseListener = (ResponseListener) listener;
                networkCallback.getClass();
                JsonDeliveryTask deliveryTask = new JsonDeliveryTask(networkCallback, json, responseType, call, responseListener, 1);
                FailureNotifier failureNotifier = new FailureNotifier(responseListener, 1);
                Enhance.tryCatchRun(deliveryTask, failureNotifier);
                return;
            }

            default: {
                NetworkCallback networkCallback = (NetworkCallback) callback;
                ResponseListener responseListener = (ResponseListener) listener;
                networkCallback.getClass();
                // Because onSuccess sits inside the try, a Throwable it throws also leads to
                // onFailed, so one listener can receive onSuccess followed by onFailed.
                try {
                    Object o = networkCallback.networkClient.converter.fromJson(json, responseType);
                    Class clazz = Primitives.wrap(responseType);
                    Result result = (Result) clazz.cast(o);
                    result.setTag(call.request().tag());
                    responseListener.onSuccess(result);
                }
                catch (Throwable throwable) {
                    // Any conversion, cast or listener error, not only a JSON syntax error, ends
                    // up here with the same fixed message.
                    responseListener.onFailed("format network json failed");
                }
            }
        }
    }
}
