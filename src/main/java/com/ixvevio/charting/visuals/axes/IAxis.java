/*
 * Contract for a chart axis. It joins core axis behaviour with drawing, grid lines, hit testing,
 * layout, update and resize callbacks. It also exposes title placement and margins, tick label
 * styles, orientation flags, and zoom and scroll operations.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.IChartResizeListener;
import com.ixvevio.charting.visuals.rendering.IRenderSurfaceChangedListener;
import com.ixvevio.charting.visuals.rendering.IUpdatable;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.framework.IContextProvider;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IDrawable;

import java.util.Map;

public interface IAxis extends
        IAxisCore,
        IDrawable,
        IAxisGridLinesDrawable,
        IHitTestable,
        IContextProvider,
        IUpdatable,
        ILayoutable,
        IRenderSurfaceChangedListener,
        IChartResizeListener {
    DefaultAxisInfoProvider getAxisInfoProvider();

    AxisLayoutState getAxisLayoutState();

    /**
     * The tick renderers subtract this value from tick coordinates to move them into their own
     * local space.
     */
    int getAxisOffset();

    IAxisModifierSurface getAxisModifierSurface();

    int getAxisTitleGravity();

    int getAxisTitleMarginTop();

    int getAxisTitleMarginLeft();

    int getAxisTitleMarginBottom();

    int getAxisTitleMarginRight();

    AxisTitleOrientation getAxisTitleOrientation();

    @SuppressWarnings("unused")
    AxisTitlePlacement getAxisTitlePlacement();

    @SuppressWarnings("unused")
    AxisAlignment getAxisAlignment();

    /**
     * Gravity and margins that the tick label renderer uses to place each label inside its
     * rectangle.
     */
    AxisTickLabelStyle getAxisTickLabelStyle();

    FontStyle getTickLabelStyle();

    FontStyle getTitleStyle();

    boolean getIsAxisFlipped();

    boolean getIsLabelCullingEnabled();

    boolean getIsPrimaryAxis();

    void setIsPrimaryAxis(boolean value);

    boolean isHorizontalAxis();

    /**
     * When true, the tick label renderers shift edge labels so they stay within the measured axis
     * length.
     */
    boolean getAutoFitMarginalLabels();

    boolean isCenterAxis();

    void setOrientation(final int orientation);

    boolean isXAxis();

    void setIsXAxis(boolean value);

    /**
     * Takes a map of x coordinate calculators and returns a range.
     */
    IRange getWindowedYRange(Map<String, ICoordinateCalculator> xCoordinateCalculator);

    void zoomBy(double zoomFactorX, double zoomFactorY);

    void scroll(float dX, ClipMode clipMode, ClipModeTarget clipModeTarget);

    void updateAxisMeasurements();

    /**
     * Receives the render pass state for a core update.
     */
    void updateCore(RenderPassState renderPassState);
}
