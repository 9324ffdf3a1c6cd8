/*
 * Marker type with no members of its own: a drawable that a render surface accepts as its
 * renderer.
 */
package com.ixvevio.drawing.common;

public interface IRenderSurfaceRenderer extends IDrawable
{
}
