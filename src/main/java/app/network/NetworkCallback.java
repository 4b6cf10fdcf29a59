/*
 * OkHttp callback that turns each finished call into a listener notification. Transport errors and
 * non-2xx statuses become onFailed. A successful body is read into a string and passed, with the
 * call, to a JsonResponseTask. The listener lives in a Holder: failures read holder.value directly
 * and skip a null listener, while successes go through holder.ifPresent. The kind set by
 * NetworkClient is passed on to JsonResponseTask and changes nothing else here.
 */
package app.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import util.Holder;

public final class NetworkCallback implements Callback {
    /**
     * Holds the ResponseListener for this request, or null when none was given.
     */
    public final Holder holder;
    public final Class responseType;
    public final NetworkClient networkClient;
    public final int kind;

    public NetworkCallback(NetworkClient networkClient, Holder holder, Class responseType, int kind) {
        this.kind = kind;
        this.networkClient = networkClient;
        this.holder = holder;
        this.responseType = responseType;
    }

    /**
     * All kinds behave the same. The exception message may be null and is passed to onFailed as it
     * is.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        switch (kind) {
            case 0: {
                ResponseListener listener = (ResponseListener) holder.value;
                if (listener != null) {
                    String message = e.getMessage();
                    listener.onFailed(message);
                }
                return;
            }

            case 1: {
                ResponseListener listener = (ResponseListener) holder.value;
                if (listener != null) {
                    String message = e.getMessage();
                    listener.onFailed(message);
                }
                return;
            }

            default: {
                ResponseListener listener = (ResponseListener) holder.value;
                if (listener != null) {
                    String message = e.getMessage();
                    listener.onFailed(message);
                }
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // isSuccessful is true only for codes 200 to 299.
        if (!response.isSuccessful()) {
            // An error status goes to the listener as a failure; its body is not decoded.
            response.close();
            // Code and message are not part of the body, so they stay readable after close; for
            // example a 404 with message Not Found becomes an IOException with the text HTTP 404
            // Not Found.
            onFailure(call, new IOException("HTTP " + response.code() + " " + response.message()));
            return;
        }
        try {
            switch (kind) {
                case 0: {
                    ResponseBody responseBody = response.body();
                    // The whole body is read into memory on this worker thread.
                    String json = responseBody.string();
                    JsonResponseTask responseTask = new JsonResponseTask(this, json, responseType, call, 0);
                    // With no listener in the holder the body has still been read and is then
                    // dropped.
                    holder.ifPresent(responseTask);
                    return;
                }

                case 1: {
                    ResponseBody responseBody = response.body();
                    String json = responseBody.string();
                    JsonResponseTask responseTask = new JsonResponseTask(this, json, responseType, call, 1);
                    holder.ifPresent(responseTask);
                    return;
                }

                default: {
                    ResponseBody responseBody = response.body();
                    String json = responseBody.string();
                    JsonResponseTask responseTask = new JsonResponseTask(this, json, responseType, call, 2);
                    holder.ifPresent(responseTask);
                }
            }
        } catch (IOException e) {
            // The body could not be read, for example because the connection dropped.
            onFailure(call, e);
        }
    }
}
