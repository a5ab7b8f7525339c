/*
 * Keeps one process-wide SharedPreferences handle, opened privately by init, and writes strings
 * through it; init must run first, since putString dereferences the static field.
 */
package com.renvavo.niceibo.Setting;

import android.content.Context;
import android.content.SharedPreferences;

import obfuse.NPStringFog;

public class Prefs {
    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply stores the value in memory at once and writes it to disk in the background.
        sharedPreferences.edit().putString(key, value).apply();
    }
}
