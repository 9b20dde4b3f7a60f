/*
 * Holds the process-wide tablet flag, false until MainApplication or MainActivity sets it; the
 * splash code reads it.
 */
package com.telbero.android.app10478;

public class SGApplicationInfosUtil {
    private static boolean isTabletApp;

    public static boolean isIsTabletApp() {
        return isTabletApp;
    }

    public static void setIsTabletApp(boolean isTabletApp) {
        SGApplicationInfosUtil.isTabletApp = isTabletApp;
    }
}
