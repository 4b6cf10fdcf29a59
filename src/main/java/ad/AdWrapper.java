/*
 * Base for ad wrappers; holds the SDK's ad object, which subclasses pass up unchanged.
 */
package ad;

/**
 * Wraps the ad object that the SDK handed out, so its listeners can be told about it.
 */
public abstract class AdWrapper {
    public final Object sourceAd;

    protected AdWrapper(Object sourceAd) {
        this.sourceAd = sourceAd;
    }
}
