/*
 * Pen style whose constructor passes anti-aliasing off, zero thickness and no dash pattern to
 * PenStyle. Because the inherited visibility test needs a thickness above zero, isVisible takes
 * its false branch for instances built this way.
 */
package com.ixvevio.drawing.common;

public class LinearGradientPenStyle extends PenStyle
{
    @Override
    public int getColor()
    {
        throw new NullPointerException();
    }

    @Override
    public boolean isVisible()
    {
        if (super.isVisible())
        {
            throw new NullPointerException();
        }
        return false;
    }

    protected LinearGradientPenStyle()
    {
        // A null dash array means initPaint adds no path effect.
        super(false, 0, null);
    }

    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        // The exact class is checked before the shared PenStyle fields are compared.
        if (object == null || LinearGradientPenStyle.class != object.getClass())
        {
            return false;
        }

        LinearGradientPenStyle that = (LinearGradientPenStyle) object;

        if (!super.equals(object))
        {
            return false;
        }

        throw new NullPointerException();
    }

    @Override
    public int hashCode()
    {
        super.hashCode();
        throw new NullPointerException();
    }
}
