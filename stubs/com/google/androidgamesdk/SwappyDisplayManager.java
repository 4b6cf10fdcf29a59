// Stand-in for Android games frame pacing's display manager: the activity whose window it sets.
package com.google.androidgamesdk;

import android.app.Activity;

public class SwappyDisplayManager {
    public final Activity mActivity;

    public SwappyDisplayManager(Activity activity) {
        mActivity = activity;
    }
}
