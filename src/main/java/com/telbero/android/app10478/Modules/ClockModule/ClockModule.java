/*
 * Exposes a React Native module named ClockModule whose single method resolves with the current
 * Unix time in whole seconds, as a string.
 */
package com.telbero.android.app10478.Modules.ClockModule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ClockModule extends ReactContextBaseJavaModule {

    public ClockModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getTime(Promise promise) {
        // Integer division drops the milliseconds: 12345678 ms resolves as "12345".
        promise.resolve(String.valueOf(System.currentTimeMillis() / 1000L));
    }

    @NonNull
    @Override
    public String getName() {
        return "ClockModule";
    }

}
