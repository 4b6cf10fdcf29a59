/*
 * Checks NetworkClient's GET and POST helpers against a MockWebServer: the method, body and header
 * sent, the reply decoded into the requested type, and every failure path reaching onFailed.
 * Replies arrive on another thread, so Recorder queues them and each test blocks on next. The last
 * two tests drive NetworkCallback and ResultConsumer directly, without a server.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.leyun.ads.core.conf.LeyunAdNetworkConf;
import com.leyun.core.net.Result;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.Holder;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    /**
     * The message expected whenever a reply body cannot be decoded.
     */
    static final String FORMAT_FAILED = "format network json failed";

    /**
     * Decoding target; its fields must match the JSON keys that the server sends.
     */
    public static class Reply extends Result {
        String name;
        int count;
    }

    /** Queues "failed:" + message, or the result itself. */
    static class Recorder implements ResponseListener {
        final BlockingQueue<Object> calls = new LinkedBlockingQueue<>();

        @Override
        public void onFailed(String msg) {
            calls.add("failed:" + msg);
        }

        @Override
        public void onSuccess(Object obj) throws JSONException {
            calls.add(obj);
        }

        Object next() throws InterruptedException {
            // Returns null after 10 seconds, so a missing callback fails the assertion that
            // follows instead of hanging the test.
            return calls.poll(10, TimeUnit.SECONDS);
        }
    }

    final MockWebServer server = new MockWebServer();
    final Recorder listener = new Recorder();
    /**
     * One shared client instance, reused by every test.
     */
    final NetworkClient client = NetworkClient.getInstance();

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    @Test
    public void postJsonDecodesTheReplyIntoTheResponseType() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"a\",\"count\":2}"));
        client.postJson(server.url("/j").toString(), "{\"q\":1}", Reply.class, listener);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("{\"q\":1}", request.getBody().readUtf8());
        // postJson is expected to send exactly this content type.
        assertEquals("application/json;charset=UTF-8", request.getHeader("Content-Type"));
        Reply reply = (Reply) listener.next();
        assertEquals("a", reply.name);
        assertEquals(2, reply.count);
    }

    @Test
    public void postMapSendsTheMapAsJsonAndDecodesTheConf() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        client.postMap(server.url("/m").toString(), Map.of("k", "v"), listener);

        assertEquals("{\"k\":\"v\"}", server.takeRequest().getBody().readUtf8());
        // postMap takes no response type, yet the reply is expected to arrive as the network conf
        // class.
        assertTrue(listener.next() instanceof LeyunAdNetworkConf);
    }

    @Test
    public void getDecodesTheReply() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"g\"}"));
        client.get(server.url("/g").toString(), Reply.class, listener);

        assertEquals("GET", server.takeRequest().getMethod());
        assertEquals("g", ((Reply) listener.next()).name);
    }

    @Test
    public void failuresReachOnFailed() throws Exception {
        server.enqueue(new MockResponse().setBody("not json"));
        client.get(server.url("/bad").toString(), Reply.class, listener);
        assertEquals("failed:" + FORMAT_FAILED, listener.next());

        // This body would decode, so the failure here must come from the 404 status and not from
        // decoding.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"name\":\"error page\"}"));
        client.get(server.url("/missing").toString(), Reply.class, listener);
        assertTrue(listener.next().toString().startsWith("failed:HTTP 404"));

        // Dropping the connection in the middle of the body gives an I/O failure, not the format
        // message.
        server.enqueue(new MockResponse().setBody("{\"name\":\"cut off\"}")
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        client.get(server.url("/cut").toString(), Reply.class, listener);
        Object dropped = listener.next();
        assertNotNull(dropped);
        assertTrue(dropped.toString().startsWith("failed:"));
        assertNotEquals("failed:" + FORMAT_FAILED, dropped);

        String url = server.url("/gone").toString();
        // With the server shut down, the connection itself fails.
        server.shutdown();
        client.postJson(url, "{}", Reply.class, listener);
        Object failure = listener.next();
        assertTrue(failure.toString().startsWith("failed:"));
        assertNotEquals("failed:" + FORMAT_FAILED, failure);
    }

    @Test
    public void nullListenerDropsReplyAndFailure() throws Exception {
        // An empty Holder means there is no listener; the test passes if neither callback throws,
        // even with a null call.
        NetworkCallback callback = new NetworkCallback(client, Holder.of(null), Reply.class, 1);
        // A hand-built 200 response with the body "{}" lets the callback run without a server.
        Response response = new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(null, "{}")).build();
        callback.onResponse(null, response);
        callback.onFailure(null, new IOException("down"));
    }

    @Test
    public void resultConsumerHandsTheTextOnOrReportsTheFormatFailure() throws Exception {
        // The text itself is expected to reach onSuccess unchanged.
        new ResultConsumer("text").accept(listener);
        assertEquals("text", listener.next());

        // This onSuccess throws JSONException. The consumer is expected to catch it and call
        // onFailed with the format message, which is forwarded to the shared listener so that next
        // can read it.
        new ResultConsumer("text").accept(new Recorder() {
            @Override
            public void onSuccess(Object obj) throws JSONException {
                throw new JSONException("bad");
            }

            @Override
            public void onFailed(String msg) {
                listener.onFailed(msg);
            }
        });
        assertEquals("failed:" + FORMAT_FAILED, listener.next());
    }
}
