package app.util;

import java.util.UUID;

/**
 * Makes the device's unique id that the update request sends as "key_unique_id".
 */
public class IdGenerator {
    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
