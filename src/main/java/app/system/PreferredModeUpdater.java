/*
 * Runnable that sets a preferred display mode id on the activity window of the
 * SwappyDisplayManager. It reads the window attributes, sets preferredDisplayModeId through
 * SystemServices and applies the attributes back.
 */
package app.system;

import android.view.Window;
import android.view.WindowManager;

import com.google.androidgamesdk.SwappyDisplayManager;

public final class PreferredModeUpdater implements Runnable {
    public final SwappyDisplayManager manager;

    public final int modeId;

    public PreferredModeUpdater(SwappyDisplayManager manager, int modeId) {
        this.manager = manager;
        this.modeId = modeId;
    }

    @Override
    public final void run() {
        Window window = manager.mActivity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        SystemServices.setPreferredDisplayModeId(layoutParams, modeId);
        // The changed attributes take effect on the window only once they are passed back through
        // setAttributes.
        window.setAttributes(layoutParams);
    }
}
