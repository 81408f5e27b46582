/*
 * Reads typed values from a JSONObject, substituting the default whenever the key is missing, has
 * the wrong type or the object is null.
 */
package com.solvatra.util;

import org.json.JSONObject;

public class _JSON {
    public static int getJSonInt(JSONObject json, String name, int def) {
        int x;
        try {
            x = json.getInt(name);
        } catch (Exception e) {
            x = def;
        }
        return x;
    }

    public static long getJSonLong(JSONObject json, String name, long def) {
        long x;
        try {
            x = json.getLong(name);
        } catch (Exception e) {
            x = def;
        }
        return x;
    }

    /**
     * Returns an empty object rather than null, so callers can chain further lookups.
     */
    public static JSONObject getJSonObj(JSONObject json, String name) {
        try {
            return json.getJSONObject(name);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static String getJSonStr(JSONObject json, String name, String def) {
        String x;
        try {
            // Only a found string is trimmed; the default comes back as given.
            x = json.getString(name).trim();
        } catch (Exception e) {
            x = def;
        }
        return x;
    }
}
