/*
 * Caches one ThemeColorProvider per theme resource id in a static map and hands it to themeables.
 * applyTheme builds and stores a provider the first time an id is used. getThemeProvider only
 * looks the id up and returns null for ids never applied.
 */
package com.ixvevio.charting.themes;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies themes to {@link IThemeable} objects, caching one theme provider per theme id
 */
public class ThemeManager {

    public static final Map<Integer, IThemeProvider> themeProviders = new HashMap<>();

    public static void applyTheme(final IThemeable themeable, final int resId, final Context context) {

        IThemeProvider themeProvider;

        // The context is used only on an id's first use; later calls reuse the provider built with
        // the first context's theme and display metrics.
        if (themeProviders.containsKey(resId)) {

            themeProvider = themeProviders.get(resId);

        } else {

            themeProvider = new ThemeColorProvider(context, resId);
            themeProviders.put(resId, themeProvider);
        }

        themeable.applyThemeProvider(themeProvider);
    }

    public static IThemeProvider getThemeProvider(final int resId) {

        return themeProviders.get(resId);
    }
}
