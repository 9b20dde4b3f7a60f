package com.telbero.android.app10478;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android starts it, with Robolectric as the host: MainApplication, then the launcher activity.
 * No Android native library loads on the JVM, so SoLoader runs in its test mode. Run: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class Launcher {

    @Test
    public void start() {
        // Must run before the activity is built, because starting the application loads native
        // libraries through SoLoader.
        SoLoader.setInTestMode();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs the work posted to the main looper, so the orientation and the splash dialog are
        // settled before printing.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Requested orientation: " + activity.getRequestedOrientation());
        // getLatestDialog gives null if no dialog was shown, and this line then throws.
        System.out.println("Splash screen showing: " + ShadowDialog.getLatestDialog().isShowing());
    }
}
