/*
 * Boolean smart property that tells a no-argument listener whenever a strong or weak set actually
 * flips the value; nothing is passed, so the listener reads value itself.
 */
package com.ixvevio.core.framework;

public class NotifiableSmartPropertyBoolean extends SmartPropertyBoolean {

    public final IPropertyChangeListener listener;

    public NotifiableSmartPropertyBoolean(IPropertyChangeListener listener) {
        super();
        this.listener = listener;
    }

    public NotifiableSmartPropertyBoolean(IPropertyChangeListener listener, boolean value) {
        super(value);
        this.listener = listener;
    }

    @Override
    public void onPropertyChanged(boolean oldValue, boolean newValue) {
        listener.onPropertyChanged();
    }

}
