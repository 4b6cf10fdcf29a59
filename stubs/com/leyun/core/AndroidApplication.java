// Stand-in for the leyun SDK's application holder: answers the running Application.
package com.leyun.core;

import android.app.ActivityThread;
import android.app.Application;

public final class AndroidApplication {

    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }
}
