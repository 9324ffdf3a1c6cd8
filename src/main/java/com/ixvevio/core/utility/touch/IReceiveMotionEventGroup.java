package com.ixvevio.core.utility.touch;

/**
 * Interface for receivers of motion events which belong to a named group
 */
public interface IReceiveMotionEventGroup extends IReceiveMotionEvents {
    /**
     * Gets a string defining a group for coordinated receipt of touch events.
     * Receivers sharing the same group also receive events dispatched to each other.
     * @return the group name, or null or empty for no group
     */
    public String getMotionEventGroup();
}
