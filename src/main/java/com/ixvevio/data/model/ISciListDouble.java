/*
 * Double list that also gives access to its items as a double array.
 */
package com.ixvevio.data.model;

public interface ISciListDouble extends ISciList<Double> 
{
	double[] getItemsArray();
}
