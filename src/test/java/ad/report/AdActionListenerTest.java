/*
 * Drives an AdActionListener through show, click and failure callbacks, with a local MockWebServer
 * as the upload gateway. Each test checks the action recorded in the extras map, the SDK event
 * log, the ReportSink calls and the JSON upload body. The sink appends one word per call, so each
 * test compares the whole call list, order included.
 */
package ad.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.leyun.ads.AdType;
import com.leyun.core.tool.MapWrapper;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import core.ReportManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.ReportSink;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import sdk.SdkHolder;

@RunWith(RobolectricTestRunner.class)
public class AdActionListenerTest {
    final MockWebServer server = new MockWebServer();
    final List<String> sinkCalls = new ArrayList<>();
    final MapWrapper extras = new MapWrapper();
    AdActionListener listener;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package info supplies the app version that the upload carries as
        // versionName, so the body check can expect "2.1".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.1";
        // The ReportManager settings are static and outlive each test, so they are reset here;
        // emptyChannelIdSkipsTheUploadAndLogsIt clears channelId.
        ReportManager.uploadUrl = server.url("/upload").toString();
        ReportManager.appId = "app1";
        ReportManager.channelId = "ch1";
        listener = new AdActionListener("space9", new AdType("banner"), "vivo_", extras, new ReportSink() {
            @Override
            public void onFailed() {
                sinkCalls.add("failed");
            }

            @Override
            public void onClicked() {
                sinkCalls.add("clicked");
            }

            @Override
            public void show() {
                sinkCalls.add("show");
            }
        });
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private void assertUploaded(int action, String reporterLog) throws Exception {
        // Waits up to 10 seconds; if no request arrives, request is null and reading its body
        // fails the test.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("2.1", body.getString("versionName"));
        assertEquals("app1", body.getString("appId"));
        assertEquals(SdkHolder.instance().userUuid, body.getString("userUuid"));
        assertEquals("space9", body.getString("adSpaceId"));
        assertEquals("ch1", body.getString("channelId"));
        assertEquals("banner", body.getString("adType"));
        assertEquals(action, body.getInt("action"));
        // the reporter logs the gateway's answer on OkHttp's thread
        for (int i = 0; i < 100 && !logged(ReportManager.TAG, reporterLog); i++) {
            Thread.sleep(50);
        }
        assertTrue(logged(ReportManager.TAG, reporterLog));
    }

    private static boolean logged(String tag, String fragment) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(fragment));
    }

    @Test
    public void showIsUploadedWithAction4() throws Exception {
        // An empty JSON object decodes, so the success line "show uploaded" is expected.
        server.enqueue(new MockResponse().setBody("{}"));
        listener.onAdShowed(new AdParams());

        assertEquals("vivo_onAdShowed", extras.getAll().get("adAction"));
        assertTrue(logged(SdkHolder.TAG, "vivo_ad_action_report"));
        assertEquals(List.of("show"), sinkCalls);
        assertUploaded(4, "show uploaded");
    }

    @Test
    public void clickIsUploadedWithAction5() throws Exception {
        // A body that is not JSON fails decoding, so the click's log line carries the format
        // failure message instead of a success.
        server.enqueue(new MockResponse().setBody("not json"));
        listener.onAdClicked(new AdParams());

        assertEquals("vivo_onAdClicked", extras.getAll().get("adAction"));
        assertEquals(List.of("clicked"), sinkCalls);
        assertUploaded(5, "click upload failed:format network json failed");
    }

    @Test
    public void failureIsOnlyAnEvent() {
        listener.onAdFailed(new AdParams(), new VivoAdError());

        assertEquals("vivo_onAdFailed", extras.getAll().get("adAction"));
        assertEquals(List.of("failed"), sinkCalls);
        // A failure is expected to send no request at all, only the extras entry and the sink
        // call.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void emptyChannelIdSkipsTheUploadAndLogsIt() {
        ReportManager.channelId = "";
        listener.onAdShowed(new AdParams());

        assertEquals(0, server.getRequestCount());
        // The skip line names both ids and ends with the empty channel id.
        assertTrue(logged(ReportManager.TAG, "skipped version:2.1,adSpaceId:space9,adType:banner,reportExtraAdShowError:APP_ID:app1,CHANNEL_ID:"));
        // The sink still hears the show even though no upload is sent.
        assertEquals(List.of("show"), sinkCalls);
    }
}
