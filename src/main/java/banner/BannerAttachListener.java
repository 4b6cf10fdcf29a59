/*
 * Reacts only to detach: when the banner view leaves its window, a CallbackRouter of kind 0 built
 * around this listener runs; attach does nothing.
 */
package banner;

import android.view.View;

import app.network.CallbackRouter;

public final class BannerAttachListener implements View.OnAttachStateChangeListener {
    public final BannerController controller;

    public BannerAttachListener(BannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        new CallbackRouter(this, 0).run();
    }
}
