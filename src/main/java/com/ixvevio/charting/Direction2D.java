/*
 * Three direction constants, X, Y and Xy, with no behaviour attached.
 */
package com.ixvevio.charting;

public enum Direction2D {
    XDirection, YDirection, XyDirection
}
