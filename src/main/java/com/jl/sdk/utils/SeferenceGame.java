package com.jl.sdk.utils;

import android.content.Context;

/**
 * Clears the game's SharedPreferences files, such as "gameuser" on logout, through the context of
 * the latest getInstance call.
 */
public class SeferenceGame {
    private static final SeferenceGame instance = new SeferenceGame();
    private Context context;

    public static synchronized SeferenceGame getInstance(Context context) {
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void clearPreferenceData(String file) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
