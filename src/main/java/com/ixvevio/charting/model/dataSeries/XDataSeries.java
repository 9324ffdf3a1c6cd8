/*
 * Abstract series with one X column and a data distribution calculator whose sorted and evenly
 * spaced flags drive X range and index lookups. getIndicesXRange turns a visible X window into a
 * clamped index range. getWindowedYRange passes that range to the subclass's index-based Y range.
 * clear resets the columns and flags under the write lock and then notifies observers. Subclasses
 * override clearColumns and initColumns so their Y columns are reset along with X.
 */
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.model.datadistributioncalculator.BaseDataDistributionCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.core.common.Factory;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.ISmartList;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.data.model.SciListFactory;
import com.ixvevio.data.numerics.SearchMode;

/**
 * Defines a DataSeries which has an X data column.
 * 
 */
public abstract class XDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends DataSeries<TX, TY> implements IXDataSeriesValues<TX, TY>
{
	/**
	 * Its dataSortedAscending flag selects the fast paths in updateXRange and getIndicesXRange;
	 * clear sets both flags back to true.
	 */
	public final BaseDataDistributionCalculator<TX> dataDistributionCalculator;
	/**
	 * Not final because initColumns replaces the list instead of emptying it.
	 */
	public ISmartList<TX> xColumn;

	public XDataSeries(Class<TX> xType, Class<TY> yType, BaseDataDistributionCalculator<TX> dataDistributionCalculator)
	{
		super(xType, yType);
		this.dataDistributionCalculator = dataDistributionCalculator;
		xColumn = SciListFactory.createSmart(xType, 128);
	}

	@Override
	public final void clear(boolean clearColumns)
	{
		lock.writeLock();
		try
		{
			// True empties the existing lists in place. False swaps in new lists, so a list
			// fetched earlier through getXValues keeps its old contents.
			if (clearColumns)
			{
				clearColumns();
			}
			else
			{
				initColumns();
			}
			// An empty series counts as sorted and evenly spaced, so the next updateXRange takes
			// the first and last element path.
			dataDistributionCalculator.dataSortedAscending = true;
			dataDistributionCalculator.dataEvenlySpaced = true;

			// Observers get code 2 while the write lock is still held.
			onDataSeriesChanged(2);
		}
		finally
		{
			lock.writeUnlock();
		}
	}

	/**
	 * Does not lock or notify by itself. clear(true) calls it under the write lock.
	 */
	public void clearColumns()
	{
		xColumn.clear();
	}

	@Override
	public int getCount()
	{
		// Only the X column is counted; Y columns are not checked here.
		return xColumn.size();
	}

	@Override
	public final void getIndicesXRange(final IndexRange indexRange, final ICoordinateCalculator xCoordCalc)
	{
		// Reads the calculator's visible bounds as doubles and passes its category axis flag.
		getIndicesXRange(indexRange, xCoordCalc.getMinAsDouble(), xCoordCalc.getMaxAsDouble(), xCoordCalc.isCategoryAxisCalculator());
	}

	@Override
	public final IRange<TY> getWindowedYRange(ICoordinateCalculator xCoordCalc, boolean xAxisVisible)
	{
		TextAppearanceConfig.notNull(xCoordCalc, "xCoordCalc");
		IndexRange indexRange = new IndexRange();
		getIndicesXRange(indexRange, xCoordCalc);

		// An index range with no defined bounds falls through to the full span of the Y type.
		if (indexRange.getIsDefined())
		{
			return getWindowedYRange(indexRange, xAxisVisible);
		}

		// No visible indices: return the full range of the Y type, if a range can be created for it
		TY minValue = yMath.getMinValue();
		TY maxValue = yMath.getMaxValue();
		// With no factory registered for yType, this method returns null.
		Factory<IRange> factory = RangeFactory.factories.get(yType);
		IRange<TY> range = null;
		if (factory != null)
		{
			range = factory.create();
			range.setMinMax(minValue, maxValue);
		}
		return range;
	}

	@Override
	public ISmartList<TX> getXValues()
	{
		return xColumn;
	}

	public void initColumns()
	{
		xColumn = SciListFactory.createSmart(xType, 128);
	}

	@Override
	public final boolean isDataEvenlySpaced()
	{
		return dataDistributionCalculator.dataEvenlySpaced;
	}

	@Override
	public final boolean isDataSortedAscending()
	{
		return dataDistributionCalculator.dataSortedAscending;
	}

	public void updateXRange(IRange<TX> xRange)
	{
		// Sorted data gives min and max in constant time from the ends, e.g. X values [3, 5, 9]
		// give 3..9.
		if (dataDistributionCalculator.dataSortedAscending)
		{
			if (!xColumn.isEmpty())
			{
				TX xMin = xColumn.get(0);
				TX xMax = xColumn.get(xColumn.size() - 1);
				xRange.setMinMax(xMin, xMax);
			}
			else
			{
				// An empty sorted column gets min set to the type's maximum and max set to its
				// minimum.
				xRange.setMinMax(xMath.getMaxValue(), xMath.getMinValue());
			}
		}
		else
		{
			// Unsorted data needs a scan of the whole column.
			xColumn.getMinMax(xRange);
		}
	}

	/**
	 * Gets the start/end indices of the points to draw on a 2D series.
	 * 
	 * @param indexRange - the IndexRange by ref to be populated with output.
	 * @param xVisibleMin           - VisibleMin as a double
	 * @param xVisibleMax           - VisibleMax as a double
	 * @param isCategoryDateAxis    - Whether the XAxis is a category axis
	 */
	public void getIndicesXRange(final IndexRange indexRange, double xVisibleMin, double xVisibleMax, boolean isCategoryDateAxis)
	{
		if (!xColumn.isEmpty())
		{
			// On a category axis the visible range is already given in indices
			if (isCategoryDateAxis)
			{
				double min = Math.floor(xVisibleMin);
				double max = Math.ceil(xVisibleMax);

				// Category bounds are already indices: for 5 points with a visible range of
				// 2.3..7.6, floor gives 2 and ceil gives 8, and clamping makes it 2..4.
				indexRange.setMinMaxDouble(Math.max(min, 0.0), Math.min(max, xColumn.size() - 1));
			}
			else
			{
				// Starts at (-1, -1) and stays there when the visible window does not overlap the
				// data.
				indexRange.setMinMax(-1, -1);
				int xArrayLength = xColumn.size();

				if (!dataDistributionCalculator.dataSortedAscending)
				{
					// Unsorted data cannot be searched, so every index is used: 0 to length - 1.
					xVisibleMin = 0;
					xVisibleMax = xArrayLength - 1;

					indexRange.setMinMaxDouble(xVisibleMin, xVisibleMax);
				}
				else
				{
					// Integer X types round the visible bounds outward before searching
					boolean isInt = (xType == Byte.class || xType == Short.class || xType == Integer.class || xType == Long.class);
					TX xMin, xMax;

					if (isInt)
					{
						// Bounds are widened to whole numbers, e.g. a visible range of 2.5..7.5
						// becomes 2..8.
						xMin = xMath.fromDouble(Math.floor(xVisibleMin));
						xMax = xMath.fromDouble(Math.ceil(xVisibleMax));
					}
					else
					{
						xMin = xMath.fromDouble(xVisibleMin);
						xMax = xMath.fromDouble(xVisibleMax);
					}

					// The first value, the last value and both searches read the column under the
					// read lock.
					lock.readLock();
					try
					{
						TX xMinData = xColumn.get(0);
						TX xMaxData = xColumn.get(xArrayLength - 1);

						// The window overlaps the data only if the data maximum is at or above the
						// visible minimum and the data minimum is at or below the visible maximum.
						if (xMaxData.compareTo(xMin) >= 0 && xMinData.compareTo(xMax) <= 0)
						{
							// The start is searched with RoundDown and the end with RoundUp.
							int iBegin = xColumn.findIndex(xMin, SearchMode.RoundDown);
							int iEnd = xColumn.findIndex(xMax, SearchMode.RoundUp);
							indexRange.setMinMaxDouble(iBegin, iEnd);
						}
					}
					finally
					{
						lock.readUnlock();
					}
				}
			}

			if (indexRange.getIsDefined())
			{
				// Clamps the search results to valid indices 0 to size - 1.
				indexRange.setMin(Math.max(indexRange.min.intValue(), 0));
				indexRange.setMax(Math.min(indexRange.max.intValue(), xColumn.size() - 1));
			}

			// If clamping leaves min above max, e.g. (5, 3), min is set to 0, giving (0, 3).
			if (indexRange.min.compareTo(indexRange.max) > 0)
			{
				indexRange.setMin(0);
			}
		}
		else
		{
			// An empty column yields (0, -1): the maximum is below the minimum, so the range holds
			// no indices.
			indexRange.setMinMax(0, -1);
		}
	}
}
