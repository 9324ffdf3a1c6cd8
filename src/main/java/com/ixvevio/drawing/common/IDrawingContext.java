package com.ixvevio.drawing.common;

/**
 * One way of drawing a run of points (lines, a line strip, rectangles, a triangle strip).
 */
public interface IDrawingContext {
    void draw(IRenderContext2D renderContext, IPathColor pathColor, float[] points, int amountOfPoints, int offset);
}
