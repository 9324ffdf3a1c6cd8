/*
 * Gives out the Android Context that views and resources need.
 */
package com.ixvevio.core.framework;

import android.content.Context;

public interface IContextProvider {
    Context getContext();
}
