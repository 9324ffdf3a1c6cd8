/*
 * Float list that also gives access to its items as a float array.
 */
package com.ixvevio.data.model;

public interface ISciListFloat extends ISciList<Float>{
	float[] getItemsArray();
}
