/*
 * Pairs a minor and a major tick step of one comparable type, with value equality over both steps.
 * Equality requires exactly the AxisDelta class, not a subclass, and compares each field with
 * equals.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

public class AxisDelta<T extends Comparable<T>>
{
    public T minorDelta;
    public T majorDelta;

    public AxisDelta(T minorDelta, T majorDelta)
    {
        this.minorDelta = minorDelta;
        this.majorDelta = majorDelta;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null || AxisDelta.class != o.getClass())
        {
            return false;
        }

        AxisDelta that = (AxisDelta) o;

        // True only when both steps are equal. A null field throws NullPointerException here and
        // in hashCode, so both fields must be set.
        return !(!minorDelta.equals(that.minorDelta) || !majorDelta.equals(that.majorDelta));

    }


    @Override
    public int hashCode()
    {
        int result = minorDelta.hashCode();
        result = 31 * result + majorDelta.hashCode();
        
        return result;
    }
    

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("AxisDelta{");
        sb.append("minorDelta=").append(minorDelta);
        sb.append(", majorDelta=").append(majorDelta);
        sb.append('}');
        
        return sb.toString();
    }
}
