/*
 * Saves one text value per call under a key in a private SharedPreferences file, keeping only the
 * application context rather than an Activity; apply writes asynchronously.
 */
package com.jl.sdk.utils;

import android.content.Context;

/**
 * Writes text values into the named SharedPreferences file.
 */
public class Seference {
    private final Context context;

    public Seference(Context context) {
        this.context = context.getApplicationContext();
    }

    public void savePreferenceData(String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
