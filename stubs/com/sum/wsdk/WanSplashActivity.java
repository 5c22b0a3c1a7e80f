/*
 * Stand-in for the platform SDK's splash screen: a plain dark screen with one word, after which
 * onSplashStop() runs through the main looper.
 */
package com.sum.wsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public abstract class WanSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView splash = new TextView(this);
        splash.setText("Loading");
        splash.setTextColor(Color.WHITE);
        splash.setBackgroundColor(Color.rgb(32, 48, 96));
        splash.setGravity(Gravity.CENTER);
        setContentView(splash);
        new Handler(Looper.getMainLooper()).post(this::onSplashStop);
    }

    public abstract void onSplashStop();
}
