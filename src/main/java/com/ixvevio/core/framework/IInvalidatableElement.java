/*
 * An element that can be told to invalidate itself.
 */
package com.ixvevio.core.framework;

public interface IInvalidatableElement {
    void invalidateElement();
}
