/*
 * Links a motion event source to a receiving target; unsubscribe needs only the target.
 */
package com.ixvevio.core.utility.touch;

public interface IMotionEventManager {
    void subscribe(IPublishMotionEvents source, IReceiveMotionEvents target);

    void unsubscribe(IReceiveMotionEvents target);
}
