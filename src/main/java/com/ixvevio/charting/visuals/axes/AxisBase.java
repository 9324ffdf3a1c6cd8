/*
 * Implements the shared behaviour of a chart axis on top of AxisCore. It owns the default axis
 * renderer, grid-line renderer, title renderer, layout manager and info provider, attaches them to
 * a service container, and turns the layout rectangle and visible range into a coordinate
 * calculator. Setters and layout events do not draw; they set the volatile dirty flags and ask the
 * attached surface to invalidate. updateAxisMeasurements refreshes the tick and label providers
 * and marks the renderers dirty, so that a later update lays them out before onDraw paints them.
 * Scrolling and zooming edit a clone of the visible range and pass the result to
 * animateVisibleRangeTo.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.layoutManagers.AxisLayoutStrategyBase;
import com.ixvevio.charting.layoutManagers.DefaultLayoutManager;
import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.charting.numerics.coordinateCalculators.DoubleCoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.FlippedDoubleCoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.rangeCalculators.RangeCalculationHelper2DBase;
import com.ixvevio.charting.visuals.layout.CanvasViewContainer;
import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IPropertyChangeListener;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.NotifiableSmartPropertyBoolean;
import com.ixvevio.core.framework.NotifiableSmartPropertyInteger;
import com.ixvevio.core.framework.ObservableSmartPropertyBoolean;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public abstract class AxisBase<T extends Comparable<T>>
        extends AxisCore<T>
        implements IAxis
{

    /**
     * Default tick label placement: centered, with 5 on the first and third margin slots and 0 on
     * the other two, as passed to the AxisTickLabelStyle constructor.
     */
    public static final AxisTickLabelStyle DEFAULT_AXIS_TICK_LABEL_STYLE = new AxisTickLabelStyle(Gravity.CENTER, 5, 0, 5, 0);

    /**
     * Sets isLicenseValid on the axis it is given; both onDraw overloads skip drawing while that
     * flag is false.
     */
    public static final class AxisLicenseChecker extends Credentials
    {
        public void validate(Object object)
        {
            // The argument must be an AxisBase; any other object makes this cast throw
            // ClassCastException.
            AxisBase axisBase = (AxisBase) object;
            // The flag is true only when the native license check passes and the 2D feature is
            // also present.
            axisBase.isLicenseValid = IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid() && hasFeature(Credentials.FEATURE_2D);
        }
    }

    /**
     * Listener for the title placement and orientation properties; these change the axis size, so
     * the layout participants are told first and then the element is invalidated with a full
     * update.
     */
    public class AxisStateChangeListener implements IPropertyChangeListener {

        @Override
        public void onPropertyChanged() {
            notifyAxisLayoutChanged();
            invalidateElement(true);
        }

    }

    /**
     * Cast in several places to AxisModifierSurface and CanvasViewContainer, so the object passed
     * to the constructor must be of both types.
     */
    public final IAxisModifierSurface axisModifierSurface;

    /**
     * These properties invalidate the element on change, which sets both dirty flags and, unless
     * updates are suspended, redraws the surface.
     */
    public final SmartPropertyBoolean isLabelCullingEnabledProperty = new NotifiableSmartPropertyBoolean(invalidateElement, true);
    public final SmartPropertyBoolean autoFitMarginLabelsProperty = new NotifiableSmartPropertyBoolean(invalidateElement, true);
    public final SmartProperty<AxisTickLabelStyle> axisTickLabelStyleProperty = new NotifiableSmartProperty<>(invalidateElement, DEFAULT_AXIS_TICK_LABEL_STYLE);

    /**
     * Each of these two properties gets its own AxisStateChangeListener, so a change also re-runs
     * notifyAxisLayoutChanged, not just invalidation.
     */
    public final SmartProperty<AxisTitlePlacement> axisTitlePlacementProperty = new NotifiableSmartProperty<>(new AxisStateChangeListener(), AxisTitlePlacement.Auto);
    public final SmartProperty<AxisTitleOrientation> axisTitleOrientationProperty = new NotifiableSmartProperty<>(new AxisStateChangeListener(), AxisTitleOrientation.Auto);
    public final SmartPropertyInteger axisTitleGravityProperty = new NotifiableSmartPropertyInteger(invalidateElement, Gravity.CENTER);

    public final SmartProperty<FontStyle> tickLabelStyleProperty = new NotifiableSmartProperty<>(invalidateElement);
    public final SmartProperty<FontStyle> titleStyleProperty = new NotifiableSmartProperty<>(invalidateElement);
    /**
     * Any change to the primary flag goes to onIsPrimaryAxisChanged, which turns grid lines and
     * bands on or off to match.
     */
    public final SmartPropertyBoolean isPrimaryAxisProperty = new NotifiableSmartPropertyBoolean(new IPropertyChangeListener() {
        @Override
        public void onPropertyChanged() {
            onIsPrimaryAxisChanged(isPrimaryAxisProperty.value);
        }
    });


    /**
     * Read directly by getIsAxisFlipped, updateAxisParams and the coordinate calculator choice;
     * change it through setIsXAxis so the calculator is rebuilt.
     */
    public boolean isXAxisFlag;
    public AxisAlignment axisAlignment = AxisAlignment.Auto;

    /**
     * Changed through setIsCenterAxis, which also moves the axis between layout strategies.
     */
    public boolean isCenter = false;
    // 0 is the horizontal orientation
    public int orientation = 0;

    /**
     * Set by invalidateElement and updateAxisMeasurements, consumed and cleared by update;
     * volatile because the flags are written and read from different call paths.
     */
    public volatile boolean isRenderersDirty = false;
    /**
     * Set by invalidateElement and cleared by updateAxisMeasurements once the tick and label
     * providers have been refreshed.
     */
    public volatile boolean isProvidersDirty = false;
    /**
     * Can be set by onParentSurfaceResized so that the next layoutArea call re-lays out even if
     * the rectangle is unchanged.
     */
    public volatile boolean isLayoutRectDirty = false;

    public final Rect layoutRect = new Rect();
    /**
     * Render size used by the last grid-band layout; reset to Size.Empty on detach so the next
     * update after reattaching compares against an empty size.
     */
    public Size lastRenderSize = Size.Empty;

    public final AxisLayoutState axisLayoutState = new AxisLayoutState();

    /**
     * Non-null only between attachTo and detach; invalidateElement and setIsCenterAxis check it
     * for null before use.
     */
    public IIxveVioSurface ixveVioSurface;

    public boolean isLicenseValid;

    /**
     * Rebuilt by recreateCalculator; scroll reads its twin through currentInteractivityHelper, so
     * the two are always replaced together.
     */
    public ICoordinateCalculator currentCoordinateCalculator;
    public IAxisInteractivityHelper currentInteractivityHelper;
    public IAxisLayoutManager layoutManager;

    public IAxisRenderer axisRenderer;

    public IAxisGridLinesRenderer gridLinesRenderer;

    public IAxisTitleRenderer axisTitleRenderer;

    public RangeCalculationHelper2DBase<T> rangeCalculationHelper;

    @Override
    public DefaultAxisInfoProvider getAxisInfoProvider() {
        return axisInfoProvider;
    }

    public DefaultAxisInfoProvider axisInfoProvider;

    /**
     * Registers the axis in its own service container under IAxis, binds the modifier surface back
     * to this axis, seeds the grid flags from the primary flag, installs fresh default renderers,
     * layout manager and info provider, and runs the license check.
     */
    public AxisBase(IRange<T> initialRange, IAxisModifierSurface axisModifierSurface) {
        super(initialRange);

        services.services.put(IAxis.class, this);

        TextAppearanceConfig.notNull(axisModifierSurface, "axisModifierSurface");
        this.axisModifierSurface = axisModifierSurface;
        // The modifier surface keeps a back-reference to the axis and does not clip its children,
        // so content can extend past its bounds.
        final AxisModifierSurface modifierSurface = (AxisModifierSurface) axisModifierSurface;
        modifierSurface.axis = this;
        modifierSurface.setClipChildren(false);

        // Grid lines and bands start out matching the primary flag; weak values are used here, as
        // in applyThemeProvider, while the public setters use setStrongValue.
        final boolean isPrimaryAxis = isPrimaryAxisProperty.value;
        drawMinorGridLinesProperty.setWeakValue(isPrimaryAxis);
        drawMajorGridLinesProperty.setWeakValue(isPrimaryAxis);
        drawMajorBandsProperty.setWeakValue(isPrimaryAxis);

        final DefaultAxisRenderer defaultAxisRenderer = new DefaultAxisRenderer();
        TextAppearanceConfig.notNull(defaultAxisRenderer, "AxisRenderer should be not null");
        // The comparison is by reference against an object created on the previous line, so the
        // swap runs and the renderer is attached and invalidated. The four blocks below follow the
        // same detach, assign, attach and invalidate pattern.
        if (axisRenderer != defaultAxisRenderer) {
            TextAppearanceConfig.tryDetachFrom(this, axisRenderer);
            axisRenderer = defaultAxisRenderer;
            TextAppearanceConfig.tryAttachTo(this, defaultAxisRenderer);
            invalidateElement(true);
        }

        final DefaultAxisGridLinesRenderer defaultGridLinesRenderer = new DefaultAxisGridLinesRenderer();
        TextAppearanceConfig.notNull(defaultGridLinesRenderer, "GridLinesRenderer should be not null");
        if (gridLinesRenderer != defaultGridLinesRenderer) {
            TextAppearanceConfig.tryDetachFrom(this, gridLinesRenderer);
            gridLinesRenderer = defaultGridLinesRenderer;
            TextAppearanceConfig.tryAttachTo(this, defaultGridLinesRenderer);
            invalidateElement(true);
        }

        final DefaultAxisTitleRenderer defaultTitleRenderer = new DefaultAxisTitleRenderer();
        TextAppearanceConfig.notNull(defaultTitleRenderer, "AxisTitleRenderer should be not null");
        if (axisTitleRenderer != defaultTitleRenderer) {
            TextAppearanceConfig.tryDetachFrom(this, axisTitleRenderer);
            axisTitleRenderer = defaultTitleRenderer;
            TextAppearanceConfig.tryAttachTo(this, defaultTitleRenderer);
            invalidateElement(true);
        }

        final DefaultAxisLayoutManager defaultLayoutManager = new DefaultAxisLayoutManager();
        TextAppearanceConfig.notNull(defaultLayoutManager, "AxisLayoutManager should be not null");
        if (layoutManager != defaultLayoutManager) {
            TextAppearanceConfig.tryDetachFrom(this, layoutManager);
            layoutManager = defaultLayoutManager;
            TextAppearanceConfig.tryAttachTo(this, defaultLayoutManager);
            invalidateElement(true);
        }

        final DefaultAxisInfoProvider defaultAxisInfoProvider = new DefaultAxisInfoProvider();
        if (axisInfoProvider != defaultAxisInfoProvider) {
            TextAppearanceConfig.tryDetachFrom(this, axisInfoProvider);
            axisInfoProvider = defaultAxisInfoProvider;
            TextAppearanceConfig.tryAttachTo(this, defaultAxisInfoProvider);
            invalidateElement(true);
        }

        // The license is checked here and again in attachTo.
        new AxisLicenseChecker().validate(this);

    }

    /**
     * Tells the layout manager, axis renderer and title renderer that the axis geometry has
     * changed; the casts require the default implementations installed by the constructor.
     */
    public final void notifyAxisLayoutChanged() {

        ((DefaultAxisLayoutManager) layoutManager).onAxisLayoutChanged();
        ((DefaultAxisRenderer) axisRenderer).onAxisLayoutChanged();
        ((DefaultAxisTitleRenderer) axisTitleRenderer).onAxisLayoutChanged();

    }

    /**
     * Copies theme styles into the axis through weak values. Major tick lines reuse the major grid
     * line pen and minor tick lines reuse the minor one.
     */
    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        final PenStyle majorGridLineStyle = themeProvider.getMajorGridLineStyle();
        majorGridLineStyleProperty.setWeakValue(majorGridLineStyle);
        majorTickLineStyleProperty.setWeakValue(majorGridLineStyle);

        final PenStyle minorGridLineStyle = themeProvider.getMinorGridLineStyle();
        minorGridLineStyleProperty.setWeakValue(minorGridLineStyle);
        minorTickLineStyleProperty.setWeakValue(minorGridLineStyle);

        axisBandsStyleProperty.setWeakValue(themeProvider.getAxisBandsStyle());

        // Tick line lengths are written straight to the property value, and the change callback
        // fires only when the theme value differs, so an identical length causes no invalidation.
        final float minorTickLineLength = themeProvider.getMinorTickLineLength();
        final float oldMinorTickLineLength = minorTickLineLengthProperty.value;
        if (oldMinorTickLineLength != minorTickLineLength) {
            minorTickLineLengthProperty.value = minorTickLineLength;
            minorTickLineLengthProperty.onPropertyChanged(oldMinorTickLineLength, minorTickLineLength);
        }

        final float majorTickLineLength = themeProvider.getMajorTickLineLength();
        final float oldMajorTickLineLength = majorTickLineLengthProperty.value;
        if (oldMajorTickLineLength != majorTickLineLength) {
            majorTickLineLengthProperty.value = majorTickLineLength;
            majorTickLineLengthProperty.onPropertyChanged(oldMajorTickLineLength, majorTickLineLength);
        }

        tickLabelStyleProperty.setWeakValue(themeProvider.getTickTextStyle());
        titleStyleProperty.setWeakValue(themeProvider.getAxisTitleTextStyle());
    }

    /**
     * Attaches in a fixed order: license check, service container, range animator and tick and
     * label providers, then the surface and theme, and only then the range helper, info provider,
     * renderers and layout manager, which therefore see the themed styles.
     */
    @Override
    public void attachTo(IServiceContainer services) {
        new AxisLicenseChecker().validate(this);
        this.services.attachTo(services);

        TextAppearanceConfig.tryAttachTo(this, visibleRangeAnimator);
        TextAppearanceConfig.tryAttachTo(this, tickProvider);
        TextAppearanceConfig.tryAttachTo(this, tickCoordinatesProvider);
        TextAppearanceConfig.tryAttachTo(this, labelProvider);

        // The container must provide an IIxveVioSurface; it is dereferenced immediately.
        ixveVioSurface = services.getService(IIxveVioSurface.class);
        // The modifier surface is registered with the chart surface before the theme is applied;
        // detach removes it again.
        ixveVioSurface.addAxisModifierSurface(axisModifierSurface);
        // Theme lookup may return null, in which case the axis keeps its current styles.
        final IThemeProvider themeProvider = ThemeManager.getThemeProvider(ixveVioSurface.getTheme());
        if (themeProvider != null)
        {
            applyThemeProvider(themeProvider);
        }

        TextAppearanceConfig.tryAttachTo(this, rangeCalculationHelper);
        TextAppearanceConfig.tryAttachTo(this, axisInfoProvider);

        TextAppearanceConfig.tryAttachTo(this, axisRenderer);
        TextAppearanceConfig.tryAttachTo(this, axisTitleRenderer);
        TextAppearanceConfig.tryAttachTo(this, gridLinesRenderer);
        TextAppearanceConfig.tryAttachTo(this, layoutManager);

    }

    /**
     * Picks the calculator by XOR of flipCoordinates and isXAxis: an unflipped X axis or a flipped
     * Y axis gets FlippedDoubleCoordinateCalculator, while a flipped X axis or an unflipped Y axis
     * gets DoubleCoordinateCalculator. For example, isXAxis true and flipCoordinates false gives
     * true XOR false, so the flipped calculator is used.
     */
    public ICoordinateCalculator createCoordinateCalculator(AxisParams axisParams, double minValue, double maxValue) {

        if (axisParams.flipCoordinates ^ axisParams.isXAxis) {
            return new FlippedDoubleCoordinateCalculator(axisParams.viewportDimension, minValue, maxValue, axisParams.isXAxis, axisParams.isHorizontalAxis, axisParams.flipCoordinates, axisParams.offset);
        } else {
            return new DoubleCoordinateCalculator(axisParams.viewportDimension, minValue, maxValue, axisParams.isXAxis, axisParams.isHorizontalAxis, axisParams.flipCoordinates, axisParams.offset);
        }

    }

    /**
     * Builds a calculator for any range using the current axisParams; the range must pass
     * isValidVisibleRange, checked through TextAppearanceConfig.isTrue with the given message.
     */
    @Override
    public final ICoordinateCalculator createCoordinateCalculatorFrom(final IRange range) {
        TextAppearanceConfig.isTrue(isValidVisibleRange(range), "VisibleRange is not valid for this axis");

        return createCoordinateCalculator(axisParams, range.getMinAsDouble(), range.getMaxAsDouble());
    }

    /**
     * Detaches in roughly the reverse of attachTo, clears the surface reference and resets
     * lastRenderSize, then detaches the service container last.
     */
    @Override
    public void detach() {

        TextAppearanceConfig.tryDetachFrom(this, rangeCalculationHelper);
        TextAppearanceConfig.tryDetachFrom(this, axisInfoProvider);

        TextAppearanceConfig.tryDetachFrom(this, axisRenderer);
        TextAppearanceConfig.tryDetachFrom(this, axisTitleRenderer);
        TextAppearanceConfig.tryDetachFrom(this, gridLinesRenderer);
        TextAppearanceConfig.tryDetachFrom(this, layoutManager);

        // ixveVioSurface must still be set here, so detach must follow attachTo.
        ixveVioSurface.removeAxisModifierSurface(axisModifierSurface);
        ixveVioSurface = null;
        lastRenderSize = Size.Empty;

        TextAppearanceConfig.tryDetachFrom(this, visibleRangeAnimator);
        TextAppearanceConfig.tryDetachFrom(this, tickProvider);
        TextAppearanceConfig.tryDetachFrom(this, tickCoordinatesProvider);
        TextAppearanceConfig.tryDetachFrom(this, labelProvider);

        services.detach();
    }

    @Override
    public final boolean getAutoFitMarginalLabels() {
        return autoFitMarginLabelsProperty.value;
    }

    @Override
    public final AxisAlignment getAxisAlignment() {
        return axisAlignment;
    }

    @Override
    public final AxisLayoutState getAxisLayoutState() {
        return axisLayoutState;
    }

    @Override
    public final IAxisModifierSurface getAxisModifierSurface() {
        return axisModifierSurface;
    }

    @Override
    public final int getAxisOffset() {
        return axisParams.offset;
    }

    @Override
    public final AxisTickLabelStyle getAxisTickLabelStyle() {
        return axisTickLabelStyleProperty.value;
    }

    @Override
    public final int getAxisTitleGravity() {
        return axisTitleGravityProperty.value;
    }

    @Override
    public final AxisTitleOrientation getAxisTitleOrientation() {
        return axisTitleOrientationProperty.value;
    }

    @Override
    public final AxisTitlePlacement getAxisTitlePlacement() {
        return axisTitlePlacementProperty.value;
    }

    @Override
    public final Context getContext() {
        return axisModifierSurface.getContext();
    }

    @Override
    public final ICoordinateCalculator getCurrentCoordinateCalculator() {
        return currentCoordinateCalculator;
    }

    /**
     * Delegates to the range helper; force is passed through unchanged.
     */
    public IRange<T> getDataRange(boolean force) {
        return rangeCalculationHelper.getDataRange(force);
    }

    /**
     * True when the axis direction and orientation disagree; for example, an X axis with vertical
     * orientation gives true != false, so it reports flipped.
     */
    @Override
    public final boolean getIsAxisFlipped() {
        return isHorizontalAxis() != isXAxisFlag;
    }

    @Override
    public final boolean getIsLabelCullingEnabled() {
        return isLabelCullingEnabledProperty.value;
    }

    @Override
    public final boolean getIsPrimaryAxis() {
        return isPrimaryAxisProperty.value;
    }

    @Override
    public final int getLayoutHeight() {
        return layoutRect.height();
    }

    @Override
    public final Rect getLayoutRect() {
        return layoutRect;
    }

    @Override
    public final int getLayoutWidth() {
        return layoutRect.width();
    }

    /**
     * Recomputes the helper's maximum range only when yRangeDirty is set or force is true; the
     * finally block clears the flag even if the update throws, so a failed recompute is not
     * retried until the range is marked dirty again.
     */
    @Override
    public final IRange<T> getMaximumRange(boolean force) {
        final RangeCalculationHelper2DBase<T> helper = rangeCalculationHelper;
        if (helper.yRangeDirty || force) {
            try {
                helper.updateMaximumRange(helper.maximumRange, force);
            } finally {
                helper.yRangeDirty = false;
            }
        }
        // The helper's stored range object is passed through tryApplyVisibleRangeLimitTo and then
        // returned.
        final IRange<T> maximumRange = helper.maximumRange;
        tryApplyVisibleRangeLimitTo(maximumRange);
        return maximumRange;
    }

    @Override
    public final FontStyle getTickLabelStyle() {
        return tickLabelStyleProperty.value;
    }

    @Override
    public final FontStyle getTitleStyle() {
        return titleStyleProperty.value;
    }

    /**
     * Requires the modifier surface to be a CanvasViewContainer.
     */
    @Override
    public final View getView() {
        return ((CanvasViewContainer) axisModifierSurface).getView();
    }

    /**
     * The windowed Y range from the helper is passed through the visible range limit before it is
     * returned, as in getMaximumRange.
     */
    @Override
    public final IRange<T> getWindowedYRange(final Map<String, ICoordinateCalculator> xCoordinateCalculators) {
        final IRange<T> result = rangeCalculationHelper.getWindowedYRange(xCoordinateCalculators);
        tryApplyVisibleRangeLimitTo(result);
        return result;
    }

    /**
     * Dirty flags are OR-ed, so calling with false never clears a pending update. The flags are
     * set even while updates are suspended or the axis is detached; only the surface redraw is
     * skipped.
     */
    @Override
    public void invalidateElement(final boolean isNeedUpdate) {
        isRenderersDirty |= isNeedUpdate;
        isProvidersDirty |= isNeedUpdate;
        if (UpdateSuspender.getIsSuspended(this)) {
            return;
        }
        if (ixveVioSurface != null) {
            ixveVioSurface.invalidateElement();
        }
    }

    @Override
    public final boolean isCenterAxis() {
        return isCenter;
    }

    @Override
    public final boolean isHorizontalAxis() {
        return orientation == 0;
    }

    /**
     * Hit-tests against the modifier surface's view bounds, which requires it to be a
     * CanvasViewContainer.
     */
    @Override
    public final boolean isPointWithinBounds(float x, float y) {
        final CanvasViewContainer canvasViewContainer = (CanvasViewContainer) this.axisModifierSurface;
        return TextAppearanceConfig.isPointWithinBounds(canvasViewContainer, x, y);
    }

    @Override
    public final boolean isXAxis() {
        return isXAxisFlag;
    }

    //---------------------------------------------------
    // rendering

    @Override
    public void layoutArea(final int left, final int top, final int right, final int bottom) {

        // Becomes dirty when any edge moves; a dirty flag already set by onParentSurfaceResized
        // stays set, so a resize forces this pass even with the same rectangle.
        isLayoutRectDirty |= layoutRect.left != left || layoutRect.top != top || layoutRect.right != right
                || layoutRect.bottom != bottom;
        if (isLayoutRectDirty) {
            // Copies the rectangle to the axis and its modifier surface, posts the surface's
            // layout runnable to its view, rebuilds the calculator for the new size, and
            // invalidates. The finally block clears the flag even if a step throws.
            try {
                layoutRect.set(left, top, right, bottom);
                final AxisModifierSurface axisModifierSurface = (AxisModifierSurface) this.axisModifierSurface;
                axisModifierSurface.layoutRect.set(left, top, right, bottom);
                axisModifierSurface.post(axisModifierSurface.layoutRunnable);

                recreateCalculator();

                invalidateElement(true);
            } finally {
                isLayoutRectDirty = false;
            }
        }
    }


    /**
     * Marks both helper ranges stale; getMaximumRange checks yRangeDirty and recomputes on its
     * next call.
     */
    @Override
    public void onDataRangeChanged() {
        final RangeCalculationHelper2DBase<T> helper = rangeCalculationHelper;
        helper.dataRangeDirty = true;
        helper.yRangeDirty = true;
    }

    @Override
    public final void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        // Draws the axis and its title only when updates are not suspended, the license is valid
        // and the axis is VISIBLE; INVISIBLE and GONE both skip drawing. The casts require the
        // default renderer types.
        if (!UpdateSuspender.getIsSuspended(this)
                && isLicenseValid
                && visibility == View.VISIBLE) {
            ((DefaultAxisRenderer) axisRenderer).onDraw(renderContext, assetManager);
            ((DefaultAxisTitleRenderer) axisTitleRenderer).titleDrawer.onDraw(renderContext, assetManager);
        }
    }

    /**
     * Uses weak values, like the constructor, so the three grid options follow the primary flag.
     */
    public void onIsPrimaryAxisChanged(final boolean isPrimaryAxis) {
        drawMinorGridLinesProperty.setWeakValue(isPrimaryAxis);
        drawMajorGridLinesProperty.setWeakValue(isPrimaryAxis);
        drawMajorBandsProperty.setWeakValue(isPrimaryAxis);
    }

    /**
     * Only marks the layout rectangle dirty; the actual re-layout happens on the next layoutArea
     * call.
     */
    @Override
    public void onParentSurfaceResized(final ResizedMessage resizedMessage) {
        isLayoutRectDirty = true;
    }

    /**
     * The axis renderer is notified and the title drawer disposed, then a full update is requested
     * so both can rebuild against the new surface.
     */
    @Override
    public void onRenderSurfaceChanged() {
        ((DefaultAxisRenderer) axisRenderer).onRenderSurfaceChanged();
        ((DefaultAxisTitleRenderer) axisTitleRenderer).titleDrawer.dispose();
        invalidateElement(true);
    }

    /**
     * Refreshes axisParams under the write lock, then builds a calculator from the params and the
     * current visible range, and wraps it in a new interactivity helper.
     */
    @Override
    public final void recreateCalculator() {
        axisParamsLock.writeLock();
        try {
            updateAxisParams(axisParams);
        } finally {
            axisParamsLock.writeUnlock();
        }

        final IRange<T> visibleRange = this.visibleRange;
        final double minDouble = visibleRange.getMinAsDouble();
        final double maxDouble = visibleRange.getMaxAsDouble();
        currentCoordinateCalculator = createCoordinateCalculator(axisParams, minDouble, maxDouble);
        currentInteractivityHelper = new DefaultAxisInteractivityHelper<>(currentCoordinateCalculator);
    }

    /**
     * Shifts a clone of the visible range by a pixel amount, optionally clips it against a target
     * range, then applies the visible range limit and jumps there with a zero-length animation.
     * With ClipMode.None the shifted range is used unclipped.
     */
    @Override
    public final void scroll(final float translateBy, final ClipMode clipModeX, final ClipModeTarget clipModeTarget) {
        // The clone keeps the visible range unchanged until animateVisibleRangeTo is called; the
        // translation is done by the current calculator, so recreateCalculator must have run.
        final IRange tempRange = RangeFactory.clone(visibleRange);
        ((DefaultAxisInteractivityHelper) currentInteractivityHelper).coordinateCalculator.translateBy(tempRange, translateBy);
        IRange<T> clipTo;
        if (clipModeX != ClipMode.None) {
            // ClipModeTarget chooses the range to clip against: the data range, the visible range
            // limit, or the maximum range for any other target.
            switch (clipModeTarget) {
                case Axis:
                    clipTo = getDataRange(false);
                    break;
                case VisibleRangeLimit:
                    clipTo = visibleRangeLimit;
                    break;
                default:
                    clipTo = getMaximumRange();
                    break;
            }
            if (clipModeX != ClipMode.None) {
                final IRange unclippedRange = RangeFactory.clone(tempRange);
                // Bounds are compared with compareTo on the generic values, while the correction
                // below uses their double forms.
                boolean minOutsideAxisRange = tempRange.getMin().compareTo(clipTo.getMin()) < 0;
                boolean maxOutsideAxisRange = tempRange.getMax().compareTo(clipTo.getMax()) > 0;

                if (minOutsideAxisRange || maxOutsideAxisRange) {
                    // The shift moves the range back inside clipTo, using the max edge when the
                    // max overflows. For example, visible 12..22 against clipTo 0..15 gives 22 -
                    // 15 = 7, so the range becomes 5..15. When both edges overflow, the max edge
                    // decides.
                    double minTranslate = maxOutsideAxisRange ? tempRange.getMaxAsDouble() - clipTo.getMaxAsDouble() : tempRange.getMinAsDouble() - clipTo.getMinAsDouble();
                    tempRange.setMinMaxDouble(
                            tempRange.getMinAsDouble() - minTranslate,
                            tempRange.getMaxAsDouble() - minTranslate);
                    switch (clipModeX) {
                        case None:
                            //do nothing
                            break;
                        // Only when both edges overflow is the range replaced by clipTo itself; a
                        // one-sided overflow keeps the shifted range from above.
                        case StretchAtExtents:
                            if (minOutsideAxisRange && maxOutsideAxisRange) {
                                tempRange.set(clipTo);
                            }
                            break;
                        // The shift is kept only if the min edge overflowed; with 12..22 against
                        // 0..15 only the max overflows, so the range returns to the unclipped
                        // 12..22.
                        case ClipAtMin:
                            if (!minOutsideAxisRange) {
                                tempRange.set(unclippedRange);
                            }
                            break;
                        // The shift is kept only if the max edge overflowed; in the 12..22 against
                        // 0..15 example it did, so 5..15 is kept.
                        case ClipAtMax:
                            if (!maxOutsideAxisRange) {
                                tempRange.set(unclippedRange);
                            }
                            break;
                        // Discards the shift and sets the unclipped bounds through
                        // setMinMaxWithLimit, with clipTo passed as the limit.
                        case Jump:
                            tempRange.setMinMaxWithLimit(unclippedRange.getMinAsDouble(), unclippedRange.getMaxAsDouble(), clipTo);
                            break;
                    }
                }
            }
        }
        tryApplyVisibleRangeLimitTo(tempRange);
        animateVisibleRangeTo(tempRange, 0L);
    }

    /**
     * Strong values here and in the other public setters, as opposed to the weak values set by
     * themes and the primary flag.
     */
    public final void setAutoFitMarginalLabels(final boolean value) {
        autoFitMarginLabelsProperty.setStrongValue(value);
    }

    public final void setIsLabelCullingEnabled(final boolean value) {
        isLabelCullingEnabledProperty.setStrongValue(value);
    }

    /** Placement and margins of the tick labels (getTickLabelStyle gives their font). */
    public final void setTickLabelStyle(final AxisTickLabelStyle style) {
        axisTickLabelStyleProperty.setStrongValue(style);
    }

    /**
     * Moves the axis from the layout strategy for its old center state to the one for its new
     * state, tells annotations bound to this axis, rebuilds the calculator and invalidates;
     * without an attached surface and layout manager only the notify and invalidate steps run.
     */
    public final void setIsCenterAxis(final boolean value) {

        if (isCenter == value) {
            return;
        }

        isCenter = value;

        final AxisAlignment alignment = axisAlignment;
        // isCenter already holds the new value, so this negation is the old center state; the old
        // strategy is looked up with it and the new strategy with value.
        final boolean isLeftTopAlignment = !isCenter;

        if (ixveVioSurface != null) {
            final ILayoutManager layoutManager = ixveVioSurface.getLayoutManager();
            if (layoutManager != null) {
                final DefaultLayoutManager defaultLayoutManager = (DefaultLayoutManager) layoutManager;
                // Updates are suspended while strategies and annotations change, so the
                // invalidations they cause do not redraw a half-moved axis.
                try (final UpdateSuspender u = suspendUpdates()) {
                    final AxisLayoutStrategyBase oldStrategy = defaultLayoutManager.getStrategy(alignment, isLeftTopAlignment, isXAxis());
                    if (oldStrategy != null) {
                        oldStrategy.axes.remove(this);
                    }
                    final AxisLayoutStrategyBase newStrategy = defaultLayoutManager.getStrategy(alignment, value, isXAxis());
                    if (newStrategy != null) {
                        newStrategy.addAxis(this);
                    }
                    // Annotations match when their X or Y axis id equals this axis id; they
                    // receive the same alignment as both old and new value, since alignment itself
                    // does not change here.
                    final ArrayList<IAnnotation> annotations = defaultLayoutManager.parentSurface.getAnnotations();
                    for (int i = 0; i < annotations.size(); i++) {
                        final IAnnotation annotation = annotations.get(i);
                        String axisId = getAxisId();
                        if (Objects.equals(axisId, annotation.getXAxisId()) || Objects.equals(axisId, annotation.getYAxisId())) {
                            annotation.onAxisAlignmentChanged(this, alignment, alignment);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", null, e);
                }

                recreateCalculator();
            }
        }

        notifyAxisLayoutChanged();

        invalidateElement(true);

    }

    @Override
    public final void setIsPrimaryAxis(final boolean isPrimaryAxis) {
        isPrimaryAxisProperty.setStrongValue(isPrimaryAxis);
    }

    /**
     * Unlike setOrientation there is no early return, so setting the same value still notifies the
     * layout participants and rebuilds the calculator.
     */
    @Override
    public final void setIsXAxis(final boolean isXAxis) {
        isXAxisFlag = isXAxis;

        notifyAxisLayoutChanged();

        recreateCalculator();

        invalidateElement(true);
    }

    /**
     * Returns early when the orientation is unchanged; otherwise the layout participants are told,
     * the calculator is rebuilt for the new direction and a full update is requested.
     */
    @Override
    public final void setOrientation(final int orientation) {
        if (this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;

        notifyAxisLayoutChanged();

        recreateCalculator();

        invalidateElement(true);
    }

    /**
     * Null is rejected; setting the same instance does nothing. The old helper is detached before
     * the new one is attached.
     */
    public final void setRangeCalculationHelper(final RangeCalculationHelper2DBase<T> value) {
        TextAppearanceConfig.notNull(value, "RangeCalculationHelper should be not null");
        if (rangeCalculationHelper == value) {
            return;
        }

        TextAppearanceConfig.tryDetachFrom(this, rangeCalculationHelper);
        rangeCalculationHelper = value;
        TextAppearanceConfig.tryAttachTo(this, rangeCalculationHelper);

        invalidateElement(true);
    }

    /**
     * Converts the point through the modifier surface view and reports success regardless of the
     * outcome.
     */
    @Override
    public final boolean translatePoint(final PointF point, final IHitTestable hitTestable) {
        ((CanvasViewContainer) axisModifierSurface).translatePoint(point, hitTestable);
        return true;
    }

    /**
     * Lays out the axis and title renderers only when they are dirty and the axis is not GONE, and
     * re-lays out the grid bands when renderers are dirty or the render size changed.
     * isRenderersDirty is cleared in finally, so a failed layout waits for the next invalidation.
     */
    @Override
    public final void update(final IAssetManager2D assetManager, final RenderPassState renderPassState) {
        try {
            final boolean isRenderersDirty = this.isRenderersDirty;
            final Size size = renderPassState.renderSize;

            final boolean needLayout = isRenderersDirty && visibility != View.GONE;
            // Objects.equals compares sizes by value, so the grid bands are also rebuilt after
            // detach, when lastRenderSize was reset.
            final boolean needUpdateGridBands = isRenderersDirty || !Objects.equals(size, lastRenderSize);

            if (needLayout) {
                layoutManager.onLayout(assetManager, axisRenderer, axisTitleRenderer);
            }

            if (needUpdateGridBands) {
                gridLinesRenderer.onLayout(assetManager, size.width, size.height);
                lastRenderSize = size;
            }

        }
        finally {
            this.isRenderersDirty = false;
        }
    }

    /**
     * Does nothing unless providers are dirty. It updates the tick provider before the label
     * provider, clears the flag even if either throws, then measures the axis and sets
     * isRenderersDirty so the next update lays out.
     */
    @Override
    public final void updateAxisMeasurements() {
        if (isProvidersDirty) {
            try {
                tickProvider.update();
                labelProvider.update();
            }
            finally {
                isProvidersDirty = false;
            }
        } else {
            return;
        }

        // A GONE axis is not measured and its layout state is cleared, so it takes no space.
        if (visibility != View.GONE) {
            try {
                layoutManager.measure(axisRenderer, axisTitleRenderer, axisLayoutState);
            } finally {
                // Set in finally, so the renderers are marked dirty even if measuring throws.
                isRenderersDirty = true;
            }
        }
        else {
            axisLayoutState.clear();
        }
    }

    /**
     * Fills axisParams from the current flags and layout. The viewport is the layout width for a
     * horizontal axis or height for a vertical one, falling back to the renderable series area
     * when the axis has no size yet.
     */
    public void updateAxisParams(AxisParams axisParams) {
        axisParams.flipCoordinates = flipCoordinatesProperty.value;
        axisParams.isXAxis = isXAxisFlag;
        axisParams.isHorizontalAxis = isHorizontalAxis();

        int axisLayoutSize = isHorizontalAxis() ? getLayoutWidth() : getLayoutHeight();

        if (axisLayoutSize == 0 && ixveVioSurface != null) {
            final ILayoutable renderableSeriesArea = ixveVioSurface.getRenderableSeriesArea();
            if (renderableSeriesArea != null) {
                axisLayoutSize = isHorizontalAxis() ? renderableSeriesArea.getLayoutWidth() : renderableSeriesArea.getLayoutHeight();
            }
        }
        axisParams.viewportDimension = axisLayoutSize;

        // The offset is the axis start minus the series area start along the axis direction; for
        // example, an axis at left 50 over an area at left 40 gives an offset of 10. It stays 0
        // when the services are not attached.
        int offset = 0;
        if (services.attached) {
            final ILayoutable renderableSeriesArea = ixveVioSurface.getRenderableSeriesArea();
            if (renderableSeriesArea != null) {
                final Rect axisRect = layoutRect;
                final Rect rsaRect = renderableSeriesArea.getLayoutRect();
                offset = isHorizontalAxis() ? axisRect.left - rsaRect.left : axisRect.top - rsaRect.top;
            }
        }
        axisParams.offset = offset;
    }

    @Override
    public void updateCore(RenderPassState renderPassState)
    {
        tickCoordinatesProvider.update();
    }

    /**
     * Grows a clone of the visible range by the two factors, applies the visible range limit, and
     * switches to it with a zero-length animation.
     */
    @Override
    public final void zoomBy(final double zoomBoundsMinFactor, final double zoomBoundsMaxFactor) {
        final IRange tempRange = RangeFactory.clone(visibleRange);
        tempRange.growBy(zoomBoundsMinFactor, zoomBoundsMaxFactor);
        tryApplyVisibleRangeLimitTo(tempRange);
        animateVisibleRangeTo(tempRange, 0L);
    }

    /**
     * Draws the grid lines into the given layers when updates are not suspended and the license is
     * valid; unlike the axis overload it does not check visibility.
     */
    @Override
    public final void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, final RenderOperationLayers layers) {
        if (!UpdateSuspender.getIsSuspended(this) && isLicenseValid) {
            ((DefaultAxisGridLinesRenderer) gridLinesRenderer).onDraw(renderContext, assetManager, layers);
        }
    }

    /**
     * All four title margins report 0.
     */
    @Override
    public final int getAxisTitleMarginBottom() {
        return 0;
    }

    @Override
    public final int getAxisTitleMarginLeft() {
        return 0;
    }

    @Override
    public final int getAxisTitleMarginRight() {
        return 0;
    }

    @Override
    public final int getAxisTitleMarginTop() {
        return 0;
    }
}
