/*
 * Integer smart property that calls a no-argument listener whenever a strong or weak set actually
 * changes the stored value.
 */
package com.ixvevio.core.framework;

public class NotifiableSmartPropertyInteger extends SmartPropertyInteger {

    public final IPropertyChangeListener listener;

    public NotifiableSmartPropertyInteger(IPropertyChangeListener listener, int value) {
        super(value);
        this.listener = listener;
    }

    @Override
    public void onPropertyChanged(int oldValue, int newValue) {
        listener.onPropertyChanged();
    }

}
