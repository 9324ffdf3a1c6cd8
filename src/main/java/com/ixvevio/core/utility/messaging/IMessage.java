/*
 * Marker type with no members; aggregator subscriptions and published messages must implement it.
 */
package com.ixvevio.core.utility.messaging;

public interface IMessage {
}
