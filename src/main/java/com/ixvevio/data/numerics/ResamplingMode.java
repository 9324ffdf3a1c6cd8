/*
 * Resampling modes that select the points kept per pixel column.
 */
package com.ixvevio.data.numerics;

public enum ResamplingMode {
    None, Min, Max, Auto
}
