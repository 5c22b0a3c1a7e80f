/*
 * When the splash screen ends, starts the activity registered for the action jl.MAIN within this
 * app's own package and then closes the splash.
 */
package com.jl.fusion;

import android.content.Intent;

import com.sum.wsdk.WanSplashActivity;

public class JLSplashActivity extends WanSplashActivity {
    @Override
    public void onSplashStop() {
        Intent intent = new Intent();
        intent.setAction("jl.MAIN");
        intent.setPackage(getPackageName());
        startActivity(intent);
        finish();
    }
}
