package com.jl.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {
    /**
     * The application's meta-data JL_AGENT, the channel the game was published through, or ""
     * when the manifest names none.
     */
    public static String getAgent(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get("JL_AGENT") != null) {
                return String.valueOf(metaData.get("JL_AGENT"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
