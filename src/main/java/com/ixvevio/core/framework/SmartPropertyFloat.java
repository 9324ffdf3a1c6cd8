/*
 * Float holder with an onPropertyChanged hook for subclasses and value-based equality and hashing;
 * it defines no setter, so callers assign value directly.
 */
package com.ixvevio.core.framework;

public class SmartPropertyFloat {
    public float value;

    public SmartPropertyFloat() {
    }

    public SmartPropertyFloat(float value) {
        this.value = value;
    }

    public void onPropertyChanged(float oldValue, float newValue) {
    }

    @Override
    public String toString() {
        return Float.toString(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SmartPropertyFloat that = (SmartPropertyFloat) o;

        return Float.compare(that.value, value) == 0;
    }

    @Override
    public int hashCode() {
        // Both +0.0f and -0.0f compare equal to +0.0f here, so both hash to 0; other values hash
        // by their bit pattern.
        return (value != +0.0f ? Float.floatToIntBits(value) : 0);
    }
}
