// Stand-in for the vivo SDK's base ad view.
package com.vivo.mobilead.unified.base.view.common;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {

    public BaseAdView(Context context) {
        super(context);
    }
}
