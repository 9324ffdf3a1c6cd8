/*
 * Brush style whose isVisible always returns true. equals settles the identity, null and
 * exact-class cases before anything else is compared.
 */
package com.ixvevio.drawing.common;

import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;

public class TextureBrushStyle extends BrushStyle
{
    @Override
    public int getColor()
    {
        throw new NullPointerException();
    }

    @Override
    public boolean isVisible()
    {
        return true;
    }

    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        // A null argument, or an instance of any other class including a subclass, returns false
        // here.
        if (object == null || TextureBrushStyle.class != object.getClass())
        {
            return false;
        }

        TextureBrushStyle that = (TextureBrushStyle) object;

        throw new NullPointerException();
    }

    @Override
    public int hashCode()
    {
        throw new NullPointerException();
    }

    @Override
    public void initPaint(Paint paint, int offsetX, int offsetY, int viewportWidth, int viewportHeight)
    {
        new BitmapShader(null, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        throw new NullPointerException();
    }

}
