// Stand-in for the lynx host activity: keeps the last reward call's outcome.
package com.lynx.boot;

import android.app.Activity;

public class LynxActivity extends Activity {
    public Boolean rewarded;

    public static void a(LynxActivity activity, boolean rewarded) {
        activity.rewarded = rewarded;
    }
}
