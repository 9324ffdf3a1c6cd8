package com.ixvevio.drawing.common;

/** A texture made from a bitmap's pixels. */
public interface IPixelTexture2D extends ITexture2D {
}
