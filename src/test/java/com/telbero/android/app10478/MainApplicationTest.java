package com.telbero.android.app10478;

import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainApplicationTest {

    @Test
    public void reactHostHoldsTheAppsPackages() {
        SoLoader.setInTestMode();
        ReactApplication application = (ReactApplication) RuntimeEnvironment.getApplication();

        List<Class<?>> packages = new ArrayList<>();
        for (ReactPackage reactPackage : application.getReactNativeHost().getReactInstanceManager().getPackages()) {
            packages.add(reactPackage.getClass());
        }
        assertTrue(packages.toString(), packages.containsAll(Arrays.asList(MainReactPackage.class,
                SplashScreenModulePackage.class, PayPalRiskCheckModulePackage.class, ClockModulePackage.class)));
    }
}
