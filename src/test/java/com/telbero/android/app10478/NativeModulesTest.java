/*
 * Tests the app's three native modules, created on the context built in setUp. module finds a
 * module by its getName among those that the application's React packages create. resolved drives
 * one call with a PromiseImpl and returns the resolved value, failing on rejection or when nothing
 * resolves before the call returns. The splash screen test needs a resumed MainActivity set as the
 * context's current activity; the clock and PayPal tests use no activity.
 */
package com.telbero.android.app10478;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;
import com.telbero.android.app10478.Modules.ClockModule.ClockModule;
import com.telbero.android.app10478.Modules.PayPalRiskCheckModule.PayPalRiskCheckModule;
import com.telbero.android.app10478.Modules.SplashScreenModule.SplashScreenModule;

import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** Calls each native module as JavaScript does: taken from the app's own packages, with a PromiseImpl. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NativeModulesTest {
    private ReactApplicationContext reactContext;

    @Before
    public void setUp() {
        SoLoader.setInTestMode();
        // A new context wrapping the application, separate from the one the host's instance
        // manager uses, so modules made here are fresh instances.
        reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    }

    @SuppressWarnings("unchecked")
    private <T extends NativeModule> T module(String name) {
        // Under lazy loading, this is where MainApplication gets created if no earlier call did
        // so.
        Application application = RuntimeEnvironment.getApplication();
        for (ReactPackage reactPackage :
                ((ReactApplication) application).getReactNativeHost().getReactInstanceManager().getPackages()) {
            // TurboReactPackage does not support createNativeModules, so those packages are
            // skipped here, including MainReactPackage.
            if (reactPackage instanceof TurboReactPackage) {
                continue;
            }
            // Each search builds new module instances on reactContext, and the first one whose
            // name matches wins.
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                if (module.getName().equals(name)) {
                    // The cast is unchecked: asking for the wrong type fails with
                    // ClassCastException where the caller assigns the result.
                    return (T) module;
                }
            }
        }
        // Reached only when no searched package makes a module with that name.
        throw new AssertionError("no native module " + name);
    }

    /** Calls the module as JavaScript does and returns the value its promise resolves. */
    private static Object resolved(Consumer<PromiseImpl> call) {
        // The one-element array lets the lambda store a value. The sentinel tells "resolved with
        // null" apart from "never resolved": hide resolves null, value[0] becomes null, and the
        // check below passes.
        Object[] value = {"not resolved"};
        // Resolve keeps the first argument; reject fails the test at once, reporting the first
        // rejection argument.
        call.accept(new PromiseImpl(args -> value[0] = args[0], args -> {
            throw new AssertionError("rejected: " + args[0]);
        }));
        // Resolution must happen during call.accept, so a module that resolved later on another
        // thread would fail here.
        assertFalse("not resolved".equals(value[0]));
        return value[0];
    }

    @Test
    public void splashScreenModuleHidesAndShowsTheSplashScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // onHostResume makes this activity the context's current activity, which the splash module
        // acts on.
        reactContext.onHostResume(controller.get());
        SplashScreenModule splashScreen = module("SplashScreenModule");
        // The activity shows its splash dialog on start, before the module is called.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // hide resolves with null and dismisses the dialog.
        assertNull(resolved(splashScreen::hide));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // show resolves with null, and the latest dialog is showing again.
        assertNull(resolved(splashScreen::show));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Destroyed here because this class has no tearDown.
        controller.destroy();
    }

    @Test
    public void clockModuleResolvesTheUnixTimeInSeconds() {
        ClockModule clock = module("ClockModule");
        // The clock resolves the time as a String of whole seconds, so it is parsed before
        // comparing.
        long time = Long.parseLong((String) resolved(clock::getTime));
        // One second of slack covers a second boundary: a reading taken at 41.999 s gives 41, and
        // one at 42.000 s gives 42, a difference of 1.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000L - time) <= 1);
    }

    @Test
    public void payPalRiskCheckModuleCollectsAndSubmitsThroughMagnes() {
        PayPalRiskCheckModule payPal = module("PayPalRiskCheckModule");
        // setup is called with true and resolves true, before collect and submit are tried.
        assertEquals(true, resolved(promise -> payPal.setup(true, promise)));

        // With a null app id, collect resolves a non-empty generated id; with a given id, the next
        // assertion expects that same id back.
        String clientMetadataId = (String) resolved(promise -> payPal.collect(null, promise));
        assertNotNull(clientMetadataId);
        assertFalse(clientMetadataId.isEmpty());
        assertEquals("app-id-1", resolved(promise -> payPal.collect("app-id-1", promise)));

        // submit follows the same rule: a generated non-empty id for null, and the given id echoed
        // back otherwise.
        String submittedId = (String) resolved(promise -> payPal.submit(null, promise));
        assertNotNull(submittedId);
        assertFalse(submittedId.isEmpty());
        assertEquals("app-id-2", resolved(promise -> payPal.submit("app-id-2", promise)));
    }
}
