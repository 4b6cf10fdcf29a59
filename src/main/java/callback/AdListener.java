/*
 * Listener an ad reports to: an error with its cause, or closing.
 */
package callback;

import com.vivo.ad.model.AdError;

public interface AdListener {

    void onError(Object ad, AdError error);

    void onClose(Object ad);
}
