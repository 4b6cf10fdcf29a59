/*
 * Robolectric test of UnifiedAdView through its AdViewApi methods. It checks that extras are
 * stored by type and that the bound and resumed activities are kept apart. It also checks that an
 * ad loads only once the requested delay has passed on the main looper, and that the ad is cleared
 * when the bound activity is destroyed. State is read back through AdViewApi.Helper.of(view),
 * which keeps one Helper per view.
 */
package com.vivo.mobilead.unified.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.vivo.mobilead.model.AdData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnifiedAdViewTest {

    @Test
    public void viewKeepsExtrasBindsActivitiesAndLoadsAfterTheDelay() {
        Activity bound = Robolectric.setupActivity(Activity.class);
        Activity resumed = Robolectric.setupActivity(Activity.class);
        UnifiedAdView view = new UnifiedAdView(bound);
        view.setExtra(1, "one");
        assertEquals("one", view.getExtra(1));
        // Only type 1 was set, so type 2 must read as null rather than fail.
        assertNull(view.getExtra(2));

        view.bindActivity(bound);
        view.onActivityResume(resumed);
        // bindActivity and onActivityResume fill separate fields, so the second call must not
        // overwrite the first.
        assertSame(bound, AdViewApi.Helper.of(view).activity);
        assertSame(resumed, AdViewApi.Helper.of(view).resumed);

        List<AdData> loaded = new ArrayList<>();
        view.loadAd(bound, 1000, loaded::add);
        // idleFor advances the main looper's clock. At 999 ms of the 1000 ms delay the load has
        // not run yet, and the one remaining millisecond makes it fire exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(loaded.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, loaded.size());
        // getAd returns the very AdData object the callback received.
        assertSame(loaded.get(0), view.getAd());

        view.onActivityDestroy(bound);
        // Destroying the bound activity clears the stored ad, so getAd gives null again.
        assertNull(view.getAd());
    }

    @Test
    public void nullContextIsRefused() {
        // the stand-in BaseAdView, a FrameLayout, refuses it before Checks does
        assertThrows(RuntimeException.class, () -> new UnifiedAdView(null));
    }
}
