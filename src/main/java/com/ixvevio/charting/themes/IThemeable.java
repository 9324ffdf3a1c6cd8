/*
 * Takes a theme provider and applies its settings to itself.
 */
package com.ixvevio.charting.themes;

public interface IThemeable {
    void applyThemeProvider(IThemeProvider themeProvider);
}
