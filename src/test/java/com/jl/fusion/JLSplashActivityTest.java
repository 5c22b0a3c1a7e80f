/*
 * Checks that once the main looper has run, the splash has started an intent with the action
 * jl.MAIN aimed at its own package and is finishing. GameExample relies on this intent to open its
 * game activity.
 */
package com.jl.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JLSplashActivityTest {
    @Test
    public void splashStartsOwnMainIntentAndFinishes() {
        JLSplashActivity splash = Robolectric.buildActivity(JLSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals("jl.MAIN", started.getAction());
        assertEquals(splash.getPackageName(), started.getPackage());
        assertTrue(splash.isFinishing());
    }
}
