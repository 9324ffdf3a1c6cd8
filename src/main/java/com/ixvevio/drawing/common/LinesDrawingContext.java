/*
 * Draws point data as line segments by forwarding to drawLines; the pen must be an IPen2D, or the
 * cast throws ClassCastException.
 */
package com.ixvevio.drawing.common;

public final class LinesDrawingContext implements IDrawingContext
{
    @Override
    public void draw(IRenderContext2D renderContext, IPathColor pen, float[] points, int amountOfPoints, int offset)
    {
        renderContext.drawLines(points, amountOfPoints, offset, (IPen2D) pen);
    }
}
