/*
 * Label provider for category axes, whose tick values are bar indexes rather than data values. It
 * finds the x-values of the first renderable series on the default x-axis. It maps each index to
 * that x-value, or extrapolates beyond the ends using the bar time frame, then hands the result to
 * the base formatter. attachTo registers the provider as a listener and loads x-values, and update
 * recomputes the bar time frame before the base rebuilds the labels.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.model.dataSeries.IXDataSeriesValues;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.CategoryAxisBase;
import com.ixvevio.charting.visuals.axes.CategoryDateAxis;
import com.ixvevio.charting.visuals.changeListener.IChartListener;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.data.model.ISmartList;

import java.util.ArrayList;
import java.util.Objects;

public abstract class CategoryLabelProviderBase<T extends CategoryAxisBase> extends FormatterLabelProviderBase implements ICategoryLabelProvider, IChartListener
{
    @Override
    public final double getBarTimeFrame()
    {
        return this.barTimeFrame;
    }

    /**
     * X-values of the first default-axis series. They are null when no such series or values
     * exist, and after detach.
     */
    public ISmartList<?> xValues;
    public double barTimeFrame;

    public CategoryLabelProviderBase(Class<T> targetType, LabelFormatterBase<T> formatter)
    {
        super(targetType, formatter);
    }

    public IChartListenerService chartListenerService;

    @Override
    public void attachTo(IServiceContainer serviceContainer)
    {
        super.attachTo(serviceContainer);

        this.chartSurface = serviceContainer.getService(IIxveVioSurface.class);

        this.chartListenerService = serviceContainer.getService(IChartListenerService.class);
        // Registered so that onCollectionChanged and onPropertyChanged can reload the x-values
        // later.
        this.chartListenerService.addListener(this);

        updateXValues();
    }

    @Override
    public void detach()
    {
        // The listener is removed while the service reference is still held. Then all chart
        // references are dropped before the base detaches.
        this.chartListenerService.removeListener(this);

        this.chartListenerService = null;
        this.chartSurface = null;
        this.xValues = null;

        super.detach();
    }

    public final void updateXValues()
    {
        // Without a surface or a series list, the previous xValues are kept unchanged.
        if (this.chartSurface != null)
        {
            final ArrayList seriesToAssess = this.chartSurface.getRenderableSeries();
            if (seriesToAssess != null)
            {
                // Fails with NullPointerException when no axis has been set.
                Objects.requireNonNull((CategoryAxisBase) axis);

                // Take the x-values of the first series bound to the default x-axis
                IRenderableSeries firstSeries = null;
                for (int index = 0, size = seriesToAssess.size(); index < size; index++)
                {
                    final IRenderableSeries series = (IRenderableSeries) seriesToAssess.get(index);
                    if (Objects.equals(series.getXAxisId(), "DefaultAxisId"))
                    {
                        firstSeries = series;
                        break;
                    }
                }

                // If no series is on the default axis, or its data series is not
                // IXDataSeriesValues, xValues becomes null.
                final IXDataSeriesValues xValues = firstSeries != null ? TextAppearanceConfig.as(firstSeries.getDataSeries(), IXDataSeriesValues.class) : null;
                this.xValues = xValues != null ? xValues.getXValues() : null;
            }
        }
    }

    @Override
    public void update()
    {
        final CategoryAxisBase axis = (CategoryAxisBase) this.axis;
        final ISmartList<?> xValues = this.xValues;
        // The axis must be a CategoryDateAxis, because the bar width is read through this cast.
        final double barWidth = ((CategoryDateAxis) axis).barTimeFrameProperty.value;

        double barTimeFrame = TextAppearanceConfig.toSmallerUnit(barWidth, 1000);
        // A negative bar width means the frame comes from the data as the average gap between the
        // first and last x-value. For example, 5 values from 0 to 400 give 400 / 4 = 100. Two or
        // fewer values skip this step.
        if (barWidth < 0)
        {
            // Derive the bar time frame from the spread of the x-values
            if (xValues != null)
            {
                int size = xValues.size();
                if (size > 2)
                {
                    size--;
                    barTimeFrame = (TextAppearanceConfig.toDouble((Comparable) xValues.get(size)) - TextAppearanceConfig.toDouble((Comparable) xValues.get(0))) / size;
                }
            }

            // The negated test also catches NaN, so a zero, negative or undefined frame falls back
            // to 60 converted by toSmallerUnit.
            if (!(barTimeFrame > 0))
            {
                barTimeFrame = TextAppearanceConfig.toSmallerUnit(60.0, 1000);
            }
        }

        this.barTimeFrame = barTimeFrame;

        super.update();
    }

    @Override
    public CharSequence formatLabel(double numericLabel)
    {
        // Tick values are indexes, so each is rounded to the nearest index (2.6 becomes 3) before
        // the x-value at that index is formatted.
        final double labelValue = getXValueForIndex((int) Math.round(numericLabel));
        return super.formatLabel(labelValue);
    }

    @Override
    public CharSequence formatCursorLabel(double value)
    {
        final double labelValue = getXValueForIndex((int) Math.round(value));
        return super.formatCursorLabel(labelValue);
    }

    @Override
    public final double transformIndexToData(int index)
    {
        return getXValueForIndex(index);
    }

    public final double getXValueForIndex(int index)
    {
        final ISmartList<?> xValues = this.xValues;

        double result;

        final boolean areXValuesValid = !TextAppearanceConfig.isNullOrEmpty(xValues);
        if (areXValuesValid)
        {
            final int xValuesSize = xValues.size();
            final boolean isInRange = index >= 0 && index < xValuesSize;
            if (isInRange)
            {
                result = xValues.getDoubleValue(TextAppearanceConfig.constrain(index, 0, xValues.size() - 1));
            } else
            {
                // We are outside range
                // Use last value and calculate from barTimeFrame
                final double lastXValue = xValues.getDoubleValue(TextAppearanceConfig.constrain(xValuesSize - 1, 0, xValues.size() - 1));
                // Beyond the end, the result extrapolates from the last value. With 10 values,
                // index 12 gives diff 3, which adds three bar frames. A negative index also counts
                // from the last value, so -1 gives diff -10.
                final double diff = index - xValuesSize + 1;
                result = TextAppearanceConfig.toDate(lastXValue).getTime() + diff * this.getBarTimeFrame();
            }
        } else
        {
            // Fallback value when there are no x-values
            result = 3.15555177599999E14;
        }

        return result;
    }

    @Override
    public void onCollectionChanged(final int id, final CollectionChangedEventArgs<?> args)
    {
        // Only event id 0 reloads the x-values; other ids are ignored.
        if (id == 0)
        {
            updateXValues();
        }
    }

    @Override
    public void onPropertyChanged(int id)
    {
        if (id == 0)
        {
            updateXValues();
        }
    }

    public IIxveVioSurface chartSurface;
}
