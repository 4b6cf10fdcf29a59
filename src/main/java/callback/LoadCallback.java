/*
 * Single-method callback; implementers get the AdData from a finished load.
 */
package callback;

import com.vivo.mobilead.model.AdData;

/**
 * Told when an ad view's load has given its ad.
 */
public interface LoadCallback {

    void onAdLoaded(AdData ad);
}
