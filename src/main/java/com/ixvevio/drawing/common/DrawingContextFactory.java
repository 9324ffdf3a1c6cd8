package com.ixvevio.drawing.common;

/**
 * The shared drawing contexts, one per way of drawing a run of points.
 */
public final class DrawingContextFactory {

    private DrawingContextFactory() {
    }

    public static final IDrawingContext LINES_DRAWING_CONTEXT = new LinesDrawingContext();

    public static final IDrawingContext LINES_STRIP_DRAWING_CONTEXT = new LinesStripDrawingContext();

    /** Fills the rectangles the points give, four values each; needs an IBrush2D. */
    public static final IDrawingContext FILL_RECTS_DRAWING_CONTEXT = new IDrawingContext() {
        @Override
        public void draw(IRenderContext2D renderContext, IPathColor brush, float[] points, int amountOfPoints, int offset) {
            renderContext.fillRects(points, amountOfPoints, offset, (IBrush2D) brush);
        }
    };

    /** Fills the triangle strip the points give; needs an IBrush2D. */
    public static final IDrawingContext TRIANGLES_STRIP_DRAWING_CONTEXT = new IDrawingContext() {
        @Override
        public void draw(IRenderContext2D renderContext, IPathColor brush, float[] points, int amountOfPoints, int offset) {
            renderContext.drawTrianglesStrip(points, amountOfPoints, offset, (IBrush2D) brush);
        }
    };
}
