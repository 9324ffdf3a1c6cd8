/*
 * Base for stroke styles holding anti-aliasing, thickness and an optional dash pattern, with the
 * color supplied by subclasses. initPaint writes all of these into an android Paint set to stroke
 * mode with butt caps. equals and hashCode use these fields plus the runtime class, and
 * AssetManagerBase.createPen folds the hash into its cache key.
 */
package com.ixvevio.drawing.common;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

import java.util.Arrays;

public abstract class PenStyle extends Style
{
    public final boolean antiAliasing;
    public final float thickness;
    public final float[] strokeDashArray;

    public PenStyle(boolean antiAliasing, float thickness, float[] strokeDashArray)
    {
        this.antiAliasing = antiAliasing;
        this.thickness = thickness;
        this.strokeDashArray = strokeDashArray;
    }

    public abstract int getColor();

    @Override
    public boolean isVisible()
    {
        // Zero, negative and NaN thickness all count as invisible.
        return thickness > 0;
    }

    public void initPaint(Paint paint)
    {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getColor());
        paint.setStrokeWidth(thickness);
        paint.setAntiAlias(antiAliasing);
        // Butt caps end each stroke exactly at its endpoints, with no extension.
        paint.setStrokeCap(Paint.Cap.BUTT);
        // With no dash array, no path effect is set.
        if (strokeDashArray != null)
        {
            // The array alternates on and off lengths, e.g. {10, 5} gives a 10px dash then a 5px
            // gap; android's DashPathEffect expects an even count of at least two. The phase is 0.
            final PathEffect effect = new DashPathEffect(strokeDashArray, 0);
            paint.setPathEffect(effect);
        }
    }


    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // getClass is compared, so two different subclasses are never equal even with identical
        // fields.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final PenStyle penStyle = (PenStyle) o;

        if (antiAliasing != penStyle.antiAliasing)
        {
            return false;
        }
        if (Float.compare(penStyle.thickness, thickness) != 0)
        {
            return false;
        }
        return Arrays.equals(strokeDashArray, penStyle.strokeDashArray);
    }

    @Override
    public int hashCode()
    {
        int result = antiAliasing ? 1 : 0;
        result = 31 * result + (thickness != +0.0f ? Float.floatToIntBits(thickness) : 0);
        // A null dash array hashes to 0.
        result = 31 * result + (strokeDashArray != null ? Arrays.hashCode(strokeDashArray) : 0);
        return result;
    }
}
