package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.strategyManager.IStrategyManager;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.IAxesChangeListener;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.ISuspendable;

/**
 * Annotation contract covering visibility, selection, axis binding by id, and X1/Y1/Y2 data
 * setters. update receives the X and Y axes to position against.
 */
public interface IAnnotation extends IServiceProvider, IThemeable, ISuspendable, IAttachable, IAdornerProvider, IAxesChangeListener {
    boolean isHidden();
    void setIsHidden(boolean isHidden);

    AnnotationSurfaceEnum getAnnotationSurface();

    String getXAxisId();
    String getYAxisId();

    void show();
    void hide();

    void setSelected(boolean value);
    void setX1(Comparable value);
    void setY1(Comparable value);
    void setY2(Comparable value);
    void onAxisAlignmentChanged(IAxis xAxis, AxisAlignment newAxisAlignment, AxisAlignment oldAxisAlignment);
    void update(final IAxis xAxis, final IAxis yAxis);
    void onStrategyManagerChanged(IStrategyManager strategyManager);
}
