/*
 * Lazily created shared client that sends JSON POST and plain GET requests with one OkHttpClient
 * and one Gson. Each method wraps its listener in a Holder, enqueues the call with a
 * NetworkCallback and returns at once; results arrive later on OkHttp's dispatcher threads. The
 * NetworkCallback kind differs per method: 1 for postJson, 0 for postMap, 2 for get.
 */
package app.network;

import com.google.gson.Gson;
import com.leyun.ads.core.conf.LeyunAdNetworkConf;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import util.Holder;

public final class NetworkClient {
    public static NetworkClient instance;
    public final OkHttpClient httpClient;
    public final Gson converter;
    public final MediaType jsonType;

    /**
     * The first call creates the client inside a lock on the class; later calls return the stored
     * instance.
     */
    public static NetworkClient getInstance() {
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }

    public NetworkClient() {
        converter = new Gson();
        httpClient = new OkHttpClient();
        // Every request body is sent with this JSON content type.
        jsonType = MediaType.parse("application/json;charset=UTF-8");
    }

    /**
     * The JSON string is sent unchanged as the body, and the response is converted to the caller's
     * responseType.
     */
    public final void postJson(String url, String json, Class responseType, ResponseListener listener) {
        RequestBody requestBody = RequestBody.create(jsonType, json);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .tag(null)
                .build();

        Holder holder = Holder.of(listener);
        Call call = httpClient.newCall(request);
        call.enqueue(new NetworkCallback(this, holder, responseType, 1));
    }

    /**
     * Serializes the map with Gson, so a map holding a=1 is sent as {"a":1}. The response is
     * always converted to LeyunAdNetworkConf, whatever the caller expects.
     */
    public final void postMap(String url, Map params, ResponseListener listener) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        String json = converter.toJson(params);
        RequestBody requestBody = RequestBody.create(jsonType, json);
        Request request = builder.post(requestBody).tag(null).build();

        Holder holder = Holder.of(listener);
        Call call = httpClient.newCall(request);
        call.enqueue(new NetworkCallback(this, holder, LeyunAdNetworkConf.class, 0));
    }

    /**
     * Sends a GET with no body; the response is converted to responseType.
     */
    public final void get(String url, Class responseType, ResponseListener listener) {
        Holder holder = Holder.of(listener);
        Request request = new Request.Builder()
                .url(url)
                .tag(null)
                .build();

        Call call = httpClient.newCall(request);
        call.enqueue(new NetworkCallback(this, holder, responseType, 2));
    }
}
