// Stand-in for the chart library's native core (IxveVioCoreNativeJNI), which can't be had; not the
// real one. It holds only the members the chart code calls. Its licence calls always refuse: no
// licence is valid and no feature is granted, so the licence checks stay in force.
package com.ixvevio.core.cpp;

public final class IxveVioCoreNativeJNI {

    private IxveVioCoreNativeJNI() {
    }

    public static String NativeCredentials_getLicenseFeatureNameAndroid2d() {
        return "Android2D";
    }

    public static String NativeCredentials_getLicenseFeatureNameAndroid3d() {
        return "Android3D";
    }

    /** Always 0: not licensed for any feature. */
    public static int NativeCredentials_hasFeature(String featureName) {
        return 0;
    }

    /** Accepts no key: always false (not licensed); nothing is kept. */
    public static boolean NativeCredentials_setRuntimeLicenseKey(String key) {
        return false;
    }

    /** Always false: not licensed. */
    public static boolean NativeCredentials_checkLicenseValid() {
        return false;
    }
}
