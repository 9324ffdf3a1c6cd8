package com.ixvevio.drawing.common;

/** State a render context keeps while it builds a filled path. */
public interface IPathDrawingContext {
}
