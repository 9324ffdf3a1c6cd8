package com.ixvevio.core.framework;

/**
 * Something shown by an Android view.
 */
public interface IView extends IHitTestable {
    void postInvalidate();
}
