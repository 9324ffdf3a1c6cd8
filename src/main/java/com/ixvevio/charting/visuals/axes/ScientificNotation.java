/*
 * Ways of writing numbers: plain, scientific or exponential notation.
 */
package com.ixvevio.charting.visuals.axes;

public enum ScientificNotation {
    None, Scientific, Exponential
}
