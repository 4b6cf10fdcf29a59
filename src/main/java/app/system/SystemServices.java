/*
 * Static helpers that each wrap one Android framework call: permission checks through
 * Context.checkSelfPermission, creation of a StaticLayout builder, system service lookup by class,
 * and two property setters. Each returns the platform's result unchanged.
 */
package app.system;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class SystemServices {
    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1); the other check
     * methods return the same values for their own permissions.
     */
    public static int checkWifiStatePermission(Context context) {
        return context.checkSelfPermission(android.Manifest.permission.ACCESS_WIFI_STATE);
    }

    public static int checkNetworkStatePermission(Context context) {
        return context.checkSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE);
    }

    public static int checkFineLocationPermission(Context context) {
        return context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static int checkCoarseLocationPermission(Context context) {
        return context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static int checkPhoneStatePermission(Context context) {
        return context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * The layout always starts at index 0 of source and stops before end; for example end 5 lays
     * out the first five characters.
     */
    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence source, int end, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(source, 0, end, paint, width);
    }

    /**
     * Returns Object, so callers must cast the result to WindowManager; getDisplayManager works
     * the same way for DisplayManager.
     */
    public static Object getWindowManager(Activity activity) {
        return activity.getSystemService(WindowManager.class);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri mediaUri) {
        builder.setMediaUri(mediaUri);
    }

    /**
     * Only changes the params object; the window is unaffected until the params are applied, as
     * PreferredModeUpdater does.
     */
    public static void setPreferredDisplayModeId(WindowManager.LayoutParams params, int id) {
        params.preferredDisplayModeId = id;
    }

    public static int checkWriteSettingsPermission(Context context) {
        return context.checkSelfPermission(android.Manifest.permission.WRITE_SETTINGS);
    }

    public static Object getDisplayManager(Activity activity) {
        return activity.getSystemService(DisplayManager.class);
    }
}
