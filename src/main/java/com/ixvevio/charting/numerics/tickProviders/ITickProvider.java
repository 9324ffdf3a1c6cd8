package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.numerics.IAxisProviderBase;

/**
 * Computes an axis's major and minor tick values.
 */
public interface ITickProvider extends IAxisProviderBase {
    AxisTicks getTicks();
}
