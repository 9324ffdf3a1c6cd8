/*
 * Five clip modes as plain constants, with no fields or behaviour of their own.
 */
package com.ixvevio.charting;

public enum ClipMode {
    None, StretchAtExtents, ClipAtMin, ClipAtMax, Jump
}
