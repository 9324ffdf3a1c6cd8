/*
 * Range helper for a category X axis: the data range is taken from a single series' category X
 * range instead of a union over all series. Both ranges start as empty DoubleRange instances with
 * double math. Y-range requests always throw InvalidParameterException, and so does an X update
 * when the attached axis is not an X axis.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.math.GenericMathFactory;

import java.security.InvalidParameterException;
import java.util.Map;

public class CategoryRangeCalculationHelper extends RangeCalculationHelper2DBase<Double>{
    public CategoryRangeCalculationHelper() {
        super(new DoubleRange(), new DoubleRange(), GenericMathFactory.DOUBLE_MATH);
    }

    @Override
    public void updateXDataRange(final RenderableSeriesCollection renderableSeries) {
        // The inherited field is typed IAxisCore; isXAxis needs the IAxis that attachTo fetched.
        final IAxis axis = (IAxis) this.axis;
        if(!axis.isXAxis()) throw new InvalidParameterException("CategoryDateAxis is only valid as an X-Axis");

        // Reset to NaN so that, when no series matches, the range is left unset instead of keeping
        // the previous result.
        this.dataRange.setMinMaxDouble(Double.NaN, Double.NaN);

        final String axisId = axis.getAxisId();

        // Picks the first series in the surface's list that is bound to this X axis id, visible
        // and valid for update; no range sizes are compared.
        final IRenderableSeries seriesWithLargestXRange = TextAppearanceConfig.firstOrDefault(this.parentSurface.getRenderableSeries(), new SeriesAxisIdPredicate(axisId));

        if(seriesWithLargestXRange != null) {
            // dataRange is handed to the series to receive its category X range.
            seriesWithLargestXRange.getCategoryXRange(this.dataRange);
        }
    }

    @Override
    public void updateYDataRange(final RenderableSeriesCollection renderableSeries) {
        throw new InvalidParameterException("CategoryDateAxis is only valid as an X-Axis");
    }

    @Override
    public IRange<Double> getWindowedYRange(final Map<String, ICoordinateCalculator> empty) {
        throw new InvalidParameterException("CategoryDateAxis is only valid as an X-Axis");
    }
}
