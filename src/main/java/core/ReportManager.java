/*
 * Keeps report settings in static fields that the app sets and that last for the whole process,
 * and writes report lines to the log under one tag. isReportDisabled gates uploads, and both log
 * methods share one line format.
 */
package core;

import android.text.TextUtils;
import android.util.Log;

/**
 * Report settings, set by the app, and the report log. Reporting stays disabled until both the
 * app id and the channel id are set.
 */
public final class ReportManager {
    public static final String TAG = "ReportManager";

    public static String appId = "";
    public static String channelId = "";
    /** The gateway that show and click uploads are posted to. */
    public static String uploadUrl = "https://api.adgateway.example/ad/ad/space_upload/upload_user_data";

    /**
     * Example: appId "app1" with channelId "" gives true, and two non-empty ids give false;
     * TextUtils.isEmpty also counts null as empty.
     */
    public static boolean isReportDisabled() {
        return TextUtils.isEmpty(appId) || TextUtils.isEmpty(channelId);
    }

    public static void logSkippedReport(String version, String adSpaceId, String adType, String message) {
        log("skipped", version, adSpaceId, adType, message);
    }

    /** Logs the outcome of an upload. */
    public void logReport(String version, String adSpaceId, String adType, String outcome) {
        log("reported", version, adSpaceId, adType, outcome);
    }

    /**
     * Example line: "skipped version:2.1,adSpaceId:space9,adType:banner," followed by the message.
     */
    private static void log(String what, String version, String adSpaceId, String adType, String message) {
        Log.i(TAG, what + " version:" + version + ",adSpaceId:" + adSpaceId + ",adType:" + adType + "," + message);
    }
}
