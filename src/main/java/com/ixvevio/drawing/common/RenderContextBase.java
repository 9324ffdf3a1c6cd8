/*
 * Base for render contexts that routes the scale-less sprite and texture overloads to the scaled
 * versions with a scale of 1. Subclasses therefore implement only the scaled forms, and both
 * routing overloads are final.
 */
package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.DisposableBase;

public abstract class RenderContextBase extends DisposableBase implements IRenderContext2D
{

    @Override
    public final void drawSprite(ITexture2D texture, float x, float y)
    {
        drawSprite(texture, x, y, 1);
    }

    @Override
    public final void drawTexture(ITexture2D texture, float x, float y, float width, float height)
    {
        drawTexture(texture, x, y, width, height, 1);
    }
}
