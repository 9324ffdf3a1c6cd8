/*
 * An immutable integer width and height; Empty is the shared zero size.
 */
package com.ixvevio.core.common;

public final class Size {
    public static final Size Empty = new Size(0, 0);

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
