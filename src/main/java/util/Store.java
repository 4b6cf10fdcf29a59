package util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide values shared between callbacks.
 */
public final class Store {
    public static final ConcurrentHashMap values = new ConcurrentHashMap();
}
