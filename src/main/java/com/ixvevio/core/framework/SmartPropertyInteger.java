/*
 * Integer version of SmartProperty's strong and weak setting: weak sets apply only while no strong
 * set has happened, and each real change passes the old and new value to onPropertyChanged.
 */
package com.ixvevio.core.framework;

public class SmartPropertyInteger {
    public int value;
    // cleared by the first strong set; weak sets are ignored afterwards
    public boolean weakUpdatesEnabled = true;

    public SmartPropertyInteger() {
    }

    public SmartPropertyInteger(int value) {
        this.value = value;
    }

    public final void setStrongValue(int newValue) {
        try {
            if (value != newValue) {
                int oldValue = value;
                value = newValue;

                onPropertyChanged(oldValue, newValue);
            }
        } finally {
            weakUpdatesEnabled = false;
        }
    }

    public final void setWeakValue(int newValue) {
        // Example: from 0, setWeakValue(4) stores 4 and notifies; after setStrongValue(9),
        // setWeakValue(4) leaves 9 untouched.
        if (weakUpdatesEnabled && value != newValue) {
            int oldValue = value;
            value = newValue;

            onPropertyChanged(oldValue, newValue);
        }
    }

    public void onPropertyChanged(int oldValue, int newValue) {
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SmartPropertyInteger that = (SmartPropertyInteger) o;

        return value == that.value;
    }

    @Override
    public int hashCode() {
        // The value itself serves as hash, matching equals.
        return value;
    }
}
