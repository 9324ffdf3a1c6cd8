package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.charting.model.datadistributioncalculator.DefaultDataDistributionCalculator;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.data.model.SciListFactory;

/**
 * Defines a DataSeries which has a single array (column) for X and Open, High, Low, Close for Y.
 * 
 */
public class OhlcDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends XDataSeries<TX, TY> implements IOhlcDataSeriesValues<TX, TY>, IXyDataSeriesValues<TX, TY>
{
	public ISciList<TY> openValues;
	public ISciList<TY> highValues;
	public ISciList<TY> lowValues;
	public ISciList<TY> closeValues;

	/**
	 * Construct a new instance using the classes for X and Y value types.
	 * 
	 * @param xType - the Class type of X value
	 * @param yType - the Class type of Y value
	 */
	public OhlcDataSeries(Class<TX> xType, Class<TY> yType)
	{
		super(xType, yType, new DefaultDataDistributionCalculator<TX>());
		openValues = SciListFactory.create(yType, 128);
		highValues = SciListFactory.create(yType, 128);
		lowValues = SciListFactory.create(yType, 128);
		closeValues = SciListFactory.create(yType, 128);
	}

	/**
	 * Appends a range of Iterable X , Open, High, Low and Close Y values, to this DataSeries.
	 * 
	 * @param dataX     - the iterable of X values to append to this data series
	 * @param dataOpen  - the Open iterable of Y values to append to this data series
	 * @param dataHigh  - the High iterable of Y values to append to this data series
	 * @param dataLow   - the Low iterable of Y values to append to this data series
	 * @param dataClose - the Close iterable of Y values to append to this data series
	 * @note This method is synchronized internally using the {@link IReadWriteLock} obtained from getLock, so there is no need to synchronize externally when appending data
	 */
	public void append(Iterable<TX> dataX, Iterable<TY> dataOpen, Iterable<TY> dataHigh, Iterable<TY> dataLow, Iterable<TY> dataClose)
	{
		// All five columns grow under one write lock, so readers that take the read lock see them
		// at matching lengths. The five iterables must have equal length to keep Open, High, Low
		// and Close aligned by index with X.
		lock.writeLock();
		try
		{
			xColumn.size();

			xColumn.addRange(dataX);
			openValues.addRange(dataOpen);
			highValues.addRange(dataHigh);
			lowValues.addRange(dataLow);
			closeValues.addRange(dataClose);

			// Observers run inside the write lock, after the data distribution is recomputed for
			// the new X values.
			((DefaultDataDistributionCalculator<TX>) dataDistributionCalculator).applyDataDistribution(xColumn, false);

			onDataSeriesChanged(1);
		}
		finally
		{
			lock.writeUnlock();
		}
	}

	/**
	 * Appends one bar. Same locking and sorted-data check as the iterable form.
	 */
	public void append(TX x, TY open, TY high, TY low, TY close)
	{
		lock.writeLock();
		try
		{
			xColumn.add(x);
			openValues.add(open);
			highValues.add(high);
			lowValues.add(low);
			closeValues.add(close);

			((DefaultDataDistributionCalculator<TX>) dataDistributionCalculator).applyDataDistribution(xColumn, false);
			onDataSeriesChanged(1);
		}
		finally
		{
			lock.writeUnlock();
		}
	}

	/**
	 * Inserts bars at index, e.g. older history in front of the loaded bars.
	 */
	public void insertRange(int index, Iterable<TX> dataX, Iterable<TY> dataOpen, Iterable<TY> dataHigh, Iterable<TY> dataLow, Iterable<TY> dataClose)
	{
		lock.writeLock();
		try
		{
			xColumn.addRange(index, dataX);
			openValues.addRange(index, dataOpen);
			highValues.addRange(index, dataHigh);
			lowValues.addRange(index, dataLow);
			closeValues.addRange(index, dataClose);

			((DefaultDataDistributionCalculator<TX>) dataDistributionCalculator).applyDataDistribution(xColumn, false);
			onDataSeriesChanged(1);
		}
		finally
		{
			lock.writeUnlock();
		}
	}

	/**
	 * Replaces the open, high, low and close of the bar at index; its X value stays.
	 */
	public void update(int index, TY open, TY high, TY low, TY close)
	{
		lock.writeLock();
		try
		{
			openValues.set(index, open);
			highValues.set(index, high);
			lowValues.set(index, low);
			closeValues.set(index, close);

			onDataSeriesChanged(1);
		}
		finally
		{
			lock.writeUnlock();
		}
	}

	/**
	 * Removes the bar at index from all five columns.
	 */
	public void removeAt(int index)
	{
		lock.writeLock();
		try
		{
			xColumn.remove(index);
			openValues.remove(index);
			highValues.remove(index);
			lowValues.remove(index);
			closeValues.remove(index);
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
		openValues.clear();
		highValues.clear();
		lowValues.clear();
		closeValues.clear();
	}

	@Override
	public ISciList<TY> getCloseValues()
	{
		return closeValues;
	}

	@Override
	public DataSeriesType getDataSeriesType()
	{
		return DataSeriesType.Ohlc;
	}

	@Override
	public boolean getHasValues()
	{
		// Every column must be non-empty, not just X.
		return (getCount() > 0) && openValues.size() > 0 && highValues.size() > 0 && lowValues.size() > 0 && closeValues.size() > 0;
	}

	@Override
	public ISciList<TY> getHighValues()
	{
		return highValues;
	}

	@Override
	public ISciList<TY> getLowValues()
	{
		return lowValues;
	}

	@Override
	public ISciList<TY> getOpenValues()
	{
		return openValues;
	}

	@Override
	public IRange<TY> getWindowedYRange(final IndexRange indices, final boolean xAxisVisible)
	{
		// The inclusive index window becomes a half-open span clamped to the data. For example,
		// indices 2..5 on 4 points give min 2 and max 4.
		int min = Math.max(indices.min.intValue(), 0);
		int max = Math.min(indices.max.intValue() + 1, getCount());

		IRange<TY> columnRange = RangeFactory.newRange(yType);

		lock.readLock();
		try
		{
			TY yMin, yMax;

			// The result is the union of the High and the Low range within the index window
			if (xAxisVisible)
			{
				// The High pass writes into columnRange first. Its min and max are saved because
				// the Low pass overwrites columnRange, and they are merged back in afterwards.
				highValues.getMinMaxPositive(min, max, columnRange);
				yMin = columnRange.getMin();
				yMax = columnRange.getMax();
				lowValues.getMinMaxPositive(min, max, columnRange);
			}
			else
			{
				highValues.getMinMax(min, max, columnRange);
				yMin = columnRange.getMin();
				yMax = columnRange.getMax();
				lowValues.getMinMax(min, max, columnRange);
			}

			columnRange.union(yMin, yMax);
		}
		finally
		{
			lock.readUnlock();
		}

		return columnRange;
	}

	/**
	 * Close is the column exposed as the plain Y values.
	 */
	@Override
	public ISciList<TY> getYValues()
	{
		return closeValues;
	}

	@Override
	public void initColumns()
	{
		xColumn = SciListFactory.createSmart(xType, 128);
		openValues = SciListFactory.create(yType, 128);
		highValues = SciListFactory.create(yType, 128);
		lowValues = SciListFactory.create(yType, 128);
		closeValues = SciListFactory.create(yType, 128);
	}

	@Override
	public void updateYRange(IRange<TY> yRange)
	{
		// NOTE: does not take into account any X windowing
		TY yMin = lowValues.getMinimum();
		// Uses the lowest Low and the highest High over all points.
		TY yMax = highValues.getMaximum();
		yRange.setMinMax(yMin, yMax);
	}
}
