package com.ixvevio.drawing.common;

/**
 * Key of a resource stored in an asset manager; each instance is its own key.
 */
public class ResourceId {
}
