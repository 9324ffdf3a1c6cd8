/*
 * Adapter that answers every property-change notification by invalidating the wrapped element, so
 * any notifiable property can mark that element invalid.
 */
package com.ixvevio.core.framework;

public final class InvalidatableElementCallback implements IPropertyChangeListener {
    public final IInvalidatableElement element;

    public InvalidatableElementCallback(IInvalidatableElement element) {
        this.element = element;
    }

    @Override
    public void onPropertyChanged() {
        element.invalidateElement();
    }
}
