/*
 * Manages one static, non-cancelable, full-screen dialog shown over an activity as a splash
 * screen. show and hide run their work on the UI thread under one lock. init builds the dialog
 * only once, and hide clears the reference so a later show rebuilds it. The layout, layer view ids
 * and drawable names all follow the tablet flag. Up to ten numbered image layers are decoded and
 * scaled after layout: layer 1 by fill and the rest by fit.
 */
package com.telbero.android.app10478.Modules.SplashScreenModule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.telbero.android.app10478.R;
import com.telbero.android.app10478.SGApplicationInfosUtil;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

@SuppressLint("StaticFieldLeak")
public class SplashScreen {
    /**
     * Guards gSplashDialog across the UI-thread tasks from show and hide and the posted image
     * scaling.
     */
    private static final Object gSplashScreenLock = new Object();
    private static Dialog gSplashDialog;
    private static int MAXIMUM_UNIFIED_LAUNCH_SCREEN_LAYERS = 10;
    /**
     * Held weakly so the static field does not keep the activity alive; hide falls back to it when
     * given null.
     */
    private static WeakReference<Activity> weakActivityReference;

    /** Shows splash screen based on the conditions. */
    public static void show(final Activity activity) {
        weakActivityReference = new WeakReference<Activity>(activity);
        // This check runs outside the lock on the caller's thread, so it only skips an obvious
        // repeat; the task below checks again.
        if (gSplashDialog != null && gSplashDialog.isShowing()) {
            return;
        }
        activity.runOnUiThread(
                () -> {
                    synchronized (gSplashScreenLock) {
                        // No dialog is built for an activity that is already finishing.
                        if (activity.isFinishing()) {
                            return;
                        }
                        // Creates the dialog only when none exists, so a repeated show reuses the
                        // existing one.
                        init(activity);

                        if (!gSplashDialog.isShowing()) {
                            gSplashDialog.show();
                        }
                    }
                });
    }

    /** Hides the splash screen. */
    public static void hide(Activity activity) {
        if (activity == null) {
            if (weakActivityReference == null) {
                return;
            }
            // A null argument comes from SplashScreenModule when no activity is current; the
            // activity recorded by the last show is used instead.
            activity = weakActivityReference.get();
        }

        if (activity == null || gSplashDialog == null) {
            return;
        }
        Activity finalActivity = activity;
        activity.runOnUiThread(
                () -> {
                    synchronized (gSplashScreenLock) {
                        // When the dialog is not showing, the method returns and the reference
                        // stays in place.
                        if (!gSplashDialog.isShowing()) {
                            return;
                        }

                        boolean isDestroyed = finalActivity.isDestroyed();

                        // Dismisses only while the activity is alive. The reference is cleared in
                        // every case that reaches here, so the next show runs init afresh.
                        if (!finalActivity.isFinishing() && !isDestroyed) {
                            gSplashDialog.dismiss();
                        }

                        gSplashDialog = null;
                    }
                });
    }

    /** Initializes the splash screen */
    private static void init(final Activity activity) {
        if (gSplashDialog != null) {
            return;
        }

        gSplashDialog = new Dialog(activity, R.style.SplashScreen_Fullscreen);
        gSplashDialog.setContentView(getUnifiedLaunchScreenLayout());
        // Not cancelable, so the back key does not close the splash.
        gSplashDialog.setCancelable(false);
        // Must come after setContentView, because the layer views are looked up inside the dialog.
        drawUnifiedLaunchScreenLayers(activity);
    }

    private static void drawUnifiedLaunchScreenLayers(Activity activity) {
        // Tries layers 1 through 10; a number with no drawable or no view is skipped.
        for (int i = 1; i <= MAXIMUM_UNIFIED_LAUNCH_SCREEN_LAYERS; i++) {
            drawUnifiedLaunchScreenLayerImage(activity, i);
        }
    }

    private static void drawUnifiedLaunchScreenLayerImage (Activity activity, int layerId) {
        // For a phone, layer 2 gives "@drawable/sg_unified_launch_screen_2". The type is part of
        // the name, so the type argument is null, and 0 comes back when no such drawable exists.
        String drawableResourceName = "@drawable/" + getUnifiedLaunchScreenImageName() + "_" + layerId;
        int drawableResourceId = activity.getBaseContext().getResources()
                .getIdentifier(drawableResourceName, null, activity.getBaseContext()
                        .getPackageName());

        if (drawableResourceId == 0) {
            return;
        }

        // The view id name pairs the layout's prefix with the layer number, for example
        // UnifiedLaunchScreenLayer2 for phone layer 2.
        ImageView imageView = gSplashDialog.findViewById(getResourceIdentifierForUnifiedLaunchScreen(layerId));

        if (imageView == null) {
            return;
        }

        // Posting defers the scaling to the view's queue, so it runs after layout has given the
        // view a width and height.
        imageView.post(() -> {
            if (layerId == 1) {
                scaleImageFill(imageView.getWidth(), imageView.getHeight(), drawableResourceId, imageView);
            } else {
                scaleImageFit(imageView.getWidth(), imageView.getHeight(), drawableResourceId, imageView);
            }
        });
    }

    private static int getResourceIdentifierForUnifiedLaunchScreen (int id) {
        String unifiedLaunchScreenLayersName = getUnifiedLaunchScreenLayersName(getUnifiedLaunchScreenLayout());
        return gSplashDialog.getContext().getResources()
                .getIdentifier(unifiedLaunchScreenLayersName + id, "id", gSplashDialog.getContext().getPackageName());
    }

    private static void scaleImageFit (int width, int height, int drawableResource, ImageView imageView) {
        BitmapFactory.Options options  = new BitmapFactory.Options();
        // Decodes at the resource's own pixel size, with no density scaling and no subsampling.
        options.inScaled = false;
        options.inSampleSize = 1;

        synchronized (gSplashScreenLock) {
            // hide may have cleared the dialog before this posted task runs; if so, nothing is
            // decoded.
            if (gSplashDialog == null) {
                return;
            }

            SoftReference<Bitmap> originalImage =
                    new SoftReference<>(BitmapFactory.decodeResource(gSplashDialog.getContext().getResources(), drawableResource,  options));
            int originalImageWidth = originalImage.get().getWidth();
            int originalImageHeight = originalImage.get().getHeight();
            // Trace: a 200x100 image in a 400x300 view is not taller than the view, so scale =
            // 300/100 = 3 and the result is 600x300. An image taller than the view is scaled by
            // the width ratio instead.
            float scale = (originalImageHeight > height) ? ((float) width / originalImageWidth) : ((float) height / originalImageHeight);
            SoftReference<Bitmap> scaledImage = new SoftReference<>(
                    Bitmap.createScaledBitmap(originalImage.get(), Math.round(originalImageWidth * scale), Math.round(originalImageHeight * scale), true)
            );
            imageView.setImageBitmap(scaledImage.get());
        }
    }

    private static void scaleImageFill (int width, int height, int drawableResource, ImageView imageView) {
        BitmapFactory.Options options  = new BitmapFactory.Options();
        options.inScaled = false;
        options.inSampleSize = 1;

        synchronized (gSplashScreenLock) {
            if (gSplashDialog == null) {
                return;
            }

            SoftReference<Bitmap> originalImage =
                    new SoftReference<>(BitmapFactory.decodeResource(gSplashDialog.getContext().getResources(), drawableResource, options));
            int originalImageWidth = originalImage.get().getWidth();
            int originalImageHeight = originalImage.get().getHeight();
            // Trace: a 2000x3000 image in a 1000x1000 view gives min(2, 3) = 2, so both sizes are
            // divided, giving 1000x1500. A factor of 1 or less multiplies the sizes instead.
            float scaleFactor = Math.min((float) originalImageWidth / width, (float) originalImageHeight / height);

            int newScaledBitmapWidth;
            int newScaledBitmapHeight;

            if (scaleFactor > 1) {
                newScaledBitmapWidth = Math.round(originalImageWidth / scaleFactor);
                newScaledBitmapHeight = Math.round(originalImageHeight / scaleFactor);
            } else {
                newScaledBitmapWidth = Math.round(originalImageWidth * scaleFactor);
                newScaledBitmapHeight = Math.round(originalImageHeight * scaleFactor);
            }

            SoftReference<Bitmap> scaledImage = new SoftReference<>(
                    Bitmap.createScaledBitmap(originalImage.get(), newScaledBitmapWidth, newScaledBitmapHeight, true)
            );

            imageView.setImageBitmap(scaledImage.get());
        }
    }

    private static  int getUnifiedLaunchScreenLayout () {
        // The layout, the id prefix and the image name must agree. All three read the same flag,
        // which must not change between init and the posted draws.
        return SGApplicationInfosUtil.isIsTabletApp() ? R.layout.unified_launch_screen_tablet : R.layout.unified_splash_screen;
    }

    private static String getUnifiedLaunchScreenLayersName (int screenId) {
        // Maps the chosen layout back to the view id prefix used for its layers.
        return screenId == R.layout.unified_launch_screen_tablet ? "UnifiedLaunchScreenTabletLayer" : "UnifiedLaunchScreenLayer";
    }

    private static  String getUnifiedLaunchScreenImageName () {
        return SGApplicationInfosUtil.isIsTabletApp() ? "sg_unified_launch_screen_tablet" : "sg_unified_launch_screen";
    }
}
