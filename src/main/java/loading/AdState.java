/*
 * Mutable state of one ad. loading is atomic so it can be set across threads, while loaded, id and
 * ad are plain fields.
 */
package loading;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Load state of one ad; ad is what the last load gave.
 */
public final class AdState {
    public final AtomicBoolean loading = new AtomicBoolean();
    public boolean loaded;
    public String id;
    public Object ad;

    public AdState(String id) {
        this.id = id;
    }

    public void clear() {
        ad = null;
    }
}
