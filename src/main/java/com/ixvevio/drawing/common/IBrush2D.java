/*
 * Marker type for fill brushes; it adds only the type to IPathColor.
 */
package com.ixvevio.drawing.common;

public interface IBrush2D extends IPathColor {
}
