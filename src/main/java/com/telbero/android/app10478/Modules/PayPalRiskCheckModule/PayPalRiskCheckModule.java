/*
 * Bridges the Magnes SDK singleton to JavaScript. setup chooses the sandbox or live environment
 * for the singleton that collect and submit use. collect calls collect and submit calls
 * collectAndSubmit, and both resolve with the result's client metadata id. Every method resolves
 * directly with a value, and none ever rejects.
 */
package com.telbero.android.app10478.Modules.PayPalRiskCheckModule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;

import lib.android.paypal.com.magnessdk.Environment;
import lib.android.paypal.com.magnessdk.MagnesResult;
import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;

public class PayPalRiskCheckModule extends ReactContextBaseJavaModule {
    /**
     * Because the field is static, the context of the most recently constructed instance is the
     * one every call passes to the SDK.
     */
    private static ReactApplicationContext reactContext;

    public PayPalRiskCheckModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
        PayPalRiskCheckModule.reactContext = reactContext;
    }

    @ReactMethod
    public void setup(Boolean isSandbox, Promise promise) {
        // Selects SANDBOX when isSandbox is true and LIVE otherwise, then hands the settings to
        // the shared singleton.
        MagnesSettings magnesSettings = new MagnesSettings.Builder(reactContext).setMagnesEnvironment(isSandbox ? Environment.SANDBOX : Environment.LIVE).build();
        MagnesSDK.getInstance().setUp(magnesSettings);
        promise.resolve(true);
    }

    @ReactMethod
    public void collect(String payPalAppId, Promise promise) {
        // A null id from JavaScript selects the overload without an app id. Otherwise the id is
        // passed with an empty map of extra parameters.
        if (payPalAppId == null) {
            MagnesResult magnesResult = MagnesSDK.getInstance().collect(reactContext);
            promise.resolve(magnesResult.getPaypalClientMetaDataId());
        }
        else {
            MagnesResult magnesResult = MagnesSDK.getInstance().collect(reactContext, payPalAppId, new HashMap<String, String>());
            promise.resolve(magnesResult.getPaypalClientMetaDataId());
        }
    }

    @ReactMethod
    public void submit(String payPalAppId, Promise promise) {
        // Branches the same way as collect, but calls collectAndSubmit.
        if (payPalAppId == null) {
            MagnesResult magnesResult = MagnesSDK.getInstance().collectAndSubmit(reactContext);
            promise.resolve(magnesResult.getPaypalClientMetaDataId());
        }
        else {
            MagnesResult magnesResult = MagnesSDK.getInstance().collectAndSubmit(reactContext, payPalAppId, new HashMap<String, String>());
            promise.resolve(magnesResult.getPaypalClientMetaDataId());
        }
    }

    @NonNull
    @Override
    public String getName() {
        return "PayPalRiskCheckModule";
    }
}
