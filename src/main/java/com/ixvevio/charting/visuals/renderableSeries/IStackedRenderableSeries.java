package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.core.common.Size;

/**
 * A series drawn stacked on the series before it in its collection.
 */
public interface IStackedRenderableSeries extends IRenderableSeries {
    boolean hasValidRenderPassData();

    boolean isUpdateOfStackedRenderPassDataRequired(ICoordinateCalculator xCoordinateCalculator,
                                                    ICoordinateCalculator yCoordinateCalculator, Size viewportSize);
}
