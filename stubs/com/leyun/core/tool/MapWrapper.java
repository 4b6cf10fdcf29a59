// Stand-in for the leyun SDK's MapWrapper: the values of one event.
package com.leyun.core.tool;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapWrapper {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public MapWrapper put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Map<String, Object> getAll() {
        return values;
    }
}
