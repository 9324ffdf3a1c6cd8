package com.ixvevio.core.utility;

import android.util.Log;

public final class NativeLibraryHelper {

    private NativeLibraryHelper() {
    }

    /**
     * Loads the named native library; returns false, logging why, when it can't be loaded.
     */
    public static boolean tryLoadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            Log.w("NativeLibraryHelper", "Native library " + name + " not loaded: " + e.getMessage());
            return false;
        }
    }
}
