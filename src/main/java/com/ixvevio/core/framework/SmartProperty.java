/*
 * Holds a value that tells strong sets from weak ones and announces real changes through an
 * overridable hook. Weak sets apply only until the first strong set and are ignored afterwards, so
 * a strongly set value cannot be replaced by a later weak one. Subclasses override
 * onPropertyChanged to react; equality and hashing follow the held value.
 */
package com.ixvevio.core.framework;

import java.util.Objects;

public class SmartProperty<T> {
    public T value;
    // cleared by the first strong set; weak sets are ignored afterwards
    public boolean weakUpdatesEnabled = true;

    public SmartProperty() {
    }

    public SmartProperty(T value) {
        this.value = value;
    }

    public final void setStrongValue(T newValue) {
        try {
            if (!Objects.equals(value, newValue)) {
                T oldValue = value;
                value = newValue;

                onPropertyChanged(oldValue, newValue);
            }
        } finally {
            // Runs even when the value is unchanged or the hook throws: weak set 5, then strong
            // set 5 with no notification, then weak set 7 is ignored and value stays 5.
            weakUpdatesEnabled = false;
        }
    }

    public final void setWeakValue(T newValue) {
        if (weakUpdatesEnabled && !Objects.equals(value, newValue)) {
            T oldValue = value;
            value = newValue;

            onPropertyChanged(oldValue, newValue);
        }
    }

    public void onPropertyChanged(T oldValue, T newValue) {
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SmartProperty<?> that = (SmartProperty<?>) o;

        return Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
