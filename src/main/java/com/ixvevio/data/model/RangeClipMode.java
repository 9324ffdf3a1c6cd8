/*
 * Three clip choices, MinMax, Min and Max; this type attaches no behavior to them.
 */
package com.ixvevio.data.model;

public enum RangeClipMode {
    MinMax, Min, Max
}
