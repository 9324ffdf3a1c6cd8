/*
 * Reference-typed smart property that reports each real value change to a no-argument listener,
 * dropping the old and new values; assignments equal by Objects.equals never reach it.
 */
package com.ixvevio.core.framework;

public class NotifiableSmartProperty<T> extends SmartProperty<T> {

    public final IPropertyChangeListener listener;

    public NotifiableSmartProperty(IPropertyChangeListener listener) {
        super();
        this.listener = listener;
    }

    public NotifiableSmartProperty(IPropertyChangeListener listener, T value) {
        super(value);
        this.listener = listener;
    }

    @Override
    public void onPropertyChanged(T oldValue, T newValue) {
        listener.onPropertyChanged();
    }

}
