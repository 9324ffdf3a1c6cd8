/*
 * Choices between drawing a line with gaps and drawing closed lines.
 */
package com.ixvevio.charting.visuals.renderableSeries;

public enum LineDrawMode {
    Gaps, ClosedLines
}
