/*
 * Long list that also gives access to its items as a long array.
 */
package com.ixvevio.data.model;

public interface ISciListLong extends ISciList<Long>{
	long[] getItemsArray();
}
