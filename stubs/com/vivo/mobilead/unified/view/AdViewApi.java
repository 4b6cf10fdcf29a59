// Stand-in for the vivo SDK's ad view API: Helper keeps each view's extras, activity and ad, and
// loads a plain AdData after the delay on the main looper.
package com.vivo.mobilead.unified.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import callback.LoadCallback;

import com.vivo.mobilead.model.AdData;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public interface AdViewApi {

    Object getExtra(int type);

    void setExtra(int type, Object object);

    AdData getAd();

    void bindActivity(Activity activity);

    Object loadAd(Activity activity, long delay, LoadCallback callback);

    void onActivityResume(Activity activity);

    void onActivityDestroy(Activity activity);

    final class Helper {
        private static final Map<AdViewApi, Helper> HELPERS = new WeakHashMap<>();
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        public final Map<Integer, Object> extras = new HashMap<>();
        public Activity activity;
        public Activity resumed;
        public AdData ad;
        private Runnable pendingLoad;

        public static synchronized Helper of(AdViewApi view) {
            return HELPERS.computeIfAbsent(view, key -> new Helper());
        }

        public static Object getExtra(AdViewApi view, int type) {
            return of(view).extras.get(type);
        }

        public static void setExtra(AdViewApi view, int type, Object object) {
            of(view).extras.put(type, object);
        }

        public static AdData getAd(AdViewApi view) {
            return of(view).ad;
        }

        public static void bindActivity(AdViewApi view, Activity activity) {
            of(view).activity = activity;
        }

        /** Posts the load; the returned task is the pending load. */
        public static Object loadAd(AdViewApi view, Activity activity, long delay, LoadCallback callback) {
            Helper helper = of(view);
            helper.pendingLoad = () -> {
                helper.ad = new AdData();
                callback.onAdLoaded(helper.ad);
            };
            MAIN.postDelayed(helper.pendingLoad, delay);
            return helper.pendingLoad;
        }

        public static void onActivityResume(AdViewApi view, Activity activity) {
            of(view).resumed = activity;
        }

        /** Drops the pending load and the ad. */
        public static void onActivityDestroy(AdViewApi view, Activity activity) {
            Helper helper = of(view);
            if (helper.pendingLoad != null) {
                MAIN.removeCallbacks(helper.pendingLoad);
            }
            helper.activity = null;
            helper.resumed = null;
            helper.ad = null;
        }
    }
}
