/*
 * Computes an axis's data range and maximum range from the renderable series on its parent
 * surface. attachTo must run first: it resolves the axis and surface from the service container
 * and marks the ranges dirty. getDataRange rebuilds dataRange lazily by merging the X or Y ranges
 * of series bound to the axis; updateMaximumRange turns that into a padded, grown maximum range
 * for X axes, while Y axes use getWindowedYRange, which asks each series for its Y range given its
 * X axis's current coordinate calculator. When nothing defined results, coerceUndefinedRange falls
 * back to the axis's visible or default non-zero range.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.math.IMath;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public abstract class RangeCalculationHelper2DBase<T extends Comparable<T>> implements IAttachable {

    /**
     * Checks the id first with Objects.equals, so a null series id matches only a null axis id,
     * then visibility and update validity, stopping at the first failing test.
     */
    public static boolean isValidSeriesForYAxis(final IRenderableSeries renderableSeries, final String axisId) {
        return Objects.equals(renderableSeries.getYAxisId(), axisId) && renderableSeries.getIsVisible() && renderableSeries.isValidForUpdate();
    }

    /**
     * Same test against the series' X axis id; SeriesAxisIdPredicate reuses it for list searches.
     */
    public static boolean isValidSeriesForXAxis(final IRenderableSeries renderableSeries, final String axisId) {
        return Objects.equals(renderableSeries.getXAxisId(), axisId) && renderableSeries.getIsVisible() && renderableSeries.isValidForUpdate();
    }

    /**
     * Mutable ranges owned by this helper and returned by reference from getWindowedYRange and
     * getDataRange, so every recomputation overwrites what earlier callers hold.
     */
    public final IRange<T> maximumRange;
    public final IRange<T> dataRange;
    /**
     * Converts the doubles read from series ranges into the axis value type T.
     */
    public final IMath<T> math;

    /**
     * Service key for the first axis lookup in attachTo.
     */
    public final Class axisType = IAxis.class;
    // dirty flags may be read from a different thread than the one setting them
    public volatile boolean dataRangeDirty, yRangeDirty;
    /**
     * Set by attachTo and cleared by detach; updateMaximumRange copies the data range into an X
     * axis's maximum range only while this is true.
     */
    public boolean attached;

    /**
     * Resolved from the services on attach; the X and Y methods cast it to IAxis, so it must be
     * one.
     */
    public IAxisCore axis;
    public IIxveVioSurface parentSurface;

    public RangeCalculationHelper2DBase(final IRange<T> maximumRange, final IRange<T> dataRange, final IMath<T> math) {
        this.maximumRange = maximumRange;
        this.dataRange = dataRange;
        this.math = math;
    }

    /**
     * Passes growBy's min and max as fractions to range.growBy; both bounds are cast to Double, so
     * a growBy range with other bound types throws ClassCastException.
     */
    public void growBy(final IRange range, final IRange growBy) {
        range.growBy((Double) growBy.getMin(), (Double) growBy.getMax());
    }

    @Override
    public final boolean isAttached() {
        return this.attached;
    }

    /**
     * Marks both ranges dirty so the first getDataRange after attaching rebuilds instead of
     * returning an old result, and resolves the axis and surface the other methods read.
     */
    @Override
    public void attachTo(final IServiceContainer services) {
        this.axis = (IAxisCore) services.getService(this.axisType);
        this.attached = true;
        this.dataRangeDirty = true;
        this.yRangeDirty = true;
        this.axis = services.getService(IAxis.class);
        this.parentSurface = services.getService(IIxveVioSurface.class);
    }

    /**
     * Drops the axis and surface references; the dirty flags are left as they are, and attachTo
     * sets them again.
     */
    @Override
    public void detach() {
        this.axis = null;
        this.parentSurface = null;
        this.attached = false;
        this.axis = null;
    }

    /**
     * For an X axis, fills the given range from the data range with zero-length padding and
     * growBy; for a Y axis, calls getWindowedYRange, which writes this helper's own maximumRange
     * field. isUpdateForAutoRange forces the data range to be rebuilt even when it is not dirty.
     */
    public void updateMaximumRange(final IRange<T> maximumRange, final boolean isUpdateForAutoRange) {
        // If X axis just set max range to be datarange (Data X range)
        if (((IAxis) this.axis).isXAxis()) {
            maximumRange.setMinMaxDouble(Double.NaN, Double.NaN);
            // If not attached - set maximum range to be NaN
            if (this.attached) {
                // Set maximum range to data range
                maximumRange.set(this.getDataRange(isUpdateForAutoRange));

                // Grow the range if it's zero length
                if (maximumRange.getIsZero()) {
                    // Grow range by 1 percent to top, 1 percent to bottom
                    maximumRange.growBy(0.01, 0.01);
                }

                // Grow the max range by the axis growBy, if set
                final IRange<Double> growBy = this.axis.getGrowBy();
                // A null growBy leaves the range as the data range plus any zero-length padding.
                if (growBy != null) {
                    this.growBy(maximumRange, growBy);
                }

            }

            // Coerce undefined min/max in case maximum range is not set properly
            if (!maximumRange.getIsDefined()) {
                // Example: with no matching series the data range stays NaN, so the maximum range
                // becomes the axis's visible range, or its default non-zero range when that is
                // undefined.
                this.coerceUndefinedRange(maximumRange);
            }

        } else {
            // Get the y data range based on the axis viewport extents
            this.getWindowedYRange(null);
        }
    }

    /**
     * Uses the axis's visible range when it is non-null and defined, otherwise the axis's default
     * non-zero range, and copies only the double bounds into range. Example: a visible range of 0
     * to 10 turns an undefined maximum range into 0 to 10.
     */
    public void coerceUndefinedRange(final IRange<T> range) {
        final IRange<Double> defaultRange;

        final IRange<Double> currentRange = this.axis.getVisibleRange();
        if (currentRange == null || !currentRange.getIsDefined()) {
            defaultRange = this.axis.getDefaultNonZeroRange();
        } else {
            defaultRange = currentRange;
        }

        range.setMinMaxDouble(defaultRange.getMinAsDouble(), defaultRange.getMaxAsDouble());
    }

    /**
     * Builds dataRange from every series that passes isValidSeriesForXAxis: null or undefined
     * series ranges are skipped, the first defined one sets the bounds and each later one is
     * merged with union. getDataRange resets dataRange to NaN first, so the first qualifying
     * series never merges with stale bounds.
     */
    public void updateXDataRange(final RenderableSeriesCollection renderableSeries) {
        final String axisId = ((IAxis) this.axis).getAxisId();

        for (int i = 0, count = renderableSeries.size(); i < count; i++) {
            final IRenderableSeries rs = renderableSeries.get(i);

            if (isValidSeriesForXAxis(rs, axisId)) {
                final IRange xRange = rs.getXRange();
                if (xRange != null && xRange.getIsDefined()) {
                    final T min = this.math.fromDouble(xRange.getMinAsDouble());
                    final T max = this.math.fromDouble(xRange.getMaxAsDouble());
                    if (this.dataRange.getIsDefined()) {
                        this.dataRange.union(min, max);
                    } else {
                        this.dataRange.setMinMax(min, max);
                    }
                }
            }
        }
    }

    /**
     * Mirrors updateXDataRange for series bound to this Y axis, using each series' full Y range
     * rather than one limited to the X window.
     */
    public void updateYDataRange(final RenderableSeriesCollection renderableSeries) {
        final String axisId = ((IAxis) this.axis).getAxisId();

        for (int i = 0, count = renderableSeries.size(); i < count; i++) {
            final IRenderableSeries rs = renderableSeries.get(i);

            if (isValidSeriesForYAxis(rs, axisId)) {
                final IRange yRange = rs.getYRange();
                if (yRange != null && yRange.getIsDefined()) {
                    final T min = this.math.fromDouble(yRange.getMinAsDouble());
                    final T max = this.math.fromDouble(yRange.getMaxAsDouble());
                    if (this.dataRange.getIsDefined()) {
                        this.dataRange.union(min, max);
                    } else {
                        this.dataRange.setMinMax(min, max);
                    }
                }
            }
        }
    }

    /**
     * For each visible, valid series on this Y axis, takes the X coordinate calculator from
     * calcMap when the map holds the series' X axis id, else from the series' own X axis, else
     * from the surface's X axes by id. Results merge into maximumRange as in updateXDataRange,
     * then zero-length padding and growBy apply; an empty surface or no defined result falls back
     * to coerceUndefinedRange.
     */
    public IRange<T> getWindowedYRange(final Map<String, ICoordinateCalculator> calcMap) {

        // Set max range undefined
        this.maximumRange.setMinMaxDouble(Double.NaN, Double.NaN);

        // Only calculate when the parent surface has renderable series
        if (this.parentSurface != null && !TextAppearanceConfig.isNullOrEmpty(this.parentSurface.getRenderableSeries())) {
            final ArrayList<IRenderableSeries> renderableSeries = this.parentSurface.getRenderableSeries();

            ICoordinateCalculator coordinateCalculator;
            IRenderableSeries rs;
            String xAxisId;

            final IAxis asIAxis = (IAxis) this.axis;
            final String axisId = asIAxis.getAxisId();

            for (int i = 0, count = renderableSeries.size(); i < count; i++) {

                rs = renderableSeries.get(i);

                if (isValidSeriesForYAxis(rs, axisId)) {
                    coordinateCalculator = null;
                    xAxisId = rs.getXAxisId();

                    // containsKey is checked rather than the result of get, so an id mapped to
                    // null yields no calculator and the series is skipped.
                    if (calcMap != null && calcMap.containsKey(xAxisId)) {

                        coordinateCalculator = calcMap.get(xAxisId);

                    } else {

                        IAxisCore xAxis = rs.getXAxis();
                        if (xAxis == null) {
                            final String seriesXAxisId = rs.getXAxisId();
                            xAxis = this.parentSurface.getXAxes().getAxisById(seriesXAxisId);
                            // A series pointing at an X axis id the surface does not hold aborts
                            // the whole calculation with this exception.
                            if (xAxis == null) {
                                final String xAxisIdText = Objects.toString(seriesXAxisId);
                                throw new UnsupportedOperationException(
                                        String.format(
                                                "AxisCollection.getAxisById('%s') returned no axis with ID=%s. "
                                                        + "Please check you have added an axis with this Id to the AxisCollection",
                                                xAxisIdText,
                                                xAxisIdText
                                        )
                                );
                            }
                        }

                        coordinateCalculator = xAxis.getCurrentCoordinateCalculator();
                    }

                    // A null calculator, from the map or from the X axis, skips this series.
                    if (coordinateCalculator != null) {
                        final IRange<Double> yRange = rs.getYRange(coordinateCalculator, false);
                        if (yRange != null && yRange.getIsDefined()) {
                            final T min = this.math.fromDouble(yRange.getMinAsDouble());
                            final T max = this.math.fromDouble(yRange.getMaxAsDouble());
                            if (this.maximumRange.getIsDefined()) {
                                this.maximumRange.union(min, max);
                            } else {
                                this.maximumRange.setMinMax(min, max);
                            }
                        }
                    }
                }
            }

            // Grow range (padding) if the maximum range is at 0
            if (this.maximumRange.getIsZero()) {
                // Grow range by 1 percent to top, 1 percent to bottom
                this.maximumRange.growBy(0.01, 0.01);
            }

            // Applied after the zero-length padding, so growBy works on the padded range.
            final IRange<Double> growBy = ((IAxis) this.axis).getGrowBy();
            if (growBy != null) {
                this.growBy(this.maximumRange, growBy);
            }
        }

        // Coerce undefined min/max in case maximum range is not set properly
        if (!this.maximumRange.getIsDefined()) {
            this.coerceUndefinedRange(this.maximumRange);
        }

        // Return the maximum range
        return this.maximumRange;
    }

    /**
     * Returns the cached dataRange unless it is dirty or isUpdateForAutoRange forces a rebuild;
     * the rebuild resets it to NaN and fills it through updateXDataRange or updateYDataRange by
     * axis direction, so subclasses overriding those methods change what is cached here.
     */
    public final IRange getDataRange(final boolean isUpdateForAutoRange) {
        // Recalculate the data range only if it's dirty or the update is forced
        if (this.dataRangeDirty || isUpdateForAutoRange) {
            try {
                // Update max range
                this.dataRange.setMinMaxDouble(Double.NaN, Double.NaN);

                // Only do anything if the parent surface is set
                if (this.parentSurface != null && !TextAppearanceConfig.isNullOrEmpty(this.parentSurface.getRenderableSeries())) {

                    final RenderableSeriesCollection renderableSeries = this.parentSurface.getRenderableSeries();
                    if (((IAxis) this.axis).isXAxis()) {
                        this.updateXDataRange(renderableSeries);
                    } else {
                        this.updateYDataRange(renderableSeries);
                    }
                }
            } finally {
                // Cleared in finally, so a failed update still leaves the flag false while its
                // exception propagates; the next call rebuilds only if forced or marked dirty
                // again.
                this.dataRangeDirty = false;
            }
        }

        return this.dataRange;
    }
}
