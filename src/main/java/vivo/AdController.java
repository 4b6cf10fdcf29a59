/*
 * Load state of one ad: an atomic loading flag, a loaded flag, any pending load and a listener
 * holder. The router test expects a load error to clear the first three before the listener hears.
 */
package vivo;

import java.util.concurrent.atomic.AtomicBoolean;

import listeners.ListenerHolder;

import util.Holder;

public final class AdController {
    public final AtomicBoolean loading = new AtomicBoolean();
    public boolean loaded;
    /** The load waiting to run, if any. */
    public final Holder pending = Holder.of(null);
    /** A ListenerHolder. */
    public final Object listenerHolder = new ListenerHolder();
    public String id;

    public AdController(String id) {
        this.id = id;
    }
}
