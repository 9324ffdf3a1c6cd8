package com.ixvevio.drawing.common;

/**
 * A drawing style (pen, brush or font); an invisible style draws nothing.
 */
public abstract class Style {
    public abstract boolean isVisible();
}
