package com.ixvevio.data.numerics;

/**
 * What an index search returns when the value falls between two items: the nearest item, the one
 * below (RoundDown) or the one above (RoundUp).
 */
public enum SearchMode {
    Nearest, RoundDown, RoundUp
}
