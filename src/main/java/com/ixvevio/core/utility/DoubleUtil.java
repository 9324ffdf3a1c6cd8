/*
 * Double helpers that use a fixed tolerance of 1e-15 for zero and divisibility tests and a
 * powers-of-ten table for decimal rounding.
 */
package com.ixvevio.core.utility;

public class DoubleUtil
{
    public static final double[] POWERS_OF_TEN =
    {
        1.0, 10.0, 100.0, 1000.0, 10000.0, 100000.0, 1000000.0, 10000000.0,
        100000000.0, 1000000000.0, 10000000000.0, 100000000000.0, 1000000000000.0, 10000000000000.0, 100000000000000.0, 1000000000000000.0
    };
    public static final double DBL_EPSILON = 1e-15;

    public static boolean isZero(double v)
    {
        return Math.abs(v) <= DBL_EPSILON;
    }
    
    public static double roundOff(double v, int digitCount, boolean useMathRound)
    {
        // digitCount must be 0 to 15 to index the table; with 1.25 and one digit, Math.round gives
        // 1.3 while rint, which rounds halves to even, gives 1.2.
        final double k = POWERS_OF_TEN[digitCount];
        return (useMathRound ? Math.round(v * k) : Math.rint(v * k)) / k;
    }

    public static boolean isDivisibleBy(double x, double y)
    {
        double roundOff = roundOff(x, 15, false);
        if (Math.abs(y) < DBL_EPSILON)
        {
            return false;
        }
        double a = Math.abs(roundOff / y);
        return (Math.abs(a - Math.round(a)) <= DBL_EPSILON * a);
    }
}
