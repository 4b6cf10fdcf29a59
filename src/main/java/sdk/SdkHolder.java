/*
 * One instance, created when the class loads. userUuid is random for each process, so every upload
 * in one run carries the same value and a new run gets a new one. onEventObject logs the event id
 * with the map's entries.
 */
package sdk;

import android.util.Log;

import com.leyun.core.tool.MapWrapper;

import java.util.UUID;

/**
 * The SDK's process-wide state: the user's uuid, made once, and the event log.
 */
public final class SdkHolder {
    public static final String TAG = "SdkHolder";
    private static final SdkHolder INSTANCE = new SdkHolder();

    public final String userUuid = UUID.randomUUID().toString();

    public static SdkHolder instance() {
        return INSTANCE;
    }

    public void onEventObject(String eventId, MapWrapper values) {
        Log.i(TAG, eventId + ":" + values.getAll());
    }
}
