/*
 * Bundles many unrelated callback interfaces into one class: each instance holds a target object
 * and a kind number, and the interface method that gets invoked, plus kind where a method switches
 * on it, decides what happens. Several methods only forward to a static method on the target's
 * class. accept handles ad error notification, queueing a runnable until a PendingTasks is ready,
 * and resetting load state after a failure. call(Object) pulls one numeric field out of an
 * AddictedSwitchResult, with a fallback value when the result is null.
 */
package app.network;

import ad.AdWrapper;

import agreement.AgreementAuthorizer;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import banner.BannerAttachListener;
import banner.BannerController;
import banner.BannerTask;

import callback.AdListener;

import com.leyun.core.component.AgreementAuthActivity;
import com.leyun.core.net.RequestApiService;
import com.leyun.user.UserCenter;
import com.leyun.user.UserCenterManager;
import com.leyun.user.result.UserInfoData;
import com.leyun.vivoAdapter.usercenter.VivoUserCenter;
import com.lynx.boot.LynxActivity;
import com.lynx.boot.sdk.LynxSdkBase;
import com.lynx.boot.sdk.channel.LynxSdkChannel$7;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.util.t0_2;
import com.youth.banner.listener.OnBannerListener;

import core.BaseController;

import dialog.DialogButtonListener;

import event.AdEventListener;

import function.Consumer;
import function.Function;
import function.Procedure;

import java.util.Map;

import listeners.ListenerHolder;

import loading.AdState;
import loading.LoadCallback;
import loading.LoadController;

import report.AdErrors;
import report.StateReporter;

import task.ErrorTask;
import task.ViewTask;

import util.Action;
import util.CheckedRunnable;
import util.Holder;
import util.PendingTasks;

import vivo.AdController;
import vivo.NativeAdData;
import vivo.NativeAdLoader;

import wrapper.CallbackAdWrapper;
import wrapper.EventAdWrapper;

/**
 * Shared callback implementation; the behaviour of each callback is selected by {@code kind}.
 */
public final class CallbackRouter implements ResultCallback,
        Consumer,
        DialogButtonListener,
        Action,
        UserCenter.UserInfoListener,
        CheckedRunnable,
        OnBannerListener,
        Function,
        UserCenter.SkipListener,
        Procedure,
        LynxSdkBase.RewardAdCall,
        com.vivo.mobilead.listener.b
{
    /**
     * The object each callback acts on. Its real type depends on the method and kind, and it is
     * cast without checks, so a wrong pairing fails with ClassCastException only when the callback
     * fires.
     */
    public final Object target;
    /**
     * Selects the branch in accept, onClick and call(Object); the other callback methods ignore
     * it.
     */
    public final int kind;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The target must be a View; it is wrapped in a Holder and ViewTask 16 runs on it when
     * present. The clicked position is not used.
     */
    @Override
    public void OnBannerClick(int position) {
        Holder holder = Holder.of((View) target);
        holder.ifPresent(new ViewTask(16));
    }

    /**
     * Passes the target as first argument and the data as second to the static IIIlliII on the
     * target's class.
     */
    @Override
    public void a(t0_2 data) {
        com.vivo.mobilead.unified.c.p.d_2.IIIlliII((com.vivo.mobilead.unified.c.p.d_2) target, data);
    }

    /**
     * Kinds 2 and 5, and any kind not listed, reach the default branch. Kinds 0 and 1 both report
     * AdErrors.DEFAULT for the wrapper's sourceAd and differ only in the listener type they cast o
     * to.
     */
    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0: {
                AdWrapper wrapper = (CallbackAdWrapper) target;
                ((AdListener) o).onError(wrapper.sourceAd, AdErrors.DEFAULT);
                return;
            }

            case 1: {
                AdWrapper wrapper = (EventAdWrapper) target;
                ((AdEventListener) o).onError(wrapper.sourceAd, AdErrors.DEFAULT);
                return;
            }

            // The runnable runs at once when the PendingTasks is ready; otherwise it is appended
            // to its task list, so queued runnables keep the order in which they arrived.
            case 3: {
                Runnable runnable = (Runnable) target;
                PendingTasks pendingTasks = (PendingTasks) o;
                if (pendingTasks.ready) {
                    runnable.run();
                } else {
                    pendingTasks.tasks.add(runnable);
                }
                return;
            }

            case 4: {
                com.vivo.mobilead.g.g.o(target);
                Map.Entry entry = (Map.Entry) o;
                throw null;
            }

            // Clears the loading flag, the loaded mark and the state's contents before the
            // listener is told through LoadCallback code 2, so the listener already sees a reset
            // state; StateReporter then gets code 4 with the state's id.
            case 6: {
                BaseController controller = (LoadController) target;
                AdState state = (AdState) o;
                // getClass only forces a NullPointerException here if the controller is null,
                // before any state is changed.
                controller.getClass();
                state.loading.set(false);
                state.loaded = false;
                state.clear();
                ((Holder) controller.listener).ifPresent(new LoadCallback(state, 2));
                StateReporter.report(4, state, state.id);
                return;
            }

            // Here target is the AdError and o the AdController. The controller is marked not
            // loaded, not loading and with no pending value, and only then is ErrorTask 5 passed
            // to its listener and code 1 reported with its id.
            default: {
                AdError adError = (AdError) target;
                AdController controller = (AdController) o;
                controller.loaded = false;
                controller.loading.set(false);
                controller.pending.value = null;
                ((ListenerHolder) controller.listenerHolder).listener.ifPresent(new ErrorTask(5, controller, adError));
                StateReporter.report(1, controller, controller.id);
                return;
            }
        }
    }

    /**
     * Wraps the native response in NativeAdData and maps it with the loader's mapper. The mapped
     * value must be a String; any other type throws ClassCastException at the cast.
     */
    @Override
    public Object apply(Object o) {
        NativeAdLoader loader = (NativeAdLoader) target;
        NativeResponse response = (NativeResponse) o;
        loader.getClass();

        NativeAdData data = new NativeAdData(response);
        Object value = loader.mapper.map(data).value;
        return (String) value;
    }

    /**
     * Kind 2 handles the agreement dialog; every other kind forwards the dialog and view to the
     * static d on the target's class.
     */
    @Override
    public void onClick(AlertDialog alertDialog, View view) {
        switch (kind) {
            case 2: {
                AgreementAuthorizer authorizer = (AgreementAuthorizer) target;
                authorizer.getClass();
                alertDialog.dismiss();

                AgreementAuthActivity activity = authorizer.activity;
                // Whatever AgreementAuthActivity.a returns decides the path: true finishes the
                // activity and ends the process, false keeps the app running and shows a short
                // toast. The dialog is dismissed in both cases.
                boolean flag = AgreementAuthActivity.a(activity);
                if (flag) {
                    activity.finish();
                    // Killing the current process id ends the whole app process, so nothing after
                    // this line runs.
                    int pid = android.os.Process.myPid();
                    android.os.Process.killProcess(pid);
                }
                else {
                    String str = "Please try again later !!";
                    Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
                }
                return;
            }

            default: {
                LynxSdkChannel$7.d((LynxSdkChannel$7) target, alertDialog, view);
                return;
            }
        }
    }

    /**
     * Forwards the flag to the static a on LynxActivity with the target activity.
     */
    @Override
    public void call(boolean value) {
        LynxActivity.a((LynxActivity) target, value);
    }

    @Override
    public void onSkip() {
        VivoUserCenter.c((UserCenter.SkipListener) target);
    }

    @Override
    public void result(UserInfoData userInfoData) {
        UserCenterManager.d((UserCenterManager) target, userInfoData);
    }

    /**
     * The attach listener is removed from the banner view before its children are cleared, so this
     * cleanup runs once per registration. BannerTask 4 then runs on the controller's listener if
     * one is present.
     */
    @Override
    public void run() {
        BannerAttachListener listener = (BannerAttachListener) target;
        BannerController ad = listener.controller;
        ad.adView.removeOnAttachStateChangeListener(listener);

        ad.adView.removeAllViews();
        BannerTask bannerTask = new BannerTask(ad, 4);
        ad.listener.ifPresent(bannerTask);
    }

    @Override
    public void perform() {
        VivoUserCenter.g((UserCenter.UserSignatureListener) target);
    }

    /**
     * Kinds 0 to 4 read one field from the value that AddictedSwitchResult.a returns and pass it
     * on, autoboxed because call takes an Object. Any other kind forwards the raw result to
     * VivoUserCenter.d.
     */
    @Override
    public void call(Object o) {
        switch (kind) {
            case 0: {
                ResultCallback callback = (ResultCallback) target;
                RequestApiService.AddictedSwitchResult result = (RequestApiService.AddictedSwitchResult) o;
                if (result != null) {
                    callback.call(RequestApiService.AddictedSwitchResult.a(result).adShowNum);
                    return;
                }
                // Null result fallback: kinds 0, 2, 3 and 4 send -1, while kind 1 sends 2, for
                // example call(null) with kind 1 gives callback.call(2).
                callback.call(-1);
                return;
            }

            case 1: {
                ResultCallback callback = (ResultCallback) target;
                RequestApiService.AddictedSwitchResult result = (RequestApiService.AddictedSwitchResult) o;
                if (result != null) {
                    callback.call(RequestApiService.AddictedSwitchResult.a(result).chaNum);
                    return;
                }

                callback.call(2);
                return;
            }

            case 2: {
                ResultCallback callback = (ResultCallback) target;
                RequestApiService.AddictedSwitchResult result = (RequestApiService.AddictedSwitchResult) o;
                if (result != null) {
                    callback.call(RequestApiService.AddictedSwitchResult.a(result).downNum);
                    return;
                }

                callback.call(-1);
                return;
            }

            case 3: {
                ResultCallback callback = (ResultCallback) target;
                RequestApiService.AddictedSwitchResult result = (RequestApiService.AddictedSwitchResult) o;
                if (result != null) {
                    callback.call(RequestApiService.AddictedSwitchResult.a(result).activeChaNum);
                    return;
                }

                callback.call(-1);
                return;
            }

            case 4: {
                ResultCallback callback = (ResultCallback) target;
                RequestApiService.AddictedSwitchResult result = (RequestApiService.AddictedSwitchResult) o;
                if (result != null) {
                    callback.call(RequestApiService.AddictedSwitchResult.a(result).deferUp);
                    return;
                }

                callback.call(-1);
                return;
            }

            default: {
                VivoUserCenter.d((VivoUserCenter) target, (RequestApiService.AddictedSwitchResult) o);
            }
        }
    }
}
