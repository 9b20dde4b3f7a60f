/*
 * Robolectric tests of how MainActivity starts on different screen sizes. On a default-size screen
 * it requests portrait and shows the phone splash layers. On an xlarge screen it requests
 * landscape and shows the tablet layers. A configuration change to xlarge also turns it landscape,
 * and each new activity gets its own splash dialog. setUp builds and resumes the activity before
 * each test, and tearDown destroys whatever activity the controller holds at the end.
 */
package com.telbero.android.app10478;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.ActivityInfo;

import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Native libraries cannot load on the JVM, so test mode must be on before the activity
        // starts.
        SoLoader.setInTestMode();
        // setup() runs create, start, postCreate, resume and visible, so the splash dialog is
        // already showing when each test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        // Destroys the activity from setUp, or the replacement that
        // nextActivityShowsASplashScreenOfItsOwn assigns to controller.
        controller.destroy();
    }

    @Test
    public void phoneIsPortraitWithThePhoneSplashScreen() {
        // Robolectric's default qualifiers give a phone-size screen, so the app does not count as
        // a tablet.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
        assertFalse(SGApplicationInfosUtil.isIsTabletApp());
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        // The phone splash layout is recognised by its two layer ids.
        assertNotNull(splash.findViewById(R.id.UnifiedLaunchScreenLayer1));
        assertNotNull(splash.findViewById(R.id.UnifiedLaunchScreenLayer2));
    }

    /**
     * The xlarge qualifier is applied before setUp runs, so the activity is created as a tablet
     * from the start.
     */
    @Test
    @Config(qualifiers = "xlarge")
    public void tabletIsLandscapeWithTheTabletSplashScreen() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        assertTrue(SGApplicationInfosUtil.isIsTabletApp());
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        // The tablet splash must not contain the phone layout's layer.
        assertNull(splash.findViewById(R.id.UnifiedLaunchScreenLayer1));
        // The tablet layer ids are resolved by name at runtime through getIdentifier, using the
        // activity's package.
        for (String layer : new String[] {"UnifiedLaunchScreenTabletLayer1", "UnifiedLaunchScreenTabletLayer2"}) {
            assertNotNull(splash.findViewById(controller.get().getResources()
                    .getIdentifier(layer, "id", controller.get().getPackageName())));
        }
    }

    @Test
    public void configurationChangeToALargeScreenTurnsLandscape() {
        // "+xlarge" adds to the current qualifiers instead of replacing them, and
        // configurationChange then delivers the new configuration to the running activity.
        RuntimeEnvironment.setQualifiers("+xlarge");
        controller.configurationChange();
        // After the change, the orientation request and the tablet flag are both recomputed.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        assertTrue(SGApplicationInfosUtil.isIsTabletApp());
    }

    @Test
    public void nextActivityShowsASplashScreenOfItsOwn() {
        // The first dialog is captured before destroying, so it can be compared with the dialog
        // the new activity makes.
        Dialog first = ShadowDialog.getLatestDialog();
        controller.destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog next = ShadowDialog.getLatestDialog();
        // The new activity must create its own dialog rather than reuse the earlier one.
        assertNotSame(first, next);
        assertTrue(next.isShowing());
    }
}
