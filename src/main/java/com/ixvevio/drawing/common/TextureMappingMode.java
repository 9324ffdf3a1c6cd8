package com.ixvevio.drawing.common;

/**
 * What a gradient or texture brush spans: each filled shape (PerPrimitive) or the whole viewport
 * (PerScreen).
 */
public enum TextureMappingMode {
    PerPrimitive, PerScreen
}
