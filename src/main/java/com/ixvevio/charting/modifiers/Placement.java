package com.ixvevio.charting.modifiers;

/**
 * Where a modifier's tooltip sits relative to the touch point.
 */
public enum Placement {
    Top
}
