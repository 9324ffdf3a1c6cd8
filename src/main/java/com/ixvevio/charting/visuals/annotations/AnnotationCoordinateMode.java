/*
 * The four coordinate modes an annotation can use: one absolute and three relative.
 */
package com.ixvevio.charting.visuals.annotations;

public enum AnnotationCoordinateMode {
    Absolute, Relative, RelativeX, RelativeY
}
