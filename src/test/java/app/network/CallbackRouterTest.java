/*
 * Exercises CallbackRouter, which is built from a target object and an int kind and implements
 * many callback interfaces. Each test picks a target and a kind, then calls one callback method
 * and checks its effect. The shared calls list records what listeners receive, in order, so whole
 * sequences are compared. Robolectric supplies the activities, dialogs, log, toasts and process
 * kills.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import agreement.AgreementAuthorizer;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import banner.BannerController;

import callback.AdListener;

import com.google.gson.Gson;
import com.leyun.ads.BannerAd;
import com.leyun.core.component.AgreementAuthActivity;
import com.leyun.core.net.RequestApiService;
import com.leyun.user.UserCenter;
import com.leyun.user.UserCenterManager;
import com.leyun.user.result.UserInfoData;
import com.leyun.vivoAdapter.usercenter.VivoUserCenter;
import com.lynx.boot.LynxActivity;
import com.lynx.boot.sdk.channel.LynxSdkChannel$7;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.c.p.d_2;
import com.vivo.mobilead.util.t0_2;

import event.AdEventListener;

import java.util.ArrayList;
import java.util.List;

import listeners.ListenerHolder;

import loading.AdState;
import loading.LoadController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import report.AdErrors;
import report.StateReporter;

import util.Holder;
import util.PendingTasks;

import vivo.AdController;
import vivo.NativeAdLoader;

import wrapper.CallbackAdWrapper;
import wrapper.EventAdWrapper;

@RunWith(RobolectricTestRunner.class)
public class CallbackRouterTest {
    final List<Object> calls = new ArrayList<>();

    /** Records each call with what it was given. */
    final AdListener adListener = new AdListener() {
        @Override
        public void onError(Object ad, AdError error) {
            calls.add(ad);
            calls.add(error);
        }

        @Override
        public void onClose(Object ad) {
            calls.add(ad);
        }
    };

    /**
     * Builds and shows a dialog so that a test can check whether a button callback dismissed it.
     */
    private AlertDialog shownDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        return dialog;
    }

    @Test
    public void bannerClickClicksTheView() {
        View view = new View(Robolectric.setupActivity(Activity.class));
        view.setOnClickListener(v -> calls.add(v));
        // The click listener adds the view itself, so a list holding just the view shows exactly
        // one click.
        new CallbackRouter(view, 0).OnBannerClick(3);
        assertEquals(List.of(view), calls);
    }

    @Test
    public void errorKindsGiveTheDefaultErrorWithTheSourceAd() {
        // Kind 0 is expected to call AdListener.onError with the wrapper's source ad, not the
        // wrapper, and with the shared default error.
        new CallbackRouter(new CallbackAdWrapper("ad0"), 0).accept(adListener);
        AdEventListener eventListener = (ad, error) -> calls.add(List.of(ad, error));
        // Kind 1 does the same for an AdEventListener; this lambda adds a pair, so the two calls
        // stay apart in the list.
        new CallbackRouter(new EventAdWrapper("ad1"), 1).accept(eventListener);
        assertEquals(List.of("ad0", AdErrors.DEFAULT, List.of("ad1", AdErrors.DEFAULT)), calls);
    }

    @Test
    public void pendingTaskRunsWhenReadyElseQueues() {
        PendingTasks pending = new PendingTasks();
        Runnable task = () -> calls.add("ran");
        // While ready is false the task is expected to be queued and not run.
        new CallbackRouter(task, 3).accept(pending);
        assertEquals(List.of(task), pending.tasks);
        assertTrue(calls.isEmpty());

        pending.ready = true;
        // Once ready is true the same task runs at once and the list keeps its one earlier entry,
        // so a task that runs is not also queued.
        new CallbackRouter(task, 3).accept(pending);
        assertEquals(List.of("ran"), calls);
        assertEquals(1, pending.tasks.size());
    }

    @Test
    public void closeResetsTheStateBeforeTheListenerHears() {
        AdState state = new AdState("s1");
        // Every field is set so the listener's snapshot can show that each one was reset.
        state.loading.set(true);
        state.loaded = true;
        state.ad = "ad";
        LoadController controller = new LoadController();
        ((Holder) controller.listener).value = new AdListener() {
            @Override
            public void onError(Object ad, AdError error) {
            }

            @Override
            public void onClose(Object ad) {
                // Takes a snapshot at the moment the listener is told; String.valueOf keeps a null
                // ad listable, because List.of rejects null.
                calls.add(List.of(ad, state.loading.get(), state.loaded, String.valueOf(state.ad)));
            }
        };
        new CallbackRouter(controller, 6).accept(state);
        // loading and loaded are false and ad is null by the time onClose runs, and the AdState
        // itself is passed as the ad.
        assertEquals(List.of(List.of(state, false, false, "null")), calls);
        // Kind 6 is also expected to log event 4 for id s1.
        assertTrue(ShadowLog.getLogsForTag(StateReporter.TAG).stream().anyMatch(log -> log.msg.startsWith("event:4,id:s1")));
    }

    @Test
    public void loadErrorClearsTheControllerBeforeTheListenerHears() {
        AdController controller = new AdController("c1");
        controller.loaded = true;
        controller.loading.set(true);
        controller.pending.value = "load";
        AdError error = new AdError(3, "no fill");
        ((ListenerHolder) controller.listenerHolder).listener.value = new AdListener() {
            @Override
            public void onError(Object ad, AdError adError) {
                // Takes a snapshot inside onError, as in the close test.
                calls.add(List.of(ad, adError, controller.loaded, controller.loading.get(), String.valueOf(controller.pending.value)));
            }

            @Override
            public void onClose(Object ad) {
            }
        };
        new CallbackRouter(error, 7).accept(controller);
        // The controller itself is the ad and the given error passes through, with loaded, loading
        // and pending cleared first; kind 7 also logs event 1.
        assertEquals(List.of(List.of(controller, error, false, false, "null")), calls);
        assertTrue(ShadowLog.getLogsForTag(StateReporter.TAG).stream().anyMatch(log -> log.msg.startsWith("event:1,id:c1")));
    }

    @Test
    public void applyMapsTheResponseThroughTheMapper() {
        NativeResponse response = new NativeResponse();
        // The mapper answers "mapped" only for the very response passed to apply, so the test also
        // shows that the same response reaches the mapper and the Holder's value is returned.
        NativeAdLoader loader = new NativeAdLoader(data -> Holder.of(data.response == response ? "mapped" : "other"));
        assertEquals("mapped", new CallbackRouter(loader, 0).apply(response));
    }

    @Test
    public void agreementButtonExitsWhenTheCheckPassesElseAsksToRetry() {
        AgreementAuthActivity activity = Robolectric.setupActivity(AgreementAuthActivity.class);
        AlertDialog dialog = shownDialog(activity);
        // On a live activity the click is expected to dismiss the dialog, finish the activity and
        // kill the process.
        new CallbackRouter(new AgreementAuthorizer(activity), 2).onClick(dialog, null);
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Clears the recorded kill so that the second click's check starts clean.
        ShadowProcess.clearKilledProcesses();

        // a finishing activity fails the check
        dialog = shownDialog(activity);
        new CallbackRouter(new AgreementAuthorizer(activity), 2).onClick(dialog, null);
        assertFalse(dialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // The failed check still dismisses the dialog, and it shows the retry toast instead of
        // killing the process.
        assertEquals("Please try again later !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void antiAddictionSettingsOrTheirDefaults() {
        // Each data field gets its own value from 10 to 14, so the field each kind reads is
        // visible.
        RequestApiService.AddictedSwitchResult result = (RequestApiService.AddictedSwitchResult) new Gson().fromJson(
                "{\"data\":{\"adShowNum\":10,\"chaNum\":11,\"downNum\":12,\"activeChaNum\":13,\"deferUp\":14}}",
                RequestApiService.AddictedSwitchResult.class);
        for (int kind = 0; kind <= 4; kind++) {
            // Kinds 0 to 4 each read one field; the null call checks the default used when there
            // is no result.
            new CallbackRouter((ResultCallback) calls::add, kind).call(result);
            new CallbackRouter((ResultCallback) calls::add, kind).call((Object) null);
        }
        // The values come in pairs, one per kind: adShowNum 10 or -1, chaNum 11 or 2, downNum 12
        // or -1, activeChaNum 13 or -1, deferUp 14 or -1.
        assertEquals(List.of(10, -1, 11, 2, 12, -1, 13, -1, 14, -1), calls);

        VivoUserCenter center = new VivoUserCenter();
        new CallbackRouter(center, 5).call(result);
        // Kind 5 is expected to store the whole result, the same object, on the user center.
        assertSame(result, center.switchResult);
    }

    @Test
    public void detachedBannerLosesItsViewsAndItsListenerIsTold() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        BannerAd banner = new BannerAd(activity);
        // A child view lets the test see that the detach removes the banner's views.
        banner.addView(new View(activity));
        BannerController controller = new BannerController(banner);
        // Set after construction; the detach path reaches the listener through the holder, so only
        // the value at detach time matters.
        controller.listener.value = adListener;
        root.addView(banner);

        // Removing the banner detaches it from the window, which runs BannerAttachListener and
        // then the router.
        root.removeView(banner);
        assertEquals(0, banner.getChildCount());
        // The listener gets onClose with the banner view itself.
        assertEquals(List.of(banner), calls);

        // the attach listener removed itself, so a second detach tells no one
        root.addView(banner);
        root.removeView(banner);
        assertEquals(1, calls.size());
    }

    @Test
    public void sdkForwardsReachTheirSdk() {
        t0_2 data = new t0_2();
        d_2 receiver = new d_2();
        new CallbackRouter(receiver, 0).a(data);
        // Each forward here is checked only by identity: the argument, or the router's target,
        // must arrive unchanged where the test reads it.
        assertSame(data, receiver.data);

        AlertDialog dialog = shownDialog(Robolectric.setupActivity(Activity.class));
        new CallbackRouter(new LynxSdkChannel$7(), 0).onClick(dialog, null);
        // The click is expected to dismiss the dialog.
        assertFalse(dialog.isShowing());

        LynxActivity lynx = new LynxActivity();
        new CallbackRouter(lynx, 0).call(true);
        // call(true) is expected to set rewarded to TRUE.
        assertEquals(Boolean.TRUE, lynx.rewarded);

        UserCenter.SkipListener skip = () -> { };
        // onSkip, and perform below, are expected to register the router's target as a static
        // listener on the user center.
        new CallbackRouter(skip, 0).onSkip();
        assertSame(skip, VivoUserCenter.skipListener);

        UserCenterManager manager = new UserCenterManager();
        UserInfoData info = new UserInfoData();
        new CallbackRouter(manager, 0).result(info);
        // result(info) is expected to hand the same user info object to the manager.
        assertSame(info, manager.userInfo);

        UserCenter.UserSignatureListener signature = new UserCenter.UserSignatureListener() { };
        new CallbackRouter(signature, 0).perform();
        assertSame(signature, VivoUserCenter.signatureListener);
    }
}
