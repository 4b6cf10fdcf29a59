/*
 * Wraps an initially empty listener Holder; AdController keeps one.
 */
package listeners;

import util.Holder;

public final class ListenerHolder {
    public final Holder listener = Holder.of(null);
}
