/*
 * Double smart property that calls a no-argument listener whenever setStrongValue stores a
 * different value, passing neither the old nor the new one.
 */
package com.ixvevio.core.framework;

public class NotifiableSmartPropertyDouble extends SmartPropertyDouble {

    public final IPropertyChangeListener listener;

    public NotifiableSmartPropertyDouble(IPropertyChangeListener listener, double value) {
        super(value);
        this.listener = listener;
    }

    @Override
    public void onPropertyChanged(double oldValue, double newValue) {
        listener.onPropertyChanged();
    }

}
