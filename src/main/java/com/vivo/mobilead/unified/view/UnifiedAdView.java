/*
 * Android view that offers the AdViewApi ad operations by forwarding each call, with itself as the
 * first argument, to the matching static method of AdViewApi.Helper.
 */
package com.vivo.mobilead.unified.view;

import android.app.Activity;
import android.content.Context;
import callback.LoadCallback;
import com.vivo.mobilead.model.AdData;
import com.vivo.mobilead.unified.base.view.common.BaseAdView;
import preconditions.Checks;

public final class UnifiedAdView extends BaseAdView implements AdViewApi {

    public UnifiedAdView(Context context) {
        super(context);
        // The context check can only run after super, because Java requires the superclass
        // constructor call to come first.
        Checks.checkContext(context);
    }

    @Override
    public Object getExtra(int type) {
        return AdViewApi.Helper.getExtra(this, type);
    }

    @Override
    public void setExtra(int type, Object object) {
        AdViewApi.Helper.setExtra(this, type, object);
    }

    @Override
    public AdData getAd() {
        return AdViewApi.Helper.getAd(this);
    }

    @Override
    public void bindActivity(Activity activity) {
        AdViewApi.Helper.bindActivity(this, activity);
    }

    @Override
    public Object loadAd(Activity activity, long delay, LoadCallback callback) {
        // The delay and callback go through unchanged, and the helper's return value is handed
        // back as is.
        return AdViewApi.Helper.loadAd(this, activity, delay, callback);
    }

    @Override
    public void onActivityResume(Activity activity) {
        AdViewApi.Helper.onActivityResume(this, activity);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        AdViewApi.Helper.onActivityDestroy(this, activity);
    }
}
