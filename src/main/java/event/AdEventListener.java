/*
 * Error-only listener for ads wrapped in EventAdWrapper; it gets the ad and the error.
 */
package event;

import com.vivo.ad.model.AdError;

public interface AdEventListener {

    void onError(Object ad, AdError error);
}
