/*
 * Concrete numeric delta calculator that adds nothing to its base.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

public class NumericDeltaCalculator extends NumericDeltaCalculatorBase 
{

}
