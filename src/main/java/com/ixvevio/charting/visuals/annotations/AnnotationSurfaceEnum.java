/*
 * The four surfaces an annotation can be placed on.
 */
package com.ixvevio.charting.visuals.annotations;

public enum AnnotationSurfaceEnum {
    AboveChart, BelowChart, XAxis, YAxis
}
