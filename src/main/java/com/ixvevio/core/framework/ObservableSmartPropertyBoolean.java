/*
 * Boolean smart property that forwards the old and new value to its own listener interface on each
 * real change. Since a change fires only when the values differ, the pair is always opposite, for
 * example false then true.
 */
package com.ixvevio.core.framework;

public class ObservableSmartPropertyBoolean extends SmartPropertyBoolean {

    public interface IPropertyChangeListener {
        void onPropertyChanged(boolean oldValue, boolean newValue);
    }

    public final IPropertyChangeListener listener;

    public ObservableSmartPropertyBoolean(IPropertyChangeListener listener) {
        super();
        this.listener = listener;
    }

    public ObservableSmartPropertyBoolean(IPropertyChangeListener listener, boolean value) {
        super(value);
        this.listener = listener;
    }

    @Override
    public void onPropertyChanged(boolean oldValue, boolean newValue) {
        listener.onPropertyChanged(oldValue, newValue);
    }

}
