/*
 * Boolean counterpart of SmartProperty: weak sets take effect until the first strong set, after
 * which only strong sets change the value, and each real change calls onPropertyChanged with old
 * and new values.
 */
package com.ixvevio.core.framework;

public class SmartPropertyBoolean {
    public boolean value;
    // cleared by the first strong set; weak sets are ignored afterwards
    public boolean weakUpdatesEnabled = true;

    public SmartPropertyBoolean() {
    }

    public SmartPropertyBoolean(boolean value) {
        this.value = value;
    }

    public final void setStrongValue(boolean newValue) {
        try {
            if (value != newValue) {
                boolean oldValue = value;
                value = newValue;

                onPropertyChanged(oldValue, newValue);
            }
        } finally {
            // Cleared in finally, so a strong set matching the current value still locks out weak
            // sets, as does one whose hook throws.
            weakUpdatesEnabled = false;
        }
    }

    public final void setWeakValue(boolean newValue) {
        if (weakUpdatesEnabled && value != newValue) {
            boolean oldValue = value;
            value = newValue;

            onPropertyChanged(oldValue, newValue);
        }
    }

    public void onPropertyChanged(boolean oldValue, boolean newValue) {
    }

    @Override
    public String toString() {
        return Boolean.toString(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SmartPropertyBoolean that = (SmartPropertyBoolean) o;

        return value == that.value;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, consistent with equals comparing the raw values.
        return (value ? 1 : 0);
    }
}
