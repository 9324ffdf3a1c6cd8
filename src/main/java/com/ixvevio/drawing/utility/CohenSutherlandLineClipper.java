package com.ixvevio.drawing.utility;

import android.graphics.RectF;

/**
 * Computes Cohen-Sutherland region codes against clipBounds. The bits combine, and 0 means inside.
 */
public final class CohenSutherlandLineClipper
{
    private final static byte INSIDE = 0;
    private final static byte LEFT = 1;
    private final static byte RIGHT = 2;
    private final static byte BOTTOM = 4;
    private final static byte TOP = 8;

    public final RectF clipBounds;

    public CohenSutherlandLineClipper(final RectF clipBounds)
    {
        this.clipBounds = clipBounds;
    }

    public final byte computeOutCode(final float x, final float y)
    {
        byte code;
        final RectF bounds = clipBounds;

        // A point on an edge counts as inside because the comparisons are strict. Example: a point
        // left of and above the bounds gives LEFT | TOP = 9.
        code = INSIDE;  // initialised as being inside of clip window

        if (x < bounds.left) // to the left of clip window
            code |= LEFT;
        else if (x > bounds.right) // to the right of clip window
            code |= RIGHT;

        if (y > bounds.bottom) // below the clip window
            code |= BOTTOM;
        else if (y < bounds.top) // above the clip window
            code |= TOP;

        return code;
    }
}
