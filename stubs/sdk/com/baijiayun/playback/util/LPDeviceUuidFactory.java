/*
 * Stand-in for the maker's playback SDK: a random id for this installation, kept in SharedPreferences.
 */
package com.baijiayun.playback.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class LPDeviceUuidFactory {
    private static final LPDeviceUuidFactory INSTANCE = new LPDeviceUuidFactory();
    private UUID uuid;

    public static LPDeviceUuidFactory getInstance() {
        return INSTANCE;
    }

    public synchronized UUID getDeviceUuid(Context context) {
        if (uuid == null) {
            SharedPreferences prefs = context.getSharedPreferences("bjy_device_uuid", Context.MODE_PRIVATE);
            String stored = prefs.getString("uuid", null);
            uuid = stored != null ? UUID.fromString(stored) : UUID.randomUUID();
            if (stored == null) {
                prefs.edit().putString("uuid", uuid.toString()).apply();
            }
        }
        return uuid;
    }
}
