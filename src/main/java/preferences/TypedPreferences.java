/*
 * Wraps shared preferences with typed getters that pass the key and default straight through. An
 * object getter reads a stored JSON string and converts it with the JSON converter.
 */
package preferences;

import android.content.SharedPreferences;

import json.JsonConverter;

public final class TypedPreferences {
    private final SharedPreferences sharedPreferences;
    private final JsonConverter jsonConverter;

    public TypedPreferences(SharedPreferences sharedPreferences, JsonConverter jsonConverter) {
        this.sharedPreferences = sharedPreferences;
        this.jsonConverter = jsonConverter;
    }

    // Default-argument bridge: bit 2 of the mask means no default value was given.
    public static String getString$default(TypedPreferences preferences, String key, String defValue,
            int mask, Object marker) {
        // Bit 2 set, as in the call from getObject, drops the given default and uses null, so a
        // missing key yields null.
        return preferences.getString(key, (mask & 2) != 0 ? null : defValue);
    }

    public final boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public final int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public final Object getObject(String key, Class clazz) {
        String json = getString$default(this, key, null, 2, null);
        // A missing key returns null without calling the converter; what a malformed string does
        // depends on the converter.
        return json != null ? jsonConverter.fromJson(json, clazz) : null;
    }

    public final long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public final String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }
}
