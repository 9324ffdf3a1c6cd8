// Stand-in for Firebase Performance (not served), not the real library: keeps the values set in
// memory.
package com.google.firebase.perf.config;

import java.util.HashMap;
import java.util.Map;

public class DeviceCacheManager {
    private final Map<String, Long> values = new HashMap<>();

    public synchronized boolean setValue(String key, long value) {
        if (key == null) {
            return false;
        }
        values.put(key, value);
        return true;
    }
}
