package com.ixvevio.drawing.common;

/** A texture that can be drawn into with a Canvas. */
public interface ICanvasTexture2D extends ITexture2D {
}
