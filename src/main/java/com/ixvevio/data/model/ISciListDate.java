/*
 * Date list that also gives access to its items as a long array.
 */
package com.ixvevio.data.model;

import java.util.Date;

public interface ISciListDate extends ISciList<Date> {
	long[] getItemsArray();
}
