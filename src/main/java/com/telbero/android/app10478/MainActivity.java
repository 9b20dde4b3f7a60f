/*
 * Hosts the React Native root component and decides tablet mode from a boolean resource plus the
 * screen size bucket. It stores that decision in the shared flag and locks orientation to match,
 * both in onCreate and on a configuration change. The splash dialog is shown after the React
 * activity is created, and hidden after it is destroyed.
 */
package com.telbero.android.app10478;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.react.ReactActivity;
import com.telbero.android.app10478.Modules.SplashScreenModule.SplashScreen;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    // Must match the name under which the JavaScript bundle registers its root component.
    return "ReactNativeEngage";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Both tests must hold. The masked screenLayout is a size bucket, so a normal phone (2) stays
    // below LARGE (3) and gets portrait even when the resource is true.
    if ( getResources().getBoolean(R.bool.isTabletApp) && (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
            >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
      SGApplicationInfosUtil.setIsTabletApp(true);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    else
    {
      SGApplicationInfosUtil.setIsTabletApp(false);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // The flag is set before this call and before show below, because the splash code reads it to
    // pick the tablet or phone layout.
    super.onCreate(savedInstanceState);

    SplashScreen.show(this);
  }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SplashScreen.hide(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeats the onCreate test so the flag and orientation follow the new configuration.
        if ( getResources().getBoolean(R.bool.isTabletApp) && (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            SGApplicationInfosUtil.setIsTabletApp(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else
        {
            SGApplicationInfosUtil.setIsTabletApp(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
