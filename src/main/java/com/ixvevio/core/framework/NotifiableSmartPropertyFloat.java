/*
 * Float smart property whose change hook calls a no-argument listener; the hook runs only when
 * some caller invokes onPropertyChanged.
 */
package com.ixvevio.core.framework;

public class NotifiableSmartPropertyFloat extends SmartPropertyFloat {

    public final IPropertyChangeListener listener;

    public NotifiableSmartPropertyFloat(IPropertyChangeListener listener, float value) {
        super(value);
        this.listener = listener;
    }

    @Override
    public void onPropertyChanged(float oldValue, float newValue) {
        listener.onPropertyChanged();
    }

}
