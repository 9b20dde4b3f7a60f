/*
 * Sets up the React Native host with Hermes, the old architecture and developer support off. The
 * host registers the autolinked packages plus three local modules, and it drops the Facebook SDK
 * package when the manifest has no application id for it. onCreate loads native libraries and
 * enables WebView debugging only for debuggable builds. It also computes the tablet flag before
 * any activity starts.
 */
package com.telbero.android.app10478;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.webkit.WebView;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.telbero.android.app10478.Modules.ClockModule.ClockModulePackage;
import com.telbero.android.app10478.Modules.PayPalRiskCheckModule.PayPalRiskCheckModulePackage;
import com.telbero.android.app10478.Modules.SplashScreenModule.SplashScreenModulePackage;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost =
    new DefaultReactNativeHost(this) {
      @Override
      public boolean getUseDeveloperSupport() {
        // Returning false keeps the host from using the developer menu and dev server.
        return false;
      }

      @Override
      protected List<ReactPackage> getPackages() {
          // Packages that cannot be autolinked are added manually here.
          List<ReactPackage> packages = new PackageList(this).getPackages();
          packages.add(new SplashScreenModulePackage());
          packages.add(new PayPalRiskCheckModulePackage());
          packages.add(new ClockModulePackage());
          // Filtering runs last, so it sees both the autolinked and the local packages.
          return removeUnusedPackages(packages);
      }

        private List<ReactPackage> removeUnusedPackages(List<ReactPackage> packages) {
            // Leaves the list unchanged if the package lookup fails or the manifest meta-data
            // holds a value for the Facebook application id key. Otherwise it removes the package
            // whose class name matches the SDK package, so the host never instantiates it when no
            // id is configured.
            Context applicationContext = getApplication().getBaseContext();
            String metaDataApplicationId;
            try {
                ApplicationInfo app = applicationContext.getPackageManager().getApplicationInfo(getApplication().getPackageName(), PackageManager.GET_META_DATA);
                metaDataApplicationId = app.metaData.getString("com.facebook.sdk.ApplicationId");
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                return packages;
            }

            if (metaDataApplicationId != null)
                return packages;

            ReactPackage facebookSdkPackageItem = null;

            // The loop does not stop at a match, so if several entries match, the last one is the
            // one removed.
            for (ReactPackage item : packages) {
                if (item.getClass().getName().equals("com.facebook.reactnative.androidsdk.FBSDKPackage")) {
                    facebookSdkPackageItem = item;
                }
            }

            // If nothing matched, the argument is null, and by the List.remove contract only a
            // null element could be removed.
            packages.remove(facebookSdkPackageItem);
            return packages;
        }

      @Override
      protected String getJSMainModuleName() {
        // Names the bundle's entry module, here index.
        return "index";
      }

      @Override
      protected boolean isNewArchEnabled() {
        return false;
      }

      @Override
      protected Boolean isHermesEnabled() {
        return true;
      }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SoLoader has to be initialised before React Native loads its native libraries.
        SoLoader.init(this, /* native exopackage */ false);
        initializeFlipper(this, getReactNativeHost().getReactInstanceManager());

        // WebView remote debugging is on only when the FLAG_DEBUGGABLE bit is set in the
        // application flags.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Running at process start gives the flag a value before MainActivity evaluates it again.
        evalTabletApp();
    }

  /** Flipper is not initialized in this build. */
  private static void initializeFlipper(
      Context context, ReactInstanceManager reactInstanceManager) {
  }

    /**
     * Same tablet test as MainActivity, but it leaves orientation alone because no activity exists
     * here.
     */
    private void evalTabletApp() {
        if (getResources().getBoolean(R.bool.isTabletApp) && (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            SGApplicationInfosUtil.setIsTabletApp(true);
        } else {
            SGApplicationInfosUtil.setIsTabletApp(false);
        }
    }
}
