// Stand-in for the leyun SDK's user agreement activity.
package com.leyun.core.component;

import android.app.Activity;

public class AgreementAuthActivity extends Activity {

    /** Whether the activity may end the app now: it is not already finishing. */
    public static boolean a(AgreementAuthActivity activity) {
        return !activity.isFinishing();
    }
}
