package com.ixvevio.drawing.common;

/**
 * Represents a pen object, containing the color and thickness
 */
public interface IPen2D extends IPathColor
{
    /**
     * AssetManagerBase.createPen caches one pen per style and thickness.
     */
    float getThickness();
}
