/*
 * Exposes the splash screen to JavaScript as SplashScreenModule. show and hide act on the current
 * activity and resolve with null once the UI-thread work is handed off, not when the dialog has
 * actually appeared or gone.
 */
package com.telbero.android.app10478.Modules.SplashScreenModule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SplashScreenModule extends ReactContextBaseJavaModule {

    public SplashScreenModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void show(Promise promise) {
        // show needs a current activity to record and to post its UI work to.
        SplashScreen.show(getCurrentActivity());
        promise.resolve(null);
    }

    @ReactMethod
    public void hide(Promise promise) {
        // With no current activity, hide falls back to the activity recorded by the last show.
        SplashScreen.hide(getCurrentActivity());
        promise.resolve(null);
    }

    @NonNull
    @Override
    public String getName() {
        return "SplashScreenModule";
    }
}
