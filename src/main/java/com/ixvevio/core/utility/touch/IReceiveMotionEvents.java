/*
 * Motion event target with a name and flags, taking touch and generic motion arguments.
 */
package com.ixvevio.core.utility.touch;

public interface IReceiveMotionEvents {
    String getName();

    boolean getReceiveHandledEvents();

    boolean getIsEnabled();

    void onTouch(ModifierTouchEventArgs args);

    void onGenericMotion(ModifierTouchEventArgs args);
}
