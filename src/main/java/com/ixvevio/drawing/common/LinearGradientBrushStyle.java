/*
 * Brush style that paints a two-color linear gradient. Its endpoints are fractions of the
 * viewport, scaled to pixels each time initPaint runs and shifted by the given offset through a
 * reused local matrix. equals and hashCode cover the endpoints, colors and stops, so equal styles
 * map to the same cached brush in AssetManagerBase.
 */
package com.ixvevio.drawing.common;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.Arrays;

public class LinearGradientBrushStyle extends BrushStyle
{
    /**
     * Fractions of the viewport: initPaint multiplies x values by the viewport width and y values
     * by its height.
     */
    public final float x0;
    public final float y0;
    public final float x1;
    public final float y1;
    public final int[] colors;
    public final float[] stops;

    /**
     * Reused on every initPaint call, so the style allocates no new matrix per paint.
     */
    public final Matrix transform = new Matrix();

    public LinearGradientBrushStyle(float x0, float y0, float x1, float y1, int startColor, int endColor)
    {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.colors = new int[]{startColor, endColor};
        // The stops place the start color at the first endpoint and the end color at the second.
        this.stops = new float[]{0, 1};
    }

    @Override
    public boolean isVisible()
    {
        return true;
    }

    @Override
    public int getColor()
    {
        // The start color serves as the single representative color of the gradient.
        return colors[0];
    }

    @Override
    public void initPaint(Paint paint, int offsetX, int offsetY, int viewportWidth, int viewportHeight)
    {
        // For a 200x100 viewport with x0=0, y0=0, x1=1, y1=0.5, the gradient runs from (0,0) to
        // (200,50).
        final float startX = viewportWidth * x0;
        final float startY = viewportHeight * y0;
        final float endX = viewportWidth * x1;
        final float endY = viewportHeight * y1;

        // CLAMP extends the end colors beyond the two endpoints.
        final LinearGradient shader = new LinearGradient(startX, startY, endX, endY, colors, stops, Shader.TileMode.CLAMP);

        // setTranslate resets the matrix before translating, so offsets from earlier calls do not
        // accumulate.
        transform.setTranslate(offsetX, offsetY);

        shader.setLocalMatrix(transform);
        paint.setShader(shader);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || LinearGradientBrushStyle.class != o.getClass())
        {
            return false;
        }

        final LinearGradientBrushStyle that = (LinearGradientBrushStyle) o;

        if (Float.compare(that.x0, x0) != 0)
        {
            return false;
        }
        if (Float.compare(that.x1, x1) != 0)
        {
            return false;
        }
        if (Float.compare(that.y0, y0) != 0)
        {
            return false;
        }
        if (Float.compare(that.y1, y1) != 0)
        {
            return false;
        }
        // Compares array contents, not references.
        if (!Arrays.equals(this.colors, that.colors))
        {
            return false;
        }
        return Arrays.equals(this.stops, that.stops);
    }

    @Override
    public int hashCode()
    {
        // The fields are hashed in the same order equals checks them; both 0.0f and -0.0f
        // contribute 0.
        int result = (x0 != +0.0f ? Float.floatToIntBits(x0) : 0);
        result = 31 * result + (x1 != +0.0f ? Float.floatToIntBits(x1) : 0);
        result = 31 * result + (y0 != +0.0f ? Float.floatToIntBits(y0) : 0);
        result = 31 * result + (y1 != +0.0f ? Float.floatToIntBits(y1) : 0);
        result = 31 * result + Arrays.hashCode(colors);
        return 31 * result + Arrays.hashCode(stops);
    }
}
