/*
 * Told that a property changed, without saying which one.
 */
package com.ixvevio.core.framework;

public interface IPropertyChangeListener {
    void onPropertyChanged();
}
