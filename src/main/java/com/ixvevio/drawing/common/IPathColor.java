package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.IDisposable;

/**
 * Represents some object, which has reference to it's color
 */
public interface IPathColor extends IDisposable
{
        /**
         * The color used when drawing with this object. Holders release it through dispose.
         */
        int getColorCode();
}
