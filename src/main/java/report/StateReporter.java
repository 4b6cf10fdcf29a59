/*
 * Writes ad state changes to the log as "event:N,id:ID,ad:AD" under its own tag.
 */
package report;

import android.util.Log;

public final class StateReporter {
    public static final String TAG = "StateReporter";

    /**
     * Logs a change in an ad's state: 1 is a load error, 4 a close.
     */
    public static void report(int event, Object ad, String id) {
        Log.i(TAG, "event:" + event + ",id:" + id + ",ad:" + ad);
    }
}
