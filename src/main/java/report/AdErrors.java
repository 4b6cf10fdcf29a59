/*
 * Holds one shared fallback AdError, with code -1.
 */
package report;

import com.vivo.ad.model.AdError;

public final class AdErrors {
    /** Given when the SDK reports no error of its own. */
    public static final AdError DEFAULT = new AdError(-1, "unknown ad error");
}
