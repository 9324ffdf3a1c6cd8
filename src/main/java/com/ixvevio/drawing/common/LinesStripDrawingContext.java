/*
 * Forwards point data to drawLinesStrip; the pen must be an IPen2D, or the cast throws
 * ClassCastException.
 */
package com.ixvevio.drawing.common;

public final class LinesStripDrawingContext implements IDrawingContext
{
    @Override
    public void draw(IRenderContext2D renderContext, IPathColor pen, float[] points, int amountOfPoints, int offset)
    {
        renderContext.drawLinesStrip(points, amountOfPoints, offset, (IPen2D) pen);
    }
}
