/*
 * Four corner positions for a tooltip, as plain constants.
 */
package com.ixvevio.charting.modifiers;

public enum TooltipPosition {
    TopLeft, TopRight, BottomLeft, BottomRight
}
