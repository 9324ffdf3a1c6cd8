/*
 * Loads the core native library at class initialization, caches the 2D feature name from native
 * code, and asks native code whether a named feature is present.
 */
package com.ixvevio.core.licensing;

import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;
import com.ixvevio.core.utility.NativeLibraryHelper;

public abstract class Credentials
{
    public final static String FEATURE_2D;

    static
    {
        NativeLibraryHelper.tryLoadLibrary("core");

        FEATURE_2D = IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameAndroid2d();
        IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameAndroid3d();
    }

    public final boolean hasFeature(String featureName)
    {
        final int hasFeature = IxveVioCoreNativeJNI.NativeCredentials_hasFeature(featureName);

        // Only the native results 32 and 2 count as having the feature.
        return hasFeature == 32 || hasFeature == 2;
    }
}
