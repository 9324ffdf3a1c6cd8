/*
 * Empty marker interface for axis interaction helpers; it declares no members.
 */
package com.ixvevio.charting.visuals.axes;

public interface IAxisInteractivityHelper{

}
