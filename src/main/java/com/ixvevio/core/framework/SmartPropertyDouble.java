/*
 * Double holder whose setStrongValue stores a different value and calls the onPropertyChanged
 * hook; unlike the other smart properties it keeps no weak-update state.
 */
package com.ixvevio.core.framework;

public class SmartPropertyDouble {
    public double value;

    public SmartPropertyDouble() {
    }

    public SmartPropertyDouble(double value) {
        this.value = value;
    }

    public final void setStrongValue(double newValue) {
        try {
            // Primitive comparison: NaN replacing NaN counts as a change and fires the hook, while
            // 0.0 replacing -0.0 does not.
            if (value != newValue) {
                double oldValue = value;
                value = newValue;

                onPropertyChanged(oldValue, newValue);
            }
        } finally {

        }
    }

    public void onPropertyChanged(double oldValue, double newValue) {
    }

    @Override
    public String toString() {
        return Double.toString(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SmartPropertyDouble that = (SmartPropertyDouble) o;

        return Double.compare(that.value, value) == 0;
    }

    @Override
    public int hashCode() {
        // Folds 64 bits into 32 by XOR of the high and low halves; 1.0 has bits
        // 0x3FF0000000000000, giving 0x3FF00000.
        long temp = Double.doubleToLongBits(value);
        return (int) (temp ^ (temp >>> 32));
    }
}
