package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of packages that React Native's autolinking writes in a Gradle build. No autolinked library is in this
 * repository, so it holds React Native's own MainReactPackage.
 */
public class PackageList {

    /**
     * The host argument is not read.
     */
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    /**
     * Each call builds a new list that holds only MainReactPackage.
     */
    public List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new MainReactPackage());
        return packages;
    }
}
