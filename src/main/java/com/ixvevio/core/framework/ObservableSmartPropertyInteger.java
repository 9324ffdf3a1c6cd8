/*
 * Integer smart property that forwards old and new values to its listener on each real change,
 * such as 3 and 7 when setStrongValue(7) replaces 3; the nested interface shadows the
 * package-level IPropertyChangeListener.
 */
package com.ixvevio.core.framework;

public class ObservableSmartPropertyInteger extends SmartPropertyInteger {

    public interface IPropertyChangeListener {
        void onPropertyChanged(int oldValue, int newValue);
    }

    public final IPropertyChangeListener listener;

    public ObservableSmartPropertyInteger(IPropertyChangeListener listener) {
        super();
        this.listener = listener;
    }

    public ObservableSmartPropertyInteger(IPropertyChangeListener listener, int value) {
        super(value);
        this.listener = listener;
    }

    @Override
    public void onPropertyChanged(int oldValue, int newValue) {
        listener.onPropertyChanged(oldValue, newValue);
    }

}
