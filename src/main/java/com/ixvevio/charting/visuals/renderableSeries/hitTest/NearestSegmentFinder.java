/*
 * Finds which of the two line segments meeting at startIndex lies nearer to the query point
 * (value, y), and writes that segment's endpoints into the reused firstPoint and secondPoint
 * fields. It looks for a neighbour on each side of startIndex. When skipNan is set, it walks past
 * NaN y values to the nearest non-NaN item; otherwise a NaN neighbour removes that side. It
 * returns false when there are fewer than two items or no usable neighbour, and in that case both
 * fields keep their previous values. Callers should read the fields only after a true result.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.core.model.FloatValues;

public class NearestSegmentFinder
{
    /**
     * Left endpoint of the chosen segment, with secondPoint as the right one; each successful call
     * overwrites both.
     */
    public final PointF firstPoint = new PointF();
    public final PointF secondPoint = new PointF();

    // Picks the line segment around startIndex which is closest to the given point
    public boolean findNearestSegmentPoints(final FloatValues dataSeriesXValues, final FloatValues dataSeriesYValues, final int startIndex, final float value, final float y, final boolean skipNan)
    {
        // The count comes from the x values, and the y values are read at the same indices.
        // startIndex must lie in 0..itemsCount-1 because it is read without a bounds check.
        final int itemsCount = dataSeriesXValues.size();
        if (itemsCount < 2)
        {
            return false;
        }

        // -1 marks that no usable left neighbour exists.
        int prevId = -1;
        if (startIndex - 1 >= 0)
        {
            // if the point is nan - try to find the nearest non-nan point to the left
            if (Float.isNaN(dataSeriesYValues.get(startIndex - 1)))
            {
                if(skipNan)
                {
                    int i = startIndex - 1;
                    // The i > 0 guard stops the walk at index 0, so the check below decides
                    // whether even the first item is NaN. Example: y = [NaN, 2, NaN, NaN, 5] with
                    // startIndex 4 steps i from 3 to 2 to 1, where y is 2, so prevId becomes 1.
                    while(Float.isNaN(dataSeriesYValues.get(i)) && i > 0)
                    {
                        i--;
                    }

                    // if the point still nan, set id to -1
                    if (Float.isNaN(dataSeriesYValues.get(i)))
                        i = -1;

                    prevId = i;
                }
                else
                {
                    // Without skipNan a NaN neighbour breaks the line, so no segment is offered on
                    // this side.
                    prevId = -1;

                }
            }
            else
            {
                prevId = startIndex - 1;
            }
        }

        int nextId = -1;
        if (startIndex + 1 < itemsCount)
        {
            if(Float.isNaN(dataSeriesYValues.get(startIndex + 1)))
            {
                if(skipNan)
                {
                    int i = startIndex + 1;
                    // Mirrors the left walk, stopping at the last index instead of 0.
                    while(Float.isNaN(dataSeriesYValues.get(i)) && i < itemsCount - 1)
                    {
                        i++;
                    }

                    // if the point still nan, set id to -1
                    if (Float.isNaN(dataSeriesYValues.get(i)))
                        i = -1;

                    nextId = i;
                }
                else
                {
                    nextId = -1;
                }
            }
            else
            {
                nextId = startIndex + 1;
            }
        }

        final boolean prevIndexIsValid = prevId != -1;
        final boolean nextIndexIsValid = nextId != -1;

        // Both sides are unusable, for example a point whose neighbours are NaN while skipNan is
        // false.
        if (!prevIndexIsValid && !nextIndexIsValid)
        {
            return false;
        }

        final float xToItemValue = dataSeriesXValues.get(startIndex);
        final float yToItemValue = dataSeriesYValues.get(startIndex);

        if (prevIndexIsValid && nextIndexIsValid)
        {
            final float previousValue = dataSeriesXValues.get(prevId);
            final float firstY = dataSeriesYValues.get(prevId);

            final float nextValue = dataSeriesXValues.get(nextId);
            final float secondY = dataSeriesYValues.get(nextId);

            // Distances from the query point to the left segment (prev to start) and to the right
            // segment (start to next).
            float previousDsitance = TextAppearanceConfig.distanceFromLineSegment(value, y, previousValue, firstY, xToItemValue, yToItemValue);
            float nextDistance = TextAppearanceConfig.distanceFromLineSegment(value, y, xToItemValue, yToItemValue, nextValue, secondY);

            // A tie goes to the left segment.
            if (previousDsitance <= nextDistance)
            {
                firstPoint.set(previousValue, firstY);
                secondPoint.set(xToItemValue, yToItemValue);
            }
            else
            {
                firstPoint.set(xToItemValue, yToItemValue);
                secondPoint.set(nextValue, secondY);
            }
        }
        else if (prevIndexIsValid)
        {
            final float previousValue = dataSeriesXValues.get(prevId);
            final float firstY = dataSeriesYValues.get(prevId);

            firstPoint.set(previousValue, firstY);
            secondPoint.set(xToItemValue, yToItemValue);
        }
        else
        {
            final float nextValue = dataSeriesXValues.get(nextId);
            final float secondY = dataSeriesYValues.get(nextId);

            firstPoint.set(xToItemValue, yToItemValue);
            secondPoint.set(nextValue, secondY);
        }
        return true;
    }
}
