/*
 * Empty abstract base for numeric delta calculators.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

public abstract class NumericDeltaCalculatorBase
{
}
