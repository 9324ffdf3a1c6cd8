/*
 * Reference-typed smart property that passes both the previous and the new value to its listener
 * on each real change; the nested interface takes Object parameters, so receivers cast them.
 */
package com.ixvevio.core.framework;

public class ObservableSmartProperty<T> extends SmartProperty<T> {

    public interface IPropertyChangeListener {
        void onPropertyChanged(Object oldValue, Object newValue);
    }

    public final IPropertyChangeListener listener;

    public ObservableSmartProperty(IPropertyChangeListener listener, T value) {
        super(value);
        this.listener = listener;
    }

    @Override
    public void onPropertyChanged(T oldValue, T newValue) {
        listener.onPropertyChanged(oldValue, newValue);
    }

}
