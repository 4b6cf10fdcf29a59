/*
 * Base for ad controllers: each owns its own listener Holder, empty at start.
 */
package core;

import util.Holder;

public abstract class BaseController {
    /** A Holder of the ad's listener. */
    public final Object listener = Holder.of(null);
}
