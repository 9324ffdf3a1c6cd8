package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestPointProviderBase;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.NotifiableSmartPropertyDouble;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.math.IMath;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

/**
 * Column series. The x range is padded by the column width, and the y range is always stretched to
 * reach the zero line.
 */
public class FastColumnRenderableSeries extends XyRenderableSeriesBase
{
    public final SmartProperty<BrushStyle> fillBrushStyleProperty;
    public final SmartProperty<TextureMappingMode> fillBrushMappingModeProperty;
    public final SmartPropertyDouble dataPointWidthProperty;

    public FastColumnRenderableSeries(@NonNull ColumnRenderPassData columnRenderPassData, @NonNull IHitProvider hitTestProvider, @NonNull NearestPointProviderBase nearestPointProvider)
    {
        super(columnRenderPassData, hitTestProvider, nearestPointProvider);

        this.fillBrushStyleProperty = new NotifiableSmartProperty<BrushStyle>(invalidateElementCallback, new SolidBrushStyle(Color.WHITE));
        this.fillBrushMappingModeProperty = new NotifiableSmartProperty<TextureMappingMode>(invalidateElementCallback, TextureMappingMode.PerPrimitive);
        // Changing any of these three properties goes through invalidateElementCallback. The 0.4
        // default width feeds expandRangeByDataPointWidth in getXRange.
        this.dataPointWidthProperty = new NotifiableSmartPropertyDouble(invalidateElementCallback, 0.4);
    }

    // Widens the range so that it always contains the zero line
    public final void includeZeroLineInRange(@NonNull final IRange range) {
        final IMath math = range.getMath();
        // The zero line is stored as a double. It is converted through the range's own math so
        // that min and max compare values of the same type. For example, a range of 5..20 with a
        // zero line of 0 becomes 0..20, and a range of -10..-2 becomes -10..0.
        final Comparable zeroLineRangeCoord = (Comparable) math.fromDouble(zeroLineYProperty.value);
        range.setMinMax((Comparable) math.min(range.getMin(), zeroLineRangeCoord), (Comparable) math.max(range.getMax(), zeroLineRangeCoord));
    }

    @Override
    public int getSeriesColor()
    {
        final BrushStyle brushStyle = fillBrushStyleProperty.value;

        // A null fill brush falls back to white, the same colour as the constructor default.
        return brushStyle != null ? brushStyle.getColor() : Color.WHITE;
    }

    @Override
    public IRange getXRange()
    {
        final IRange range = super.getXRange();
        final int count = dataSeries.getCount();

        // This widens the range in place, using the point count and the column width.
        DrawingHelper.expandRangeByDataPointWidth(range, count, dataPointWidthProperty.value);

        return range;
    }

    @Override
    public IRange getYRange(@NonNull final ICoordinateCalculator xCoordinateCalculator, final boolean getPositiveRange)
    {
        final IRange range = dataSeries.getWindowedYRange(xCoordinateCalculator, getPositiveRange);

        // Without this, columns drawn from the zero line would be clipped when all the data sits
        // above or below it.
        includeZeroLineInRange(range);

        return range;
    }

    @Override
    public void updateCategoryXRangeInternal(@NonNull IRange dataSeriesXRange, @NonNull IDataSeries dataSeries)
    {
        // The widening below must run after the base call, which fills in the range being widened.
        // For example, indices 0..9 become -0.5..9.5.
        super.updateCategoryXRangeInternal(dataSeriesXRange, dataSeries);
        // Widen by half a column on each side
        dataSeriesXRange.setMinMaxDouble(  dataSeriesXRange.getMinAsDouble()-0.5,  dataSeriesXRange.getMaxAsDouble()+0.5);
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider)
    {
        fillBrushStyleProperty.setWeakValue(themeProvider.getDefaultColumnFillStyle());
        strokeStyleProperty.setWeakValue(themeProvider.getDefaultColumnLineStyle());
    }
}
