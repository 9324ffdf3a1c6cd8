package com.ixvevio.data.model;

/**
 * Short list that also gives access to its items as a short array.
 */
public interface ISciListShort extends ISciList<Short>
{
	short[] getItemsArray();
}
