package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.charting.model.datadistributioncalculator.DefaultDataDistributionCalculator;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.data.model.SciListFactory;

/**
 * Defines a single DataSeries which has a pair of X and Y data arrays.
 * 
 */
public class XyDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends XDataSeries<TX, TY> implements IXyDataSeries<TX, TY>
{
	/**
	 * Aligned by index with xColumn. Every write path changes both together.
	 */
	public ISciList<TY> yColumn;

	/**
	 * Construct a new instance using the classes for X and Y value types.
	 * 
	 * @param xType - the Class type of X value
	 * @param yType - the Class type of Y value
	 */
	public XyDataSeries(Class<TX> xType, Class<TY> yType)
	{
		super(xType, yType, new DefaultDataDistributionCalculator<TX>());
		yColumn = SciListFactory.create(yType, 128);
	}

	/**
	 * Append single X and Y value pair to this DataSeries. This method performs a data-distribution calculation on every call.
	 * 
	 * @param x - the X value to append to this data series
	 * @param y - the Y value to append to this data series
	 * @note This method is synchronized internally using the {@link IReadWriteLock} obtained from getLock, so there is no need to synchronize externally when appending
	 *       data
	 */
	public void append(TX x, TY y)
	{
		// Both columns grow under one write lock, so readers that take the read lock never see one
		// without the other.
		lock.writeLock();
		try
		{
			xColumn.add(x);
			yColumn.add(y);

			((DefaultDataDistributionCalculator<TX>) dataDistributionCalculator).applyDataDistribution(xColumn, false);

			onDataSeriesChanged(1);
		}
		finally
		{
			lock.writeUnlock();
		}
	}

	/**
	 * Appends a range of Iterable X and Y values, to this DataSeries.
	 * 
	 * @param dataX - the iterable of X values to append to this data series
	 * @param dataY - the iterable of Y values to append to this data series
	 * @note This method is synchronized internally using the {@link IReadWriteLock} obtained from getLock, so there is no need to synchronize externally when appending
	 *       data
	 */
	public void append(Iterable<TX> dataX, Iterable<TY> dataY)
	{
		// dataX and dataY must have the same length, or the columns stop lining up by index.
		lock.writeLock();
		try
		{
			xColumn.size();

			xColumn.addRange(dataX);
			yColumn.addRange(dataY);

			((DefaultDataDistributionCalculator<TX>) dataDistributionCalculator).applyDataDistribution(xColumn, false);
			onDataSeriesChanged(1);
		}
		finally
		{
			lock.writeUnlock();
		}
	}

	/**
	 * Inserts X and Y values at index, e.g. older history in front of the loaded bars. Same locking
	 * and sorted-data check as append.
	 */
	public void insertRange(int index, Iterable<TX> dataX, Iterable<TY> dataY)
	{
		lock.writeLock();
		try
		{
			xColumn.addRange(index, dataX);
			yColumn.addRange(index, dataY);

			((DefaultDataDistributionCalculator<TX>) dataDistributionCalculator).applyDataDistribution(xColumn, false);
			onDataSeriesChanged(1);
		}
		finally
		{
			lock.writeUnlock();
		}
	}

	/**
	 * Replaces the Y value at index; X values, and so the data distribution, stay as they are.
	 */
	public void updateYAt(int index, TY y)
	{
		lock.writeLock();
		try
		{
			yColumn.set(index, y);

			onDataSeriesChanged(1);
		}
		finally
		{
			lock.writeUnlock();
		}
	}

	/**
	 * Removes the point at index from both columns.
	 */
	public void removeAt(int index)
	{
		lock.writeLock();
		try
		{
			xColumn.remove(index);
			yColumn.remove(index);
			((DefaultDataDistributionCalculator<TX>) dataDistributionCalculator).applyDataDistribution(xColumn, false);

			onDataSeriesChanged(1);
		}
		finally
		{
			lock.writeUnlock();
		}
	}

	@Override
	public void clearColumns()
	{
		xColumn.clear();
		yColumn.clear();
	}

	@Override
	public DataSeriesType getDataSeriesType()
	{
		return DataSeriesType.Xy;
	}

	@Override
	public boolean getHasValues()
	{
		// Requires both columns to be non-empty.
		return (getCount() > 0) && yColumn.size() > 0;
	}

	@Override
	public IRange<TY> getWindowedYRange(final IndexRange indices, final boolean xAxisVisible)
	{
		// Converts the inclusive index window to a half-open span clamped to the data. For
		// example, indices 0..9 on 5 points give 0 and 5.
		int min = Math.max(indices.min.intValue(), 0);
		int max = Math.min(indices.max.intValue() + 1, getCount());

		IRange<TY> columnRange = RangeFactory.newRange(yType);
		lock.readLock();
		try
		{
			if (xAxisVisible)
			{
				yColumn.getMinMaxPositive(min, max, columnRange);
			}
			else
			{
				yColumn.getMinMax(min, max, columnRange);
			}
		}
		finally
		{
			lock.readUnlock();
		}
		return columnRange;
	}

	@Override
	public ISciList<TY> getYValues()
	{
		return yColumn;
	}

	@Override
	public void initColumns()
	{
		// Fresh lists replace both columns. Lists obtained earlier from getXValues or getYValues
		// keep the old data and no longer reflect the series.
		xColumn = SciListFactory.createSmart(xType, 128);
		yColumn = SciListFactory.create(yType, 128);
	}

	@Override
	public void updateYRange(IRange<TY> yRange)
	{
		// NOTE: does not take into account any X windowing
		yColumn.getMinMax(yRange);
	}
}
