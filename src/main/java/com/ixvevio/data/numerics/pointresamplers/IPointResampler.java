package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;

/**
 * Picks the points of a series to draw from the range xPointRange: all of them, or, when reducing,
 * the extremes of each pixel column.
 */
public interface IPointResampler {
    void execute(Point2DSeries points, ISciList<?> xValues, ISciList<?> yValues, ResamplingMode mode,
                 IndexRange xPointRange, boolean isCategoryAxis, boolean isDataSortedAscending,
                 boolean isDataEvenlySpaced, int viewportDimension, double xMin, double xMax);
}
