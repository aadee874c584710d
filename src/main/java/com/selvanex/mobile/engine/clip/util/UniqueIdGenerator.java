package com.selvanex.mobile.engine.clip.util;

import java.util.List;
import java.util.UUID;

/** IDs for clips and effects: the creation time in ms, "_", and a random part. */
public class UniqueIdGenerator {
    public static String generateUniqueId() {
        return System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8);
    }

    /** The creation time an ID carries; 0 for an ID of another form. */
    public static long getCreateTime(String uniqueId) {
        if (uniqueId == null) {
            return 0;
        }
        int sep = uniqueId.indexOf('_');
        try {
            return sep > 0 ? Long.parseLong(uniqueId.substring(0, sep)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String newUniqueId() {
        return generateUniqueId();
    }

    /** A new ID that is not in the given list. */
    public static String createUniqueId(List<String> existing) {
        String id = generateUniqueId();
        while (existing != null && existing.contains(id)) {
            id = generateUniqueId();
        }
        return id;
    }
}
