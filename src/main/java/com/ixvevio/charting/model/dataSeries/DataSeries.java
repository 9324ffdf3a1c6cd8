/*
 * Base class for a chart data series: it holds the X and Y value types, the math helpers and
 * reusable range objects for each, a read/write lock over the series data, and a list of change
 * observers. Subclasses supply updateXRange and updateYRange. getXRange and getYRange call them
 * under the read lock to refresh the stored range and then return that same object. Changes reach
 * observers through onDataSeriesChanged, which does nothing while an UpdateSuspender reports this
 * series as suspended.
 */
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.data.numerics.math.GenericMathFactory;
import com.ixvevio.data.numerics.math.IMath;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class DataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> implements IDataSeries<TX, TY>, IDataSeriesCore
{
    /**
     * Guarded by observerLock: adding, removing and notifying all synchronize on it.
     */
    public final List<IDataSeriesObserver> observers = new ArrayList<>();
    public final Object observerLock = new Object();

    /**
     * Exposed through getUpdateSuspenderCount and not read or changed anywhere else in this class.
     */
    public final AtomicInteger updateSuspenderCount = new AtomicInteger();

    /**
     * Readers here take the read lock. Writers are expected to take the write lock before changing
     * columns.
     */
    public final IReadWriteLock lock = new ReadWriteLock();

    public final Class<TX> xType;
    public final IMath<TX> xMath;
    /**
     * One instance is kept for the series's whole life and overwritten on each getXRange call, so
     * a caller holding it sees later refreshes.
     */
    public final IRange<TX> xRange;

    public final Class<TY> yType;
    public final IMath<TY> yMath;
    public final IRange<TY> yRange;

    public DataSeries(Class<TX> xType, Class<TY> yType)
    {
        this.xType = xType;
        this.yType = yType;

        // Created once per type and used by subclasses for conversion and type minimum and maximum
        // values.
        xMath = GenericMathFactory.create(xType);
        yMath = GenericMathFactory.create(yType);

        xRange = RangeFactory.newRange(xType);
        yRange = RangeFactory.newRange(yType);
    }

    public final String getSeriesName()
    {
        return null;
    }

    public final void addObserver(IDataSeriesObserver observer)
    {
        // Rejects null before the lock is taken, so a bad argument never holds observerLock.
        TextAppearanceConfig.notNull(observer, "observer");
        synchronized (observerLock)
        {
            TextAppearanceConfig.safeAddExact(observers, observer);
        }
    }

    public final void clear()
    {
        clear(true);
    }

    /**
     * Relies only on getCount; subclasses may override this to also check their Y columns.
     */
    public boolean getHasValues()
    {
        return getCount() > 0;
    }

    public final IReadWriteLock getLock()
    {
        return lock;
    }

    public final AtomicInteger getUpdateSuspenderCount()
    {
        return updateSuspenderCount;
    }

    public final IMath<TX> getXMath()
    {
        return xMath;
    }

    public TX getXMax()
    {
        return getXRange().getMax();
    }

    public final IRange<TX> getXRange()
    {
        // The refresh runs under the read lock, but the returned object is handed out after the
        // lock is released.
        lock.readLock();
        try
        {
            updateXRange(xRange);
        }
        finally
        {
            lock.readUnlock();
        }

        return xRange;
    }

    public final Class<TX> getXType()
    {
        return xType;
    }

    public final IMath<TY> getYMath()
    {
        return yMath;
    }

    public final IRange<TY> getYRange()
    {
        lock.readLock();
        try
        {
            updateYRange(yRange);
        }
        finally
        {
            lock.readUnlock();
        }

        return yRange;
    }

    public final Class<TY> getYType()
    {
        return yType;
    }

    public abstract void updateXRange(IRange<TX> xRange);

    public abstract void updateYRange(IRange<TY> yRange);

    public final void onDataSeriesChanged(int eventType)
    {
        // While updates are suspended, change events are dropped, not queued; resumeUpdates may
        // send one event afterwards.
        if (!UpdateSuspender.getIsSuspended(this))
        {
            synchronized (observerLock)
            {
                // Observers are called in registration order while observerLock is held, so other
                // threads cannot add or remove observers until every callback returns.
                int size = observers.size();
                if (size > 0)
                {
                    for (int i = 0; i < size; i++)
                    {
                        observers.get(i).onDataSeriesChanged(this, eventType);
                    }
                }
            }
        }
    }

    public final void removeObserver(IDataSeriesObserver observer)
    {
        synchronized (observerLock)
        {
            // List.remove(Object) leaves the list unchanged if the observer was never registered.
            observers.remove(observer);
        }
    }

    public void resumeUpdates(UpdateSuspender updateSuspender)
    {
        // After suspension ends, one event with code -1 is sent, but only if the suspender asks
        // for it.
        if (updateSuspender.resumeOnDispose)
        {
            onDataSeriesChanged(-1);
        }
    }

    public final UpdateSuspender suspendUpdates()
    {
        // A new suspender is bound to this series on every call. Notifications stay off until that
        // suspender resumes it.
        return new UpdateSuspender(this);
    }
}
