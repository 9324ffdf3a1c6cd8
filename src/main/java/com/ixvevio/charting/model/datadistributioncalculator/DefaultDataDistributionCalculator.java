/*
 * Derives the evenly-spaced and sorted-ascending flags from a list of X values, and rejects
 * unsorted data unless the caller allows it.
 */
package com.ixvevio.charting.model.datadistributioncalculator;

import com.ixvevio.data.model.IDataDistributionProvider;
import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.ISmartList;

public final class DefaultDataDistributionCalculator<TX extends Comparable<TX>> extends BaseDataDistributionCalculator<TX> {

    /**
     * Both flags start true, so until a list is applied the data counts as sorted and evenly
     * spaced.
     */
    public DefaultDataDistributionCalculator() {
        super();
        dataSortedAscending = true;
        dataEvenlySpaced = true;
    }

    public final void applyDataDistribution(final ISciList<TX> xValues, final boolean acceptsUnsorted){

        // Only an ISmartList carries its own distribution flags; any other list, or null, is
        // treated as unsorted and unevenly spaced.
        if(xValues instanceof ISmartList) {
            IDataDistributionProvider smartList = (ISmartList) xValues;
            dataEvenlySpaced =smartList.isDataEvenlySpaced();
            dataSortedAscending = smartList.isDataSortedAscending();
        } else {
            dataEvenlySpaced = false;
            dataSortedAscending = false;
        }

        // The flags are updated before this check, so they keep the new values even when the
        // exception is thrown.
        if (!dataSortedAscending && !acceptsUnsorted)
            throw new UnsupportedOperationException(
                    "Data has been changed to a DataSeries which is unsorted in the X-Direction. Unsorted data can have severe performance implications in IxveVio.\r\n" +
                            "For maximum performance, please double-check that you are only inserting sorted data to IxveVio. Alternatively, to disable this warning and allow unsorted data, please call dataSeries.setAcceptsUnsortedData(true).");
    }
}
