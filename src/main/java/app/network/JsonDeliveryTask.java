/*
 * Turns a response string into the requested Result type with the client's Gson, tags the result
 * with the originating request's tag and hands it to the listener's onSuccess. Both kinds run the
 * same steps. Any exception, including a JSONException from onSuccess, propagates to whoever runs
 * this task.
 */
package app.network;

import com.google.gson.internal.Primitives;
import com.leyun.core.net.Result;

import okhttp3.Call;

import org.json.JSONException;

import util.CheckedRunnable;

public final class JsonDeliveryTask implements CheckedRunnable {
    public final NetworkCallback callback;
    public final String json;
    public final Class responseType;
    public final Call call;
    public final ResponseListener listener;
    public final int kind;

    public JsonDeliveryTask(NetworkCallback callback, String json, Class responseType, Call call, ResponseListener listener, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.json = json;
        this.responseType = responseType;
        this.call = call;
        this.listener = listener;
    }

    @Override
    public final void run() throws JSONException {
        switch (kind) {
            case 0: {
                Object o = callback.networkClient.converter.fromJson(json, responseType);
                // Primitives.wrap turns a primitive class into its wrapper and returns any other
                // class unchanged. The cast to Result means responseType must be a Result subtype,
                // or a ClassCastException follows.
                Class clazz = Primitives.wrap(responseType);
                Result result = (Result) clazz.cast(o);
                result.setTag(call.request().tag());
                listener.onSuccess(result);
                return;
            }

            default: {
                Object o = callback.networkClient.converter.fromJson(json, responseType);
                Class clazz = Primitives.wrap(responseType);
                Result result = (Result) clazz.cast(o);
                result.setTag(call.request().tag());
                listener.onSuccess(result);
            }
        }
    }
}
