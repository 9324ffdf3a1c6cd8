/*
 * Holds constant int arrays of attribute resource identifiers grouped under a name. Code that
 * reads styled attributes looks values up by position in these arrays, so element order matters.
 */
package com.ixvevio.charting;

public final class R$styleable {
    /**
     * Single-entry group, so its only attribute sits at index 0.
     */
    public static final int[] IxveVioSurface = {2130969498};
    /**
     * Fifty identifiers; reordering or removing one shifts the index of every entry after it.
     */
    public static final int[] ThemeProvider = {
            2130968649, 2130968650, 2130968651, 2130968652, 2130968668, 2130968669,
            2130968670, 2130968671, 2130968785, 2130968786, 2130968787, 2130968788,
            2130968892, 2130968893, 2130968941, 2130968962, 2130968963, 2130968966,
            2130968967, 2130968970, 2130968971, 2130969184, 2130969265, 2130969269,
            2130969270, 2130969272, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969344, 2130969345, 2130969346, 2130969347, 2130969383, 2130969384,
            2130969499, 2130969500, 2130969501, 2130969509, 2130969527, 2130969528,
            2130969531, 2130969774, 2130969775, 2130969776, 2130969839, 2130969840,
            2130969841, 2130969858,
    };
}
