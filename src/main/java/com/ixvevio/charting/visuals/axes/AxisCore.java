package com.ixvevio.charting.visuals.axes;

import android.util.Log;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.DefaultTickCoordinatesProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.ITickCoordinatesProvider;
import com.ixvevio.charting.numerics.tickProviders.ITickProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.charting.viewportManagers.ViewportManagerBase2D;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.rangeAnimators.IVisibleRangeAnimator;
import com.ixvevio.charting.visuals.axes.rangeAnimators.VisibleRangeAnimator;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IPropertyChangeListener;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.NotifiableSmartPropertyBoolean;
import com.ixvevio.core.framework.NotifiableSmartPropertyFloat;
import com.ixvevio.core.framework.NotifiableSmartPropertyInteger;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.IRangeChangeObserver;
import com.ixvevio.data.model.RangeClipMode;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base for chart axes. Style and layout settings are smart properties that invalidate the axis on
 * change. The class also owns the visible range and validates every change made to it.
 */
public abstract class AxisCore<T extends Comparable<T>> implements IAxisCore
{

    /**
     * Initialised at declaration so it already exists when the constructor passes it to the
     * properties below.
     */
    public final AxisCore<T>.InvalidateElementCallback invalidateElement = new InvalidateElementCallback();
    public final SmartProperty<CharSequence> axisTitleProperty;
    public final SmartProperty<String> textFormattingProperty;
    public final SmartProperty<String> cursorTextFormattingProperty;
    public final SmartPropertyBoolean drawMajorTicksProperty;
    public final SmartPropertyBoolean drawMajorGridLinesProperty;
    public final SmartPropertyBoolean drawMajorBandsProperty;
    public final SmartPropertyBoolean drawMinorTicksProperty;
    public final SmartPropertyBoolean drawMinorGridLinesProperty;
    public final SmartPropertyBoolean drawLabelsProperty;
    public final SmartProperty<PenStyle> majorGridLineStyleProperty;
    public final SmartProperty<PenStyle> minorGridLineStyleProperty;
    public final SmartProperty<PenStyle> majorTickLineStyleProperty;
    public final SmartProperty<PenStyle> minorTickLineStyleProperty;
    public final SmartProperty<BrushStyle> axisBandsStyleProperty;

    // Axis Scaling properties
    public final SmartPropertyBoolean flipCoordinatesProperty;

    // Axis Layout properties
    public final SmartPropertyFloat minorTickLineLengthProperty;
    public final SmartPropertyFloat majorTickLineLengthProperty;
    public final SmartProperty<Comparable> minorDeltaProperty;
    public final SmartProperty<Comparable> majorDeltaProperty;
    public final SmartPropertyBoolean autoTicksProperty;
    public final SmartPropertyInteger maxAutoTicksProperty;
    public final SmartPropertyInteger minorsPerMajorProperty;
    public final SmartProperty<AutoRange> autoRangeProperty;

    // Axis params properties
    public final AxisParams axisParams;
    public final IReadWriteLock axisParamsLock;

    // Services
    public final AttachableServiceContainer services;

    // Update Suspender
    public final AtomicInteger updateSuspenderCount;

    // Fields
    public final IRange<T> defaultNonZeroRange;
    public final IRange<T> defaultVisibleRange;
    public IRange<T> visibleRange;

    /**
     * Runs on every visible range change. A valid range that meets the zoom constraints causes
     * calculator recreation, a full invalidation and a listener notification. Any other range has
     * its previous bounds written back.
     */
    public final IRangeChangeObserver<T> visibleRangeChangeObserver = new IRangeChangeObserver<T>()
    {
        @Override
        public void onRangeChanged(
                T oldMin,
                T oldMax,
                T newMin,
                T newMax,
                int changeType)
        {
            IRange<T> visibleRange = AxisCore.this.visibleRange;
            if (!AxisCore.this.isValidVisibleRange(visibleRange) || !AxisCore.this.isZoomConstrainSatisfied(visibleRange))
                Objects.requireNonNull(AxisCore.this);

            if (AxisCore.this.isValidVisibleRange(visibleRange) && AxisCore.this.isZoomConstrainSatisfied(visibleRange))
            {
                // keeps the previous bounds of the visible range
                final IRange<T> previousRange = AxisCore.this.defaultVisibleRange;
                previousRange.setMinMax(oldMin, oldMax);

                // Passed to the listener so it can tell animated changes from direct ones.
                final boolean isAnimating = AxisCore.this.visibleRangeAnimator.isAnimating();
                // Every concrete AxisCore must also be an AxisBase; any other subclass fails here
                // with ClassCastException.
                final AxisBase axisBase = (AxisBase) AxisCore.this;
                axisBase.recreateCalculator();
                axisBase.invalidateElement(true);

                final VisibleRangeChangeListener listener = axisBase.visibleRangeChangeListener;
                if (listener != null)
                    listener.onVisibleRangeChanged(axisBase, previousRange, visibleRange, isAnimating);

                final IIxveVioSurface surface = axisBase.ixveVioSurface;
                if (surface != null)
                    Objects.requireNonNull((ViewportManagerBase2D) surface.getViewportManager());
            }
            else
            {
                // The observer is detached while the old bounds are written back, so the restore
                // does not notify this observer again, and is then reattached.
                visibleRange.removeRangeChangeObserver(this);
                visibleRange.setMinMax(oldMin, oldMax);
                visibleRange.addRangeChangeObserver(this);

                Log.e("Axis", String
                        .format("VisibleRange was restored to its last valid value. The range %s either is not valid or it doesn't satisfy MinimalZoomConstrain or MaximumZoomConstrain. To provide fallback value please override AxisCore#coerceVisibleRange(IRange) method",
                                Objects.toString(visibleRange)));
            }
        }
    };
    /**
     * Clips the current visible range to visibleRangeLimit whenever the range this observer is
     * attached to changes.
     */
    public final IRangeChangeObserver<T> visibleRangeLimitObserver = new IRangeChangeObserver<T>()
    {
        @Override
        public void onRangeChanged(
                T oldMin,
                T oldMax,
                T newMin,
                T newMax,
                int changeType)
        {
            tryApplyVisibleRangeLimitTo(visibleRange);
        }
    };

    public IVisibleRangeAnimator visibleRangeAnimator;
    public int visibility;
    public ITickProvider tickProvider;
    public ITickCoordinatesProvider tickCoordinatesProvider;
    public ILabelProvider labelProvider;
    public VisibleRangeChangeListener visibleRangeChangeListener;
    public IRange<T> visibleRangeLimit = null;
    public IRange<Double> growBy;

    public Comparable minimalZoomConstrain;
    public Comparable maximumZoomConstrain;

    /**
     * setVisibleRangeAnimator and setTickCoordinatesProvider call the abstract
     * invalidateElement(true) before the subclass constructor body has run and before visibleRange
     * is assigned. Overrides must tolerate uninitialised subclass fields and a null visibleRange.
     */
    public AxisCore(IRange<T> defaultNonZeroRange)
    {
        // Grid line and band properties only need a redraw, so they use invalidateElement(false).
        // Tick, label and title properties use invalidateElement, which passes true.
        RedrawElementCallback redrawElement = new RedrawElementCallback();
        InvalidateAndRecreateCalculatorsCallback invalidateAndRecreateCalculators = new InvalidateAndRecreateCalculatorsCallback();
        this.updateSuspenderCount = new AtomicInteger();
        this.services = new AttachableServiceContainer();
        this.axisParamsLock = new ReadWriteLock();
        this.axisParams = new AxisParams();
        // AxisTitle properties
        this.axisTitleProperty = new NotifiableSmartProperty<>(invalidateElement);
        this.textFormattingProperty = new NotifiableSmartProperty<>(invalidateElement);
        this.cursorTextFormattingProperty = new NotifiableSmartProperty<>(invalidateElement);

        // Axis style properties
        this.drawMajorTicksProperty = new NotifiableSmartPropertyBoolean(invalidateElement, true);
        this.drawMajorGridLinesProperty = new NotifiableSmartPropertyBoolean(redrawElement, true);
        this.drawMajorBandsProperty = new NotifiableSmartPropertyBoolean(redrawElement, false);
        this.drawMinorTicksProperty = new NotifiableSmartPropertyBoolean(invalidateElement, true);
        this.drawMinorGridLinesProperty = new NotifiableSmartPropertyBoolean(redrawElement, true);
        this.drawLabelsProperty = new NotifiableSmartPropertyBoolean(invalidateElement, true);
        this.majorGridLineStyleProperty = new NotifiableSmartProperty<>(redrawElement);
        this.minorGridLineStyleProperty = new NotifiableSmartProperty<>(redrawElement);
        this.majorTickLineStyleProperty = new NotifiableSmartProperty<>(invalidateElement);
        this.minorTickLineStyleProperty = new NotifiableSmartProperty<>(invalidateElement);
        this.axisBandsStyleProperty = new NotifiableSmartProperty<>(redrawElement);

        // Axis Scaling properties
        this.flipCoordinatesProperty = new NotifiableSmartPropertyBoolean(invalidateAndRecreateCalculators);

        // Axis Layout properties
        this.minorTickLineLengthProperty = new NotifiableSmartPropertyFloat(invalidateElement, 10);
        this.majorTickLineLengthProperty = new NotifiableSmartPropertyFloat(invalidateElement, 20);
        this.minorDeltaProperty = new NotifiableSmartProperty<>(invalidateElement);
        this.majorDeltaProperty = new NotifiableSmartProperty<>(invalidateElement);
        this.autoTicksProperty = new NotifiableSmartPropertyBoolean(invalidateElement, true);
        this.maxAutoTicksProperty = new NotifiableSmartPropertyInteger(invalidateElement, 10);
        this.minorsPerMajorProperty = new NotifiableSmartPropertyInteger(invalidateElement, 5);
        this.autoRangeProperty = new NotifiableSmartProperty<>(invalidateElement, AutoRange.Once);

        this.setVisibleRangeAnimator(new VisibleRangeAnimator());
        this.setTickCoordinatesProvider(new DefaultTickCoordinatesProvider());

        this.services.services.put(IAxisCore.class, this);

        //init ranges
        this.defaultNonZeroRange = defaultNonZeroRange;
        // visibleRange and defaultVisibleRange are later mutated through setMinMax.
        // defaultNonZeroRange is kept exactly as it was passed in.
        defaultVisibleRange = RangeFactory.clone(defaultNonZeroRange);
        visibleRange = RangeFactory.clone(defaultNonZeroRange);
        // The observer is attached last, so nothing during construction triggers validation.
        visibleRange.addRangeChangeObserver(visibleRangeChangeObserver);
    }

    @Override
    public final IRange<T> getMaximumRange()
    {
        return getMaximumRange(false);
    }

    @Override
    public float getCoordinate(Comparable dataValue)
    {
        ICoordinateCalculator currentCoordinateCalculator = ((AxisBase) this).currentCoordinateCalculator;

        // Returns NaN until a coordinate calculator exists.
        return currentCoordinateCalculator != null ? currentCoordinateCalculator.getCoordinate(toDouble(dataValue)) : Float.NaN;
    }

    @Override
    public Comparable getDataValue(float coordinate)
    {
        ICoordinateCalculator currentCoordinateCalculator = ((AxisBase) this).currentCoordinateCalculator;

        // Without a calculator the result is Double.NaN, whatever T is.
        return currentCoordinateCalculator != null ? fromDouble(currentCoordinateCalculator.getDataValue(coordinate)) : Double.NaN;
    }

    @Override
    public CharSequence formatCursorText(Comparable dataValue)
    {
        // labelProvider is not set by the constructor; setLabelProvider must be called before
        // formatting.
        return labelProvider.formatCursorLabel(dataValue);
    }

    @Override
    public CharSequence formatText(Comparable dataValue)
    {
        return labelProvider.formatLabel(dataValue);
    }

    @Override
    public final IRange<Double> getGrowBy()
    {
        return this.growBy;
    }

    @Override
    public final AutoRange getAutoRange()
    {
        return this.autoRangeProperty.value;
    }

    @Override
    public final boolean getAutoTicks()
    {
        return this.autoTicksProperty.value;
    }

    @Override
    public final BrushStyle getAxisBandsStyle()
    {
        return this.axisBandsStyleProperty.value;
    }

    @Override
    public final IReadWriteLock getAxisParamsLock()
    {
        return this.axisParamsLock;
    }

    @Override
    public final CharSequence getAxisTitle()
    {
        return this.axisTitleProperty.value;
    }

    @Override
    public final String getAxisId()
    {
        return "DefaultAxisId";
    }

    @Override
    public final String getCursorTextFormatting()
    {
        return this.cursorTextFormattingProperty.value;
    }

    @Override
    public final IRange<T> getDefaultNonZeroRange()
    {
        return this.defaultNonZeroRange;
    }

    @Override
    public final boolean getDrawLabels()
    {
        return this.drawLabelsProperty.value;
    }

    @Override
    public final boolean getDrawMajorBands()
    {
        return this.drawMajorBandsProperty.value;
    }

    @Override
    public final boolean getDrawMajorGridLines()
    {
        return this.drawMajorGridLinesProperty.value;
    }

    @Override
    public final boolean getDrawMajorTicks()
    {
        return this.drawMajorTicksProperty.value;
    }

    @Override
    public final boolean getDrawMinorGridLines()
    {
        return this.drawMinorGridLinesProperty.value;
    }

    @Override
    public final boolean getDrawMinorTicks()
    {
        return this.drawMinorTicksProperty.value;
    }

    @Override
    public final boolean getFlipCoordinates()
    {
        return this.flipCoordinatesProperty.value;
    }

    @Override
    public final ILabelProvider getLabelProvider()
    {
        return this.labelProvider;
    }

    @Override
    public final Comparable getMajorDelta()
    {
        return this.majorDeltaProperty.value;
    }

    @Override
    public final PenStyle getMajorGridLineStyle()
    {
        return this.majorGridLineStyleProperty.value;
    }

    @Override
    public final float getMajorTickLineLength()
    {
        return this.majorTickLineLengthProperty.value;
    }

    @Override
    public final PenStyle getMajorTickLineStyle()
    {
        return this.majorTickLineStyleProperty.value;
    }

    @Override
    public final int getMaxAutoTicks()
    {
        return this.maxAutoTicksProperty.value;
    }

    @Override
    public final Comparable getMinorDelta()
    {
        return this.minorDeltaProperty.value;
    }

    @Override
    public final PenStyle getMinorGridLineStyle()
    {
        return this.minorGridLineStyleProperty.value;
    }

    @Override
    public final float getMinorTickLineLength()
    {
        return this.minorTickLineLengthProperty.value;
    }

    @Override
    public final PenStyle getMinorTickLineStyle()
    {
        return this.minorTickLineStyleProperty.value;
    }

    @Override
    public final int getMinorsPerMajor()
    {
        return this.minorsPerMajorProperty.value;
    }

    @Override
    public final IServiceContainer getServices()
    {
        return this.services;
    }

    @Override
    public final String getTextFormatting()
    {
        return this.textFormattingProperty.value;
    }

    @Override
    public final ITickCoordinatesProvider getTickCoordinatesProvider()
    {
        return this.tickCoordinatesProvider;
    }

    @Override
    public final ITickProvider getTickProvider()
    {
        return this.tickProvider;
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount()
    {
        return this.updateSuspenderCount;
    }

    @Override
    public final int getVisibility()
    {
        return this.visibility;
    }

    @Override
    public final IRange<T> getVisibleRange()
    {
        return this.visibleRange;
    }

    @Override
    public final IRange<T> getVisibleRangeLimit()
    {
        return this.visibleRangeLimit;
    }

    @Override
    public final boolean hasDefaultVisibleRange()
    {
        // Both the previous-bounds holder and the current range must equal defaultNonZeroRange.
        // For a default of [0,10], visibleRange [0,10] reached after a change from [2,8] gives
        // false.
        return defaultNonZeroRange.equals(defaultVisibleRange) && defaultNonZeroRange.equals(visibleRange);
    }

    @Override
    public final boolean hasValidVisibleRange()
    {
        boolean isValidVisibleRange = isValidVisibleRange(visibleRange);
        if(!isValidVisibleRange)
            Objects.toString(visibleRange);
        return isValidVisibleRange;
    }

    @Override
    public final void invalidateElement()
    {
        invalidateElement(true);
    }

    @Override
    public final boolean isAttached()
    {
        return services.attached;
    }

    @Override
    public void animateVisibleRangeTo(IRange destinationRange, long duration)
    {
        // A zero duration sets the range at once and goes through the observer's validation.
        // Otherwise any running animation is cancelled before the new one starts.
        if (duration == 0)
        {
            visibleRange.setMinMaxDouble(destinationRange.getMinAsDouble(), destinationRange.getMaxAsDouble());
        }
        else
        {
            visibleRangeAnimator.cancelAnimation();
            visibleRangeAnimator.animate(destinationRange, duration);
        }
    }

    @Override
    public final UpdateSuspender suspendUpdates()
    {
        return new UpdateSuspender(this);
    }

    @Override
    public void resumeUpdates(UpdateSuspender suspender)
    {
        // The suspender argument is ignored; resuming always performs a full invalidation.
        invalidateElement();
    }

    public boolean isValidVisibleRange(IRange range)
    {
        // A range passes only if it has the axis's range type, is defined, has valid min/max and
        // is not zero.
        return getVisibleRangeType().isInstance(range)
                && range.getIsDefined()
                && range.getIsMinMaxValid()
                && !range.getIsZero();
    }

    public boolean isZoomConstrainSatisfied(IRange<T> visibleRange)
    {
        // Both bounds are inclusive. With minimal 1.0 and maximum 100.0, a width of 0.5 fails, 1.0
        // and 50 pass, and 150 fails.
        return (minimalZoomConstrain == null || toDouble(visibleRange.getDiff()) >= toDouble(minimalZoomConstrain))
                && (maximumZoomConstrain == null || toDouble(visibleRange.getDiff()) <= toDouble(maximumZoomConstrain));
    }

    public final void setLabelProvider(ILabelProvider labelProvider)
    {
        TextAppearanceConfig.notNull(labelProvider, "LabelProvider should be not null");
        if (this.labelProvider == labelProvider)
            return;

        // The old provider is detached before the new one is stored and attached. Passing the
        // current instance again returns early without a redraw.
        TextAppearanceConfig.tryDetachFrom(this, this.labelProvider);
        this.labelProvider = labelProvider;
        TextAppearanceConfig.tryAttachTo(this, labelProvider);
        invalidateElement();
    }

    public abstract Class<? extends IRange<T>> getVisibleRangeType();

    public abstract double toDouble(Comparable dataValue);

    public abstract Comparable fromDouble(double v);

    public abstract void recreateCalculator();

    public abstract void invalidateElement(boolean isRecreateLayoutToo);

    @Override
    public abstract IRange<T> getMaximumRange(boolean isRecursive);

    @Override
    public final void setVisibleRange(IRange range)
    {
        // The identity check means assigning the current instance changes nothing and notifies no
        // one.
        if (this.visibleRange == range)
            return;
        IRange visibleRange = TextAppearanceConfig.instanceOfAndNotNull(range, getVisibleRangeType());
        IRange actualVisibleRange = this.visibleRange;
        // The old range is detached first, so its later changes no longer reach this axis.
        actualVisibleRange.removeRangeChangeObserver(visibleRangeChangeObserver);
        this.visibleRange = visibleRange;

        // The observer is called directly with changeType 0 and only when the bounds differ. If
        // the new range is invalid, the observer writes the old bounds into the new range object.
        if(!visibleRange.equals(actualVisibleRange))
           ((IRangeChangeObserver) visibleRangeChangeObserver).onRangeChanged(actualVisibleRange.getMin(), actualVisibleRange.getMax(), visibleRange.getMin(), visibleRange.getMax(), 0);

        visibleRange.addRangeChangeObserver(visibleRangeChangeObserver);
    }

    public final void setMaximumZoomConstrain(Comparable zoomConstrain)
    {
        // The comparison is by reference, so an equal but distinct value still replaces the field
        // and invalidates. Only Double values are accepted.
        if (this.maximumZoomConstrain == zoomConstrain)
            return;
        this.maximumZoomConstrain = TextAppearanceConfig.instanceOf(zoomConstrain, Double.class, "Expected an instance of the %s type as MaximumZoomConstrain.");
        invalidateElement();
    }

    /**
     * This method is not final and runs from the constructor, so overrides execute before subclass
     * fields are set.
     */
    public void setVisibleRangeAnimator(IVisibleRangeAnimator visibleRangeAnimator)
    {
        TextAppearanceConfig.notNull(visibleRangeAnimator, "VisibleRangeAnimator should not be null.");
        if (this.visibleRangeAnimator == visibleRangeAnimator)
            return;

        TextAppearanceConfig.tryDetachFrom(this, this.visibleRangeAnimator);
        this.visibleRangeAnimator = visibleRangeAnimator;
        TextAppearanceConfig.tryAttachTo(this, visibleRangeAnimator);

        invalidateElement();
    }

    public final void setTickProvider(ITickProvider tickProvider)
    {
        TextAppearanceConfig.notNull(tickProvider, "TickProvider should be not null");
        if (this.tickProvider == tickProvider)
            return;

        TextAppearanceConfig.tryDetachFrom(this, this.tickProvider);
        this.tickProvider = tickProvider;
        TextAppearanceConfig.tryAttachTo(this, this.tickProvider);
        invalidateElement();
    }

    public final void setTickCoordinatesProvider(ITickCoordinatesProvider tickCoordinatesProvider)
    {
        TextAppearanceConfig.notNull(tickCoordinatesProvider, "TickCoordinatesProvider should be not null");
        if (this.tickCoordinatesProvider == tickCoordinatesProvider)
            return;

        TextAppearanceConfig.tryDetachFrom(this, this.tickCoordinatesProvider);
        this.tickCoordinatesProvider = tickCoordinatesProvider;
        TextAppearanceConfig.tryAttachTo(this, this.tickCoordinatesProvider);
        invalidateElement();
    }

    /**
     * A null limit leaves the range untouched. Otherwise both ends are clipped into the limit.
     */
    public final void tryApplyVisibleRangeLimitTo(IRange<T> range)
    {
        TextAppearanceConfig.notNull(range, "range");
        final IRange<T> limit = visibleRangeLimit;
        if (limit != null)
        {
            range.clipTo(limit, RangeClipMode.MinMax);
        }
    }

    /**
     * Used by properties that affect layout; passes true through invalidateElement().
     */
    public final class InvalidateElementCallback implements IPropertyChangeListener
    {
        @Override
        public void onPropertyChanged()
        {
            invalidateElement();
        }
    }

    /**
     * Used by properties that affect only drawing; passes false, so layout is not recreated.
     */
    public final class RedrawElementCallback implements IPropertyChangeListener
    {
        @Override
        public void onPropertyChanged()
        {
            invalidateElement(false);
        }
    }

    /**
     * The calculator is rebuilt before invalidation so the redraw uses the new mapping.
     */
    public final class InvalidateAndRecreateCalculatorsCallback implements IPropertyChangeListener
    {
        @Override
        public void onPropertyChanged()
        {
            recreateCalculator();
            invalidateElement();
        }
    }
}
