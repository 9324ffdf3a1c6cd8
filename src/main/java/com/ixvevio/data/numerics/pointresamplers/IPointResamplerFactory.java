/*
 * Returns the resampler suited to a pair of x and y value types.
 */
package com.ixvevio.data.numerics.pointresamplers;

public interface IPointResamplerFactory {
    IPointResampler get(Class<?> xType, Class<?> yType);
}
