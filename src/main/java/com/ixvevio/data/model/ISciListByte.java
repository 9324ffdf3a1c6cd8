/*
 * Byte list that also gives access to its items as a byte array.
 */
package com.ixvevio.data.model;

public interface ISciListByte extends ISciList<Byte>{
	byte[] getItemsArray();
}
