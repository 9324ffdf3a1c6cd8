/*
 * Draws series geometry from pixel coordinate arrays held in render pass data. The series in this
 * package call beginDraw, then one or more iterate methods, then endDraw. Each iterate method
 * takes an IDrawingContext that chooses the primitive, such as triangle strips, line strips or
 * lines, along with the pens or brushes used to colour it. Where a method has two colour
 * arguments, the series classes pass up and down styles; the open and close value arrays accompany
 * them.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPathColor;
import com.ixvevio.drawing.common.IRenderContext2D;

public interface ISeriesDrawingManager extends IDisposable {

    /**
     * Must precede any iterate call, with the render pass data of the series being drawn.
     */
    void beginDraw(@NonNull IRenderContext2D renderContext, @NonNull ISeriesRenderPassData renderPassData);

    void endDraw();

    /**
     * Draws a polyline through paired X and Y pixel coordinates.
     */
    void iterateLines(@NonNull IDrawingContext drawingContext, @NonNull IPathColor pen, @NonNull FloatValues xCoords,
                      @NonNull FloatValues yCoords, final boolean isDigitalLine, final boolean drawNAsZeros);

    /**
     * Fills the region between the polyline and the zeroLine pixel coordinate.
     */
    void iterateMountainArea(@NonNull IDrawingContext drawingContext, @NonNull IPathColor brush, @NonNull FloatValues xCoords,
                             @NonNull FloatValues yCoords, final boolean isDigitalLine, final boolean drawNAsZeros, final float zeroLine);

    /**
     * brush2 may be null. Two Y arrays are given for each X.
     */
    void iterateBandArea(@NonNull IDrawingContext drawingContext, @NonNull IPathColor brush, @Nullable IPathColor brush2,
                         @NonNull FloatValues xCoords, @NonNull FloatValues yCoords, @NonNull FloatValues y1Coords,
                         final boolean isDigitalLine, final boolean drawNAsZeros, final boolean isFillBetween);

    void iterateOhlc(@NonNull IDrawingContext drawingContext, @NonNull IPathColor pen, @NonNull IPathColor pen2,
                     @NonNull FloatValues xCoords, @NonNull FloatValues openCoords, @NonNull FloatValues highCoords,
                     @NonNull FloatValues lowCoords, @NonNull FloatValues closeCoords, @NonNull DoubleValues openValues,
                     @NonNull DoubleValues closeValues, float lineThicknessHalf);

    /**
     * Takes a separate context and pens for the wicks, in addition to the body context and pens.
     */
    void iterateCandlestisks(@NonNull IDrawingContext drawingContext, @NonNull IPathColor pen, @NonNull IPathColor pen2,
                             @NonNull IDrawingContext wickDrawingContext, @NonNull IPathColor wickPen, @NonNull IPathColor wickPen2,
                             @NonNull FloatValues xCoords, @NonNull FloatValues openCoords, @NonNull FloatValues highCoords,
                             @NonNull FloatValues lowCoords, @NonNull FloatValues closeCoords, @NonNull DoubleValues openValues,
                             @NonNull DoubleValues closeValues, float lineThicknessHalf);

    void iterateCandlesticksAsLines(@NonNull IDrawingContext drawingContext, @NonNull IPathColor pen, @NonNull IPathColor pen2,
                                    @NonNull FloatValues xCoords, @NonNull FloatValues openCoords, @NonNull FloatValues highLowCoords,
                                    @NonNull DoubleValues openValues, @NonNull DoubleValues closeValues) ;
}
