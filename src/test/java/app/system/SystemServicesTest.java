/*
 * Robolectric tests for the app.system helpers. A LooperThread must run posted work on its own
 * thread, and PreferredModeUpdater must write its mode id into the activity window. The
 * SystemServices permission checks must return PackageManager's int codes rather than booleans.
 * The thin framework wrappers must build layouts, fetch window and display services, and set a
 * media URI on a builder.
 */
package app.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.WindowManager;

import com.google.androidgamesdk.SwappyDisplayManager;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemServicesTest {

    @Test
    public void looperThreadRunsPostedWorkOnItself() throws Exception {
        LooperThread thread = new LooperThread();
        thread.start();
        // The task records the thread it ran on in a one-slot queue, so the test thread can wait
        // for it.
        BlockingQueue<Thread> ranOn = new ArrayBlockingQueue<>(1);
        thread.handler.post(() -> ranOn.add(Thread.currentThread()));
        // poll waits at most ten seconds and gives null on timeout, so a task that never runs
        // fails the assertSame instead of hanging the test. Getting back the same Thread object
        // shows the work ran on the looper thread itself.
        assertSame(thread, ranOn.poll(10, TimeUnit.SECONDS));
        // Quitting the looper stops it taking further messages and lets its loop return once the
        // test is done.
        thread.handler.getLooper().quit();
    }

    @Test
    public void preferredModeIsSetOnTheActivityWindow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // run() is called directly on the test thread. The activity reaches the updater only
        // through the display manager, and the id 3 must land unchanged in preferredDisplayModeId.
        new PreferredModeUpdater(new SwappyDisplayManager(activity), 3).run();
        assertEquals(3, activity.getWindow().getAttributes().preferredDisplayModeId);
    }

    @Test
    public void permissionChecksGiveTheRawResult() {
        Application app = RuntimeEnvironment.getApplication();
        // Only these three permissions are granted, so coarse location must stay denied even
        // though fine location is granted, and network state and write settings are never granted
        // here.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;
        // The expected codes pair with the six checks in order: wifi state, network state, fine
        // location, coarse location, phone state and write settings. Comparing two lists reports
        // all six results in one failure message.
        assertEquals(List.of(granted, denied, granted, denied, granted, denied), List.of(
                SystemServices.checkWifiStatePermission(app), SystemServices.checkNetworkStatePermission(app),
                SystemServices.checkFineLocationPermission(app), SystemServices.checkCoarseLocationPermission(app),
                SystemServices.checkPhoneStatePermission(app), SystemServices.checkWriteSettingsPermission(app)));
    }

    @Test
    public void frameworkWrappers() {
        StaticLayout layout = SystemServices.obtainStaticLayoutBuilder("hello world", 5, new TextPaint(), 1000).build();
        // The last line ends at offset 5 of "hello world", so the layout covers only "hello" and
        // the 5 acts as the end of the text range.
        assertEquals(5, layout.getLineEnd(layout.getLineCount() - 1));

        Activity activity = Robolectric.setupActivity(Activity.class);
        // Both service lookups are checked only for their type, on a fully set-up activity.
        assertTrue(SystemServices.getWindowManager(activity) instanceof WindowManager);
        assertTrue(SystemServices.getDisplayManager(activity) instanceof DisplayManager);

        Uri uri = Uri.parse("content://media/1");
        MediaDescription.Builder builder = new MediaDescription.Builder().setMediaId("1");
        // A media id is set on the builder first, and the built description must return a URI
        // equal to the one passed in.
        SystemServices.setMediaUri(builder, uri);
        assertEquals(uri, builder.build().getMediaUri());
    }
}
