/*
 * Something whose contents can be emptied in place by clear.
 */
package com.ixvevio.core.framework;

public interface ICleanable {
    void clear();
}
