// Stand-in for the vivo SDK's ad show listener.
package com.android.ads;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public interface AdShowListener {

    void onAdFailed(AdParams adParams, VivoAdError adError);

    void onAdClicked(AdParams adParams);

    void onAdShowed(AdParams adParams);
}
