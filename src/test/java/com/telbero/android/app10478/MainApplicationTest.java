/*
 * Robolectric tests of MainApplication. Under lazy loading, the application is created on the
 * first RuntimeEnvironment.getApplication call. One test checks that the React host's instance
 * manager holds React Native's MainReactPackage plus the app's three module packages. The other
 * swaps in a recording WebView shadow and checks that the app called
 * setWebContentsDebuggingEnabled with false.
 */
package com.telbero.android.app10478;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.telbero.android.app10478.Modules.ClockModule.ClockModulePackage;
import com.telbero.android.app10478.Modules.PayPalRiskCheckModule.PayPalRiskCheckModulePackage;
import com.telbero.android.app10478.Modules.SplashScreenModule.SplashScreenModulePackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainApplicationTest {

    @Test
    public void reactHostHoldsTheAppsPackages() {
        // Test mode must be set before getApplication, because that first call runs the
        // application's onCreate.
        SoLoader.setInTestMode();
        ReactApplication application = (ReactApplication) RuntimeEnvironment.getApplication();

        List<Class<?>> packages = new ArrayList<>();
        // Classes are collected instead of instances, so the check compares package types.
        for (ReactPackage reactPackage : application.getReactNativeHost().getReactInstanceManager().getPackages()) {
            packages.add(reactPackage.getClass());
        }
        // containsAll lets other packages be present too, and the list's text serves as the
        // failure message, showing which classes were found.
        assertTrue(packages.toString(), packages.containsAll(Arrays.asList(MainReactPackage.class,
                SplashScreenModulePackage.class, PayPalRiskCheckModulePackage.class, ClockModulePackage.class)));
    }

    @Test
    @Config(shadows = MainApplicationTest.RecordingWebView.class)
    public void webContentsDebuggingIsOffInANonDebuggableBuild() {
        SoLoader.setInTestMode();
        // This call is made only to create the application and run its onCreate.
        RuntimeEnvironment.getApplication();

        // The field stays null if the setter was never called, so comparing with Boolean.FALSE
        // fails both when debugging is enabled and when it is never set.
        assertEquals(Boolean.FALSE, RecordingWebView.webContentsDebuggingEnabled);
    }

    /** Robolectric's WebView drops this setting; this shadow keeps it for the test above. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static because the shadowed setter is static; null means no call was recorded.
         */
        static Boolean webContentsDebuggingEnabled;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            webContentsDebuggingEnabled = enabled;
        }
    }
}
