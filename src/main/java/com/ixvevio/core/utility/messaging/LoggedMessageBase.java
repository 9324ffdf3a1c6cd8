/*
 * Abstract base for messages created with a sender. Its constructor passes the sender to
 * TextAppearanceConfig.notNull and reads the message and sender class names.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.utility.TextAppearanceConfig;

import java.lang.ref.WeakReference;

public abstract class LoggedMessageBase implements IMessage {

    public LoggedMessageBase(Object sender) {
        TextAppearanceConfig.notNull(sender, "sender is null");
        final WeakReference<Object> senderTypeReference = new WeakReference<Object>(sender);
        final String messageTypeName = getClass().getName();
        final String senderTypeName = sender.getClass().getName();
    }
}
