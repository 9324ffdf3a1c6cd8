/*
 * Integer list that also gives access to its items as an int array.
 */
package com.ixvevio.data.model;

public interface ISciListInteger extends ISciList<Integer> 
{
	int[] getItemsArray();
}
