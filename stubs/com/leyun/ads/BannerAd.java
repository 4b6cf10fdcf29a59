// Stand-in for the leyun SDK's banner view.
package com.leyun.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAd extends FrameLayout {

    public BannerAd(Context context) {
        super(context);
    }
}
