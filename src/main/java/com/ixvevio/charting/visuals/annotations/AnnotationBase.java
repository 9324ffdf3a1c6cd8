/*
 * Serves as the base of chart annotations: a FrameLayout holding two data points (X1/Y1 and X2/Y2)
 * that it turns into pixels with the axes' coordinate calculators, so a placement strategy can
 * position it on one of four surfaces. The property objects built in the constructor hold the
 * state, and most of their listeners call refresh, which rebuilds the shared annotationCoordinates
 * and then places, hides or shows the view. attachTo must run before surface or axis lookups
 * return anything, and detach undoes it. Selecting adds the annotation to the adorner layer, which
 * drives dragging and draws the outline and grips through the nested Cartesian strategy base.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.strategyManager.IStrategyManager;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.axes.IAxisModifierSurface;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.charting.visuals.layout.CanvasViewContainer;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.IPropertyChangeListener;
import com.ixvevio.core.framework.IView;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.ObservableSmartProperty;
import com.ixvevio.core.framework.ObservableSmartPropertyBoolean;
import com.ixvevio.core.framework.ObservableSmartPropertyInteger;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.Dispatcher;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The class is both the annotation and its interaction service. The constructor registers this
 * instance in its own service container under IAnnotation and IAnnotationInteractionService, so
 * resolving either interface from these services yields this view.
 */
public abstract class AnnotationBase extends FrameLayout implements IAnnotation, IAttachable, IServiceProvider, IInvalidatableElement, IThemeable, IAnnotationInteractionService {
   /**
    * Cached axes. getXAxis and getYAxis fall back to a lookup by the id properties while these are
    * null. The axis id listeners and the axis collection callbacks overwrite them, possibly with
    * null when no axis matches the id.
    */
   public IAxis xAxis;
   public IAxis yAxis;
   /**
    * Built by the subclass in initPlacementStrategy for the current coordinate system, and set
    * back to null when no strategy manager is available, as after detach. update, the drag methods
    * and onDrawAdorner dereference it.
    */
   public IAnnotationPlacementStrategy placementStrategy;
   /**
    * These runnables are built once and posted through Dispatcher.runOnUiThread, so visibility
    * changes and invalidation run on the UI thread whichever thread calls update,
    * invalidateElement or the hidden listener.
    */
   public final Runnable hideRunnable;
   public final Runnable showRunnable;
   public final Runnable invalidateRunnable;
   public final AtomicInteger updateSuspendCount;
   /**
    * A reused pixel buffer for the two points, the surface bounds and the calculator offsets.
    * update clears and refills it, and the placement strategy reads the same instance through its
    * annotation when placing, hit testing and drawing.
    */
   public final AnnotationCoordinates annotationCoordinates;
   /**
    * The single params object passed to setLayoutParams in the constructor. placeAnnotation
    * receives it and the zIndex listener writes its zIndex field, so edits to it act on this
    * view's own params.
    */
   public final CanvasLayout.LayoutParams layoutParams;
   public final AttachableServiceContainer services;
   public IIxveVioSurface chartSurface;
   /**
    * Set by onAttachedToWindow and cleared by onDetachedFromWindow; refresh does nothing while it
    * is false.
    */
   public boolean attachedToWindow;
   /**
    * Written only by LicenseCredentials.validate, which runs in the constructor and again on every
    * attachTo. getSurfaceForEnum returns null while it is false, so the view is not added to any
    * surface.
    */
   public boolean hasValidLicense;
   /**
    * The action chosen in onDragStarted for the current gesture, either resizing through a grip or
    * moving the whole annotation. It is null between gestures, which makes onDragDelta return
    * false.
    */
   public IAnnotationAdornerAction adornerAction;
   public OnAnnotationDragListener dragListener;
   public OnAnnotationSelectionChangeListener selectionChangeListener;
   public OnAnnotationIsHiddenChangeListener isHiddenChangeListener;
   public final SmartPropertyBoolean isEditableProperty;
   public final SmartPropertyBoolean isSelectedProperty;
   public final SmartPropertyBoolean isHiddenProperty;
   public final SmartProperty<Comparable> x1Property;
   public final SmartProperty<Comparable> x2Property;
   public final SmartProperty<Comparable> y1Property;
   public final SmartProperty<Comparable> y2Property;
   public final SmartProperty<String> xAxisIdProperty;
   public final SmartProperty<String> yAxisIdProperty;
   public final SmartProperty<AnnotationSurfaceEnum> annotationSurfaceProperty;
   public final SmartProperty<AnnotationCoordinateMode> coordinateModeProperty;
   public final SmartProperty<Direction2D> dragDirectionsProperty;
   public final SmartProperty<Direction2D> resizeDirectionsProperty;
   public final SmartProperty<IResizingGrip> resizingGripProperty;
   public final SmartProperty<IAnnotationSelectionDrawable> selectionDrawableProperty;
   public final SmartPropertyInteger zIndexProperty;

   @Override
   public void applyThemeProvider(IThemeProvider themeProvider) {
      // The theme's default grip is stored with setWeakValue, whereas setResizingGrip uses
      // setStrongValue. attachTo calls this only when the theme lookup yields a provider.
      this.resizingGripProperty.setWeakValue(themeProvider.getDefaultAnnotationGrip());
   }

   @Override
   public void onStrategyManagerChanged(IStrategyManager strategyManager) {
      if (strategyManager != null) {
         // A new strategy is built for each strategy manager from its current coordinate system.
         // Passing null, as detach does, drops the strategy.
         this.placementStrategy = this.initPlacementStrategy(strategyManager.getCurrentCoordinateSystem());
      } else {
         this.placementStrategy = null;
      }
   }

   /**
    * Subclasses return the strategy that positions them for the given coordinate system.
    * onStrategyManagerChanged calls this only with the system of a non-null strategy manager.
    */
   public abstract IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem coordinateSystem);

   public AnnotationBase(Context context) {
      super(context);
      this.hideRunnable = new Dispatcher.InvisibleRunnable(this);
      this.showRunnable = new Dispatcher.VisibleRunnable(this);
      this.invalidateRunnable = new Dispatcher.InvalidateRunnable(this);
      this.services = new AttachableServiceContainer();
      this.updateSuspendCount = new AtomicInteger();
      this.annotationCoordinates = new AnnotationCoordinates();
      this.layoutParams = new CanvasLayout.LayoutParams(-2, -2);
      this.isEditableProperty = new SmartPropertyBoolean(false);
      // Selecting puts the annotation on the chart's adorner layer and deselecting takes it off,
      // after which the selection listener is told. The listener runs whether or not the
      // annotation is attached; with no chart surface the adorner step is skipped because
      // getAdornerLayer returns null.
      this.isSelectedProperty = new ObservableSmartPropertyBoolean(new ObservableSmartPropertyBoolean.IPropertyChangeListener() {
         @Override
         public void onPropertyChanged(boolean oldValue, boolean newValue) {
            if (newValue) {
               IAdornerLayer adornerLayer = AnnotationBase.this.getAdornerLayer();
               if (adornerLayer != null) {
                  adornerLayer.safeAddAdorner(AnnotationBase.this);
               }

               if (AnnotationBase.this.selectionChangeListener != null) {
                  AnnotationBase.this.selectionChangeListener.onSelected(AnnotationBase.this);
               }
            } else {
               IAdornerLayer adornerLayer = AnnotationBase.this.getAdornerLayer();
               if (adornerLayer != null) {
                  adornerLayer.safeRemoveAdorner(AnnotationBase.this);
               }

               if (AnnotationBase.this.selectionChangeListener != null) {
                  AnnotationBase.this.selectionChangeListener.onUnselected(AnnotationBase.this);
               }
            }
         }
      }, false);
      // Hidden-state changes only act while attached. When detached the value is just stored, and
      // attachTo later adds the view hidden until update decides whether to show it.
      this.isHiddenProperty = new ObservableSmartPropertyBoolean(new ObservableSmartPropertyBoolean.IPropertyChangeListener() {
         @Override
         public void onPropertyChanged(boolean oldValue, boolean newValue) {
            if (AnnotationBase.this.services.attached) {
               if (newValue) {
                  Dispatcher.runOnUiThread(AnnotationBase.this.hideRunnable);
               } else {
                  // On show, fresh coordinates are computed first when both calculators and a
                  // surface exist, so the view is placed at its current data position rather than
                  // its last one. Otherwise placeAnnotation uses annotationCoordinates as they
                  // stand.
                  IAxisCore xAxis = AnnotationBase.this.getXAxis();
                  IAxisCore yAxis = AnnotationBase.this.getYAxis();
                  ICoordinateCalculator xCalculator = xAxis != null ? xAxis.getCurrentCoordinateCalculator() : null;
                  ICoordinateCalculator yCalculator = yAxis != null ? yAxis.getCurrentCoordinateCalculator() : null;
                  IAnnotationSurface surface = AnnotationBase.this.getSurface();
                  if (xCalculator != null && yCalculator != null && surface != null) {
                     AnnotationBase.this.updateAnnotationCoordinates(AnnotationBase.this.annotationCoordinates, surface, xCalculator, yCalculator);
                  }

                  Dispatcher.runOnUiThread(AnnotationBase.this.showRunnable);
                  AnnotationBase.this.placementStrategy.placeAnnotation(AnnotationBase.this.annotationCoordinates, AnnotationBase.this.layoutParams);
                  IView adornerLayer = AnnotationBase.this.getAdornerLayer();
                  if (adornerLayer != null) {
                     adornerLayer.postInvalidate();
                  }

                  // refresh repeats the full update, which can hide the view again if the points
                  // turn out to lie outside the surface.
                  AnnotationBase.this.refresh();
               }

               // The hidden listener is notified only while attached, since this call sits inside
               // the attached check.
               if (AnnotationBase.this.isHiddenChangeListener != null) {
                  AnnotationBase.this.isHiddenChangeListener.onIsHiddenChanged(AnnotationBase.this);
               }
            }

         }
      }, false);
      // Every point coordinate change triggers refresh. A caller that sets several values, such as
      // internalMoveAnnotationTo through moveBasePointTo, therefore recomputes placement once per
      // setter unless updates are suspended.
      this.x1Property = new NotifiableSmartProperty(new IPropertyChangeListener() {
         @Override
         public void onPropertyChanged() {
            AnnotationBase.this.refresh();
         }
      }, null);
      this.y1Property = new NotifiableSmartProperty(new IPropertyChangeListener() {
         @Override
         public void onPropertyChanged() {
            AnnotationBase.this.refresh();
         }
      }, null);
      this.x2Property = new NotifiableSmartProperty(new IPropertyChangeListener() {
         @Override
         public void onPropertyChanged() {
            AnnotationBase.this.refresh();
         }
      }, null);
      this.y2Property = new NotifiableSmartProperty(new IPropertyChangeListener() {
         @Override
         public void onPropertyChanged() {
            AnnotationBase.this.refresh();
         }
      }, null);
      // The new axis is resolved first because an annotation living on the XAxis surface must
      // leave the old axis's modifier surface, found through the previous id, and join the new
      // one. On any other surface, or when detached, only the cached axis is replaced. Both ids
      // start as DefaultAxisId.
      this.xAxisIdProperty = new ObservableSmartProperty(new ObservableSmartProperty.IPropertyChangeListener() {
         @Override
         public void onPropertyChanged(Object oldValue, Object newValue) {
            IAxis newAxis = AnnotationBase.this.getXAxis((String) newValue);
            AnnotationSurfaceEnum annotationSurface = AnnotationBase.this.getAnnotationSurface();
            if (AnnotationBase.this.services.attached && annotationSurface == AnnotationSurfaceEnum.XAxis) {
               IAxis oldAxis = AnnotationBase.this.getXAxis((String) oldValue);
               IAxisModifierSurface oldSurface = oldAxis != null ? oldAxis.getAxisModifierSurface() : null;
               // The old axis surface is treated as a CanvasViewContainer and this view is removed
               // from its views list directly. The new one receives the view through
               // TextAppearanceConfig.safeAddExact.
               if (oldSurface != null) {
                  ((CanvasViewContainer)oldSurface).views.remove(AnnotationBase.this);
               }

               IAxisModifierSurface newSurface = newAxis != null ? newAxis.getAxisModifierSurface() : null;
               if (newSurface != null) {
                  TextAppearanceConfig.safeAddExact(((CanvasViewContainer)newSurface).views, AnnotationBase.this);
               }
            }

            AnnotationBase.this.xAxis = newAxis;
            AnnotationBase.this.refresh();
         }
      }, "DefaultAxisId");
      this.yAxisIdProperty = new ObservableSmartProperty(new ObservableSmartProperty.IPropertyChangeListener() {
         @Override
         public void onPropertyChanged(Object oldValue, Object newValue) {
            IAxis newAxis = AnnotationBase.this.getYAxis((String) newValue);
            AnnotationSurfaceEnum annotationSurface = AnnotationBase.this.getAnnotationSurface();
            if (AnnotationBase.this.services.attached && annotationSurface == AnnotationSurfaceEnum.YAxis) {
               IAxis oldAxis = AnnotationBase.this.getYAxis((String) oldValue);
               IAxisModifierSurface oldSurface = oldAxis != null ? oldAxis.getAxisModifierSurface() : null;
               if (oldSurface != null) {
                  ((CanvasViewContainer)oldSurface).views.remove(AnnotationBase.this);
               }

               IAxisModifierSurface newSurface = newAxis != null ? newAxis.getAxisModifierSurface() : null;
               if (newSurface != null) {
                  TextAppearanceConfig.safeAddExact(((CanvasViewContainer)newSurface).views, AnnotationBase.this);
               }
            }

            AnnotationBase.this.yAxis = newAxis;
            AnnotationBase.this.refresh();
         }
      }, "DefaultAxisId");
      // While attached, changing the surface moves the view from the container resolved for the
      // old value to the one for the new value, then refreshes. While detached the value is only
      // stored, and attachTo uses it. The default is AboveChart.
      this.annotationSurfaceProperty = new ObservableSmartProperty(new ObservableSmartProperty.IPropertyChangeListener() {
         @Override
         public void onPropertyChanged(Object oldValue, Object newValue) {
            if (AnnotationBase.this.services.attached) {
               IViewContainer oldSurface = AnnotationBase.this.getSurfaceForEnum((AnnotationSurfaceEnum) oldValue);
               if (oldSurface != null) {
                  oldSurface.safeRemove(AnnotationBase.this);
               }

               IViewContainer newSurface = AnnotationBase.this.getSurfaceForEnum((AnnotationSurfaceEnum) newValue);
               if (newSurface != null) {
                  newSurface.safeAdd(AnnotationBase.this);
               }

               AnnotationBase.this.refresh();
            }

         }
      }, AnnotationSurfaceEnum.AboveChart);
      // Switching between Absolute and the relative modes changes how valueToPixel and
      // fromCoordinate read X1..Y2, so placement is recomputed.
      this.coordinateModeProperty = new NotifiableSmartProperty(new IPropertyChangeListener() {
         @Override
         public void onPropertyChanged() {
            AnnotationBase.this.refresh();
         }
      }, AnnotationCoordinateMode.Absolute);
      // Drag and resize directions have no change listener, so setting them triggers no refresh.
      this.dragDirectionsProperty = new SmartProperty(Direction2D.XyDirection);
      this.resizeDirectionsProperty = new SmartProperty(Direction2D.XyDirection);
      // A new grip only needs the adorner layer repainted, and only while selected, since the
      // annotation is on that layer only then.
      this.resizingGripProperty = new NotifiableSmartProperty(new IPropertyChangeListener() {
         @Override
         public void onPropertyChanged() {
            if (AnnotationBase.this.isSelectedProperty.value) {
               IView adornerLayer = AnnotationBase.this.getAdornerLayer();
               if (adornerLayer != null) {
                  adornerLayer.postInvalidate();
               }
            }

         }
      });
      // The default selection drawable; drawAdornerInternal hands it the selection path to draw.
      this.selectionDrawableProperty = new SmartProperty(new DefaultAnnotationSelectionDrawable(-65536, 0.4F, 20.0F));
      // zIndex is copied into the shared layout params and a layout pass is requested so the new
      // value takes effect.
      this.zIndexProperty = new ObservableSmartPropertyInteger(new ObservableSmartPropertyInteger.IPropertyChangeListener() {
         @Override
         public void onPropertyChanged(int oldValue, int newValue) {
            AnnotationBase.this.layoutParams.zIndex = newValue;
            AnnotationBase.this.requestLayout();
         }
      }, 0);
      // Registering this view under both interfaces lets consumers of the service container find
      // the annotation and its interaction handling as one object.
      this.services.services.put(IAnnotation.class, this);
      this.services.services.put(IAnnotationInteractionService.class, this);
      // The shared layoutParams become this view's params here. The licence check that follows
      // sets hasValidLicense before any attach.
      this.setLayoutParams(this.layoutParams);
      (new LicenseCredentials()).validate(this);
   }

   @Override
   public final IServiceContainer getServices() {
      return this.services;
   }

   @Override
   public final AtomicInteger getUpdateSuspenderCount() {
      return this.updateSuspendCount;
   }

   @Override
   public void resumeUpdates(UpdateSuspender suspender) {
      // Refreshes once when the suspender asks for it on resume. Otherwise changes made while
      // suspended stay unapplied until the next refresh.
      if (suspender.resumeOnDispose) {
         this.refresh();
      }

   }

   @Override
   public final boolean isAttached() {
      return this.services.attached;
   }

   @Override
   public void attachTo(IServiceContainer container) {
      (new LicenseCredentials()).validate(this);
      // Services are attached first so the strategy manager lookup below can succeed. The
      // container must supply an IIxveVioSurface; the theme lookup dereferences it.
      this.services.attachTo(container);
      // chartSurface is read from the given container itself, while the strategy manager comes
      // through this annotation's attached services.
      this.chartSurface = container.getService(IIxveVioSurface.class);
      this.onStrategyManagerChanged(this.services.getService(IStrategyManager.class));
      IThemeProvider theme = ThemeManager.getThemeProvider(this.chartSurface.getTheme());
      if (theme != null) {
         this.applyThemeProvider(theme);
      }

      // getSurface can only resolve now, because it needs chartSurface and hasValidLicense. The
      // view is hidden before being added, so it stays invisible until update places it and posts
      // the show runnable.
      IViewContainer surface = this.getSurface();
      if (surface != null) {
         Dispatcher.runOnUiThread(this.hideRunnable);
         surface.safeAdd(this);
      }

      // A selection made before attaching had no adorner layer to join, so it is applied here.
      if (this.isSelectedProperty.value) {
         IAdornerLayer adornerLayer = this.getAdornerLayer();
         if (adornerLayer != null) {
            adornerLayer.safeAddAdorner(this);
         }
      }

   }

   @Override
   public void detach() {
      // Teardown reverses attachTo. Removing the adorner and the surface needs chartSurface to
      // resolve the layer and the surface, so chartSurface is cleared only after them, and
      // services are detached last.
      if (this.isSelectedProperty.value) {
         IAdornerLayer adornerLayer = this.getAdornerLayer();
         if (adornerLayer != null) {
            adornerLayer.safeRemoveAdorner(this);
         }
      }

      IViewContainer surface = this.getSurface();
      if (surface != null) {
         surface.safeRemove(this);
      }

      this.onStrategyManagerChanged(null);
      this.chartSurface = null;
      this.services.detach();
   }

   @Override
   public final AnnotationSurfaceEnum getAnnotationSurface() {
      return this.annotationSurfaceProperty.value;
   }

   @Override
   public final String getXAxisId() {
      return this.xAxisIdProperty.value;
   }

   @Override
   public final String getYAxisId() {
      return this.yAxisIdProperty.value;
   }

   @Override
   public final boolean isHidden() {
      return this.isHiddenProperty.value;
   }

   @Override
   public final void setIsHidden(final boolean isHidden) {
      this.isHiddenProperty.setStrongValue(isHidden);
   }

   public final Comparable getX1() {
      return this.x1Property.value;
   }

   @Override
   public final void setX1(final Comparable x1) {
      this.x1Property.setStrongValue(x1);
   }

   public final Comparable getY1() {
      return this.y1Property.value;
   }

   @Override
   public final void setY1(final Comparable y1) {
      this.y1Property.setStrongValue(y1);
   }

   public final Comparable getX2() {
      return this.x2Property.value;
   }

   public final void setX2(final Comparable x2) {
      this.x2Property.setStrongValue(x2);
   }

   public final Comparable getY2() {
      return this.y2Property.value;
   }

   @Override
   public final void setY2(final Comparable y2) {
      this.y2Property.setStrongValue(y2);
   }

   public final int getZIndex() {
      return this.zIndexProperty.value;
   }

   public final void setZIndex(final int zIndex) {
      this.zIndexProperty.setStrongValue(zIndex);
   }

   public final IAnnotationSelectionDrawable getAnnotationSelectionDrawable() {
      return this.selectionDrawableProperty.value;
   }

   public final void setAnnotationSelectionDrawable(final IAnnotationSelectionDrawable selectionDrawable) {
      this.selectionDrawableProperty.setStrongValue(selectionDrawable);
   }

   public final boolean getIsEditable() {
      return this.isEditableProperty.value;
   }

   public final void setIsEditable(final boolean isEditable) {
      this.isEditableProperty.setStrongValue(isEditable);
   }

   @Override
   public final boolean isSelected() {
      return this.isSelectedProperty.value;
   }

   @Override
   public final void setSelected(final boolean isSelected) {
      this.isSelectedProperty.setStrongValue(isSelected);
   }

   public final void setAnnotationSurface(final AnnotationSurfaceEnum annotationSurface) {
      this.annotationSurfaceProperty.setStrongValue(annotationSurface);
   }

   public final void setXAxisId(final String xAxisId) {
      this.xAxisIdProperty.setStrongValue(xAxisId);
   }

   public final void setYAxisId(final String yAxisId) {
      this.yAxisIdProperty.setStrongValue(yAxisId);
   }

   public final AnnotationCoordinateMode getCoordinateMode() {
      return this.coordinateModeProperty.value;
   }

   public final void setCoordinateMode(final AnnotationCoordinateMode coordinateMode) {
      this.coordinateModeProperty.setStrongValue(coordinateMode);
   }

   public final Direction2D getDragDirections() {
      return this.dragDirectionsProperty.value;
   }

   public final void setDragDirections(final Direction2D dragDirections) {
      this.dragDirectionsProperty.setStrongValue(dragDirections);
   }

   public final Direction2D getResizeDirections() {
      return this.resizeDirectionsProperty.value;
   }

   public final void setResizeDirections(final Direction2D resizeDirections) {
      this.resizeDirectionsProperty.setStrongValue(resizeDirections);
   }

   public final IResizingGrip getResizingGrip() {
      return this.resizingGripProperty.value;
   }

   public final void setResizingGrip(final IResizingGrip resizingGrip) {
      this.resizingGripProperty.setStrongValue(resizingGrip);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      boolean selectedByTouch = false;
      // A tap on an editable, attached, unselected annotation deselects every annotation in the
      // chart's collection, selects this one and consumes the event. Any other touch falls through
      // to the FrameLayout handling.
      if (this.getIsEditable() && this.chartSurface != null) {
         AnnotationCollection annotations = this.chartSurface.getAnnotations();
         Objects.requireNonNull(annotations);
         if (this.getIsEditable() && !this.isSelected() && this.isAttached()) {
            annotations.deselectAll();
            this.setSelected(true);
            selectedByTouch = true;
         }
      }

      return selectedByTouch || super.onTouchEvent(event);
   }

   @Override
   public final void onDragEnded() {
      try {
         if (this.adornerAction != null) {
            this.adornerAction.onAdornedDragEnded();
            if (this.dragListener != null) {
               this.dragListener.onDragEnded(this);
            }
         }
      } finally {
         this.adornerAction = null;
      }
   }

   @Override
   public boolean onDragStarted(float x, float y, IAdornerLayer adornerLayer) {
      // The strategy is cast to the Cartesian base. Grips are tested first, so a touch on a grip
      // resizes rather than moves. The touch point is shifted by the surface bounds' left and top
      // into surface-relative pixels: with bounds left 40 and top 10, a touch at (140, 60) is
      // tested at (100, 50). A result of -1 means no grip, and the body test then decides whether
      // to move.
      CartesianAnnotationPlacementStrategyBase placementStrategyInternal = (CartesianAnnotationPlacementStrategyBase)this.placementStrategy;
      AnnotationCoordinates coords = placementStrategyInternal.annotation.annotationCoordinates;
      int resizingGripHitIndex = placementStrategyInternal.getResizingGripHitIndex(x - (float)coords.annotationsSurfaceBounds.left, y - (float)coords.annotationsSurfaceBounds.top, coords);
      if (resizingGripHitIndex != -1) {
         this.adornerAction = new ResizingGripAdornerAction(placementStrategyInternal.annotation, resizingGripHitIndex);
      } else if (placementStrategyInternal.annotation.isPointWithinBounds(x, y, adornerLayer)) {
         this.adornerAction = new MoveAnnotationAdornerAction(placementStrategyInternal.annotation);
      } else {
         this.adornerAction = null;
      }

      // Only a started drag reaches the action and the listener. Returning false leaves
      // adornerAction null, so later deltas are ignored.
      boolean started = this.adornerAction != null;
      if (started) {
         this.adornerAction.onAdornerDragStarted(x, y);
         if (this.dragListener != null) {
            this.dragListener.onDragStarted(this);
         }
      }

      return started;
   }

   @Override
   public final boolean onDragDelta(float x, float y) {
      // Deltas are forwarded only while a drag is active, and the method returns true to report
      // they were consumed.
      if (this.adornerAction != null) {
         this.adornerAction.onAdornerDragDelta(x, y);
         if (this.dragListener != null) {
            this.dragListener.onDragDelta(this, x, y);
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void onDrawAdorner(Canvas canvas) {
      CartesianAnnotationPlacementStrategyBase placementStrategyInternal = (CartesianAnnotationPlacementStrategyBase)this.placementStrategy;
      AnnotationCoordinates coords = placementStrategyInternal.annotation.annotationCoordinates;
      if (placementStrategyInternal.clipToBounds) {
         canvas.save();
         canvas.clipRect(coords.annotationsSurfaceBounds);
         placementStrategyInternal.drawAdornerInternal(canvas, coords);
         canvas.restore();
      } else {
         placementStrategyInternal.drawAdornerInternal(canvas, coords);
      }

   }

   public void update(final ICoordinateCalculator xCalculator, final ICoordinateCalculator yCalculator) {
      // Without a surface, as when detached or unlicensed, nothing is computed or placed.
      IAnnotationSurface surface = this.getSurface();
      if (surface == null) {
         return;
      }

      AnnotationCoordinates coordinates = this.annotationCoordinates;
      // Coordinates are cleared and rebuilt from the current property values on every call.
      coordinates.clear();
      this.updateAnnotationCoordinates(coordinates, surface, xCalculator, yCalculator);
      // Out of bounds only posts the hide runnable and leaves isHidden unchanged, so a later
      // update that finds the points back in bounds shows the view again. An annotation marked
      // hidden is neither placed nor shown. The adorner layer is invalidated after placing so the
      // selection outline follows the move.
      if (!this.placementStrategy.isInBounds(coordinates, surface)) {
         Dispatcher.runOnUiThread(this.hideRunnable);
      } else if (!this.isHiddenProperty.value) {
         this.placementStrategy.placeAnnotation(this.annotationCoordinates, this.layoutParams);
         IView adornerLayer = this.getAdornerLayer();
         if (adornerLayer != null) {
            adornerLayer.postInvalidate();
         }

         Dispatcher.runOnUiThread(this.showRunnable);
      }
   }

   @Override
   public void update(IAxis xAxis, IAxis yAxis) {
      // Caches the given axes, then updates from their current calculators; both axes must be
      // non-null.
      this.xAxis = xAxis;
      this.yAxis = yAxis;
      this.update(xAxis.getCurrentCoordinateCalculator(), yAxis.getCurrentCoordinateCalculator());
   }

   public void updateAnnotationCoordinates(AnnotationCoordinates coordinates, IAnnotationSurface surface, ICoordinateCalculator xCalculator, ICoordinateCalculator yCalculator) {
      // Both points are converted with the same pair of calculators, and the calculators' offsets
      // are stored next to them.
      coordinates.annotationsSurfaceBounds.set(surface.getLayoutRect());
      Comparable x1 = this.x1Property.value;
      Comparable y1 = this.y1Property.value;
      Comparable x2 = this.x2Property.value;
      Comparable y2 = this.y2Property.value;
      PointF pt1 = coordinates.pt1;
      PointF pt2 = coordinates.pt2;
      this.updatePointCoordinates(pt1, x1, y1, surface, xCalculator, yCalculator);
      this.updatePointCoordinates(pt2, x2, y2, surface, xCalculator, yCalculator);
      coordinates.offset.set(xCalculator.getCoordinatesOffset(), yCalculator.getCoordinatesOffset());
   }

   public void updatePointCoordinates(PointF pt, Comparable x, Comparable y, IAnnotationSurface surface, ICoordinateCalculator xCalculator, ICoordinateCalculator yCalculator) {
      // Each value is converted by its own axis calculator. For example, xPixel 120 and yPixel 300
      // give pt (120, 300) on a horizontal x axis and (300, 120) on a vertical one. A null x
      // calculator keeps the normal order.
      float xPixel = this.valueToPixel(x, surface, xCalculator);
      float yPixel = this.valueToPixel(y, surface, yCalculator);
      // a vertical x-axis swaps the screen coordinates
      if (xCalculator == null || xCalculator.isHorizontalAxisCalculator()) {
         pt.set(xPixel, yPixel);
      } else {
         pt.set(yPixel, xPixel);
      }

   }

   /**
    * Returns 0 when there is no calculator and NaN when the value is null. A NaN point then passes
    * isInBounds, since every comparison with NaN is false.
    */
   public final float valueToPixel(Comparable value, IAnnotationSurface surface, ICoordinateCalculator calculator) {
      Direction2D xDirection = Direction2D.XDirection;
      Direction2D yDirection = Direction2D.YDirection;
      if (calculator == null) {
         return 0.0F;
      } else {
         int layoutSize;
         Direction2D direction;
         if (calculator.isHorizontalAxisCalculator()) {
            layoutSize = surface.getLayoutWidth();
            direction = xDirection;
         } else {
            layoutSize = surface.getLayoutHeight();
            direction = yDirection;
         }

         if (value == null) {
            return Float.NaN;
         }

         // relative modes treat the value as a fraction of the surface size
         AnnotationCoordinateMode mode = this.getCoordinateMode();
         // The relative path applies when the mode is Relative, or RelativeX on a horizontal
         // calculator, or RelativeY on a vertical one; otherwise the calculator maps the data
         // value. For example, under RelativeX a value of 0.25 on a surface 800 pixels wide gives
         // 200, while the y value still goes through its calculator.
         return mode != AnnotationCoordinateMode.Relative && (mode != AnnotationCoordinateMode.RelativeX || direction != xDirection) && (mode != AnnotationCoordinateMode.RelativeY || direction != yDirection) ? calculator.getCoordinate(TextAppearanceConfig.toDouble(value)) : (float)(TextAppearanceConfig.toDouble(value) * (double)layoutSize);
      }
   }

   /**
    * Reverses valueToPixel for one axis. In the matching relative mode, the coordinate is divided
    * by the surface width or height and returned as a Double: 150 on a 600-pixel-wide surface
    * gives 0.25. Otherwise the axis converts the pixel back to a data value. The relative case
    * needs getSurface to be non-null.
    */
   public Comparable fromCoordinate(float coordinate, IAxis axis) {
      Direction2D xDirection = Direction2D.XDirection;
      Direction2D yDirection = Direction2D.YDirection;
      Direction2D direction = axis.isHorizontalAxis() ? xDirection : yDirection;
      Comparable value;
      AnnotationCoordinateMode mode = this.getCoordinateMode();
      if (mode != AnnotationCoordinateMode.Relative && (mode != AnnotationCoordinateMode.RelativeX || direction != xDirection) && (mode != AnnotationCoordinateMode.RelativeY || direction != yDirection)) {
         value = axis.getDataValue(coordinate);
      } else {
         float size = axis.isHorizontalAxis() ? (float)this.getSurface().getLayoutWidth() : (float)this.getSurface().getLayoutHeight();
         value = (double)(coordinate / size);
      }

      return value;
   }

   @Override
   public boolean dispatchGenericPointerEvent(MotionEvent event) {
      // Pointer and touch events outside the annotation are not passed to its children, and the
      // method reports false, so the event counts as unhandled by this view.
      return this.isPointWithinBounds(event.getX(), event.getY()) && super.dispatchGenericPointerEvent(event);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      return this.isPointWithinBounds(event.getX(), event.getY()) && super.dispatchTouchEvent(event);
   }

   public boolean isPointWithinBounds(float x, float y) {
      return TextAppearanceConfig.isPointWithinBounds(this, x, y);
   }

   public boolean isPointWithinBounds(float x, float y, IHitTestable adornerLayer) {
      // x and y arrive relative to the adorner layer. Adding the layer's window position turns
      // them into window coordinates, which are compared with this view's window rectangle, left
      // and top edges inside, right and bottom outside. For example, a layer at window (0, 100)
      // and a touch at (50, 20) give (50, 120), inside a 100 by 40 view at (20, 110). One xy array
      // serves both lookups.
      View adornerView = adornerLayer.getView();
      int[] xy = new int[2];
      adornerView.getLocationInWindow(xy);
      x += (float)xy[0];
      y += (float)xy[1];
      this.getLocationInWindow(xy);
      int annotationLeft = xy[0];
      int annotationTop = xy[1];
      int annotationRight = annotationLeft + this.getWidth();
      int annotationBottom = annotationTop + this.getHeight();
      return x >= (float)annotationLeft && x < (float)annotationRight && y >= (float)annotationTop && y < (float)annotationBottom;
   }

   /**
    * Maps a grip index to the properties it controls: 0 is X1/Y1, 1 is X1/Y2, 2 is X2/Y1 and 3 is
    * X2/Y2. Any other index changes nothing.
    */
   public void setXYPropertiesFromIndex(Comparable x, Comparable y, int index) {
      switch(index) {
         case 0:
            this.setX1(x);
            this.setY1(y);
            break;
         case 1:
            this.setX1(x);
            this.setY2(y);
            break;
         case 2:
            this.setX2(x);
            this.setY1(y);
            break;
         case 3:
            this.setX2(x);
            this.setY2(y);
      }

   }

   public void moveBasePointTo(float x, float y, int index, IAxis xAxis, IAxis yAxis) {
      Comparable xVal;
      Comparable yVal;
      // Screen coordinates pair with data axes the same way updatePointCoordinates swaps them.
      // With a vertical x axis, screen y converts to the x value and screen x to the y value.
      if (xAxis.isHorizontalAxis()) {
         xVal = this.fromCoordinate(x, xAxis);
         yVal = this.fromCoordinate(y, yAxis);
      } else {
         xVal = this.fromCoordinate(y, xAxis);
         yVal = this.fromCoordinate(x, yAxis);
      }

      this.setXYPropertiesFromIndex(xVal, yVal, index);
   }

   @Override
   public final void hide() {
      this.setIsHidden(true);
   }

   @Override
   public final void show() {
      this.setIsHidden(false);
   }

   @Override
   public void onXAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args) {
      this.xAxis = this.getXAxis(this.getXAxisId());
   }

   @Override
   public void onYAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args) {
      this.yAxis = this.getYAxis(this.getYAxisId());
   }

   @Override
   public void onXAxesDrasticallyChanged() {
      this.xAxis = this.getXAxis(this.getXAxisId());
   }

   @Override
   public void onYAxesDrasticallyChanged() {
      this.yAxis = this.getYAxis(this.getYAxisId());
   }

   @Override
   public void onAxisAlignmentChanged(IAxis axis, AxisAlignment oldValue, AxisAlignment newValue) {
   }

   @Override
   public void invalidateElement() {
      Dispatcher.runOnUiThread(this.invalidateRunnable);
   }

   public void setOnAnnotationSelectionChangeListener(OnAnnotationSelectionChangeListener listener) {
      this.selectionChangeListener = listener;
   }

   public void setOnAnnotationDragListener(OnAnnotationDragListener listener) {
      this.dragListener = listener;
   }

   public void setOnAnnotationIsHiddenChangeListener(OnAnnotationIsHiddenChangeListener listener) {
      this.isHiddenChangeListener = listener;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // The flag is set before refresh, which returns early without it. onDetachedFromWindow
      // clears it first, so no update runs while the view leaves the window.
      this.attachedToWindow = true;
      this.refresh();
   }

   @Override
   public void onDetachedFromWindow() {
      this.attachedToWindow = false;
      super.onDetachedFromWindow();
   }

   public final IAdornerLayer getAdornerLayer() {
      return this.chartSurface != null ? this.chartSurface.getAdornerLayer() : null;
   }

   /**
    * suspendUpdates returns an UpdateSuspender for this annotation. While this reports true,
    * refresh skips all work.
    */
   public final boolean getIsSuspended() {
      return UpdateSuspender.getIsSuspended(this);
   }

   @Override
   public final UpdateSuspender suspendUpdates() {
      return new UpdateSuspender(this);
   }

   public final void refresh() {
      // Runs update only when not suspended, attached to both a window and services, and both axes
      // supply a calculator. Any missing piece makes the call a no-op, and the next property
      // change or onAttachedToWindow tries again.
      if (!this.getIsSuspended()) {
         if (this.attachedToWindow && this.services.attached) {
            IAxisCore xAxis = this.getXAxis();
            IAxisCore yAxis = this.getYAxis();
            ICoordinateCalculator xCalculator = xAxis != null ? xAxis.getCurrentCoordinateCalculator() : null;
            ICoordinateCalculator yCalculator = yAxis != null ? yAxis.getCurrentCoordinateCalculator() : null;
            if (xCalculator != null && yCalculator != null) {
               this.update(xCalculator, yCalculator);
            }
         }

      }
   }

   public final IIxveVioSurface getParentSurface() {
      return this.chartSurface;
   }

   public final IAnnotationSurface getSurface() {
      return this.getSurfaceForEnum(this.getAnnotationSurface());
   }

   public final IAnnotationSurface getSurfaceForEnum(final AnnotationSurfaceEnum surfaceEnum) {
      // No surface is returned before attach or while hasValidLicense is false, so attachTo and
      // the surface listener add the view nowhere. XAxis and YAxis map to the modifier surface of
      // the current axis, which may itself be null.
      if (this.chartSurface != null && this.hasValidLicense) {
         switch(surfaceEnum) {
            case AboveChart:
               return this.chartSurface.getAnnotationOverlaySurface();
            case BelowChart:
               return this.chartSurface.getAnnotationUnderlaySurface();
            case XAxis:
               IAxis axis = this.getXAxis();
               return axis != null ? axis.getAxisModifierSurface() : null;
            case YAxis:
               axis = this.getYAxis();
               return axis != null ? axis.getAxisModifierSurface() : null;
            default:
               throw new IllegalArgumentException(String.format("Cannot get an annotation surface for %s", surfaceEnum.name()));
         }
      }

      return null;
   }

   public final IAxis getXAxis(final String axisId) {
      // Axis lookups need attached services and the chart surface's axis collections, and they
      // match the id through AxisCollection.getAxisById.
      if (!this.services.attached) {
         return null;
      } else {
         AxisCollection xAxes = this.chartSurface.getXAxes();
         return xAxes != null ? xAxes.getAxisById(axisId) : null;
      }
   }

   public final IAxis getYAxis(final String axisId) {
      if (!this.services.attached) {
         return null;
      } else {
         AxisCollection yAxes = this.chartSurface.getYAxes();
         return yAxes != null ? yAxes.getAxisById(axisId) : null;
      }
   }

   public IAxis getXAxis() {
      // Prefers the cached axis and falls back to a lookup by the current id. It therefore returns
      // null whenever the cache is empty and the annotation is detached.
      return this.xAxis == null ? this.getXAxis(this.xAxisIdProperty.value) : this.xAxis;
   }

   public IAxis getYAxis() {
      return this.yAxis == null ? this.getYAxis(this.yAxisIdProperty.value) : this.yAxis;
   }

   // Surfaces are only handed out when a valid licence with the 2D feature is present
   public static final class LicenseCredentials extends Credentials {
      public LicenseCredentials() {
      }

      /**
       * validate casts its argument to AnnotationBase, so any other object throws
       * ClassCastException. It overwrites hasValidLicense each time it runs.
       */
      public void validate(Object instance) {
         AnnotationBase annotation = (AnnotationBase)instance;
         annotation.hasValidLicense = IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid() && this.hasFeature(Credentials.FEATURE_2D);
      }
   }

   /**
    * Holds the shared Cartesian strategy logic: bounds testing, the rectangular selection outline,
    * and moving both points while keeping the annotation partly on its surface. Subclasses supply
    * grip hit testing and grip drawing.
    */
   public abstract static class CartesianAnnotationPlacementStrategyBase<T extends AnnotationBase> extends AnnotationPlacementStrategyBase<T> {
      /**
       * Reused for every adorner draw and rewound after each one.
       */
      public final Path selectionPath = new Path();
      public final boolean clipToBounds;

      public CartesianAnnotationPlacementStrategyBase(T annotation, boolean clipToBounds) {
         super(annotation);
         this.clipToBounds = clipToBounds;
      }

      @Override
      public boolean isInBounds(final AnnotationCoordinates coordinates, final IAnnotationSurface surface) {
         float x1 = coordinates.pt1.x;
         float y1 = coordinates.pt1.y;
         float x2 = coordinates.pt2.x;
         float y2 = coordinates.pt2.y;
         int surfaceWidth = surface.getLayoutWidth();
         int surfaceHeight = surface.getLayoutHeight();
         // out of bounds when both points lie beyond the same edge of the surface
         boolean outOfBounds = (x1 < 0.0F && x2 < 0.0F)
               || (x1 > (float)surfaceWidth && x2 > (float)surfaceWidth)
               || (y1 < 0.0F && y2 < 0.0F)
               || (y1 > (float)surfaceHeight && y2 > (float)surfaceHeight);

         // On a surface 500 pixels wide, points at x -10 and -3 both lie left of the edge and the
         // annotation is hidden, while -10 and 20 straddle it and count as in bounds. NaN
         // coordinates never satisfy the comparisons, so they count as in bounds.
         return !outOfBounds;
      }

      public void drawAdornerInternal(Canvas canvas, AnnotationCoordinates coordinates) {
         // The finally block draws and rewinds the path even if building the outline throws, so
         // the reused path never carries shapes into the next draw. Grips are drawn afterwards and
         // are skipped if the outline step throws.
         try {
            this.updateSelectionOverlay(this.selectionPath, coordinates);
         } finally {
            this.annotation.getAnnotationSelectionDrawable().onDraw(canvas, this.selectionPath);
            this.selectionPath.rewind();
         }

         this.drawResizingGrips(canvas, coordinates);
      }

      public void updateSelectionOverlay(Path path, AnnotationCoordinates annotationCoordinates) {
         // The outline is the annotation view's rectangle in adorner-layer coordinates: the view's
         // window position minus the layer's. For example, an 80 by 40 view at window (120, 300)
         // over a layer at (20, 100) gives the rectangle from (100, 200) to (180, 240).
         // getAdornerLayer must return non-null here.
         RectF rect = new RectF();
         T annotation = this.annotation;
         View adornerLayer = annotation.getAdornerLayer().getView();
         int[] xy = new int[2];
         annotation.getLocationInWindow(xy);
         int left = xy[0];
         int top = xy[1];
         adornerLayer.getLocationInWindow(xy);
         left -= xy[0];
         top -= xy[1];
         rect.set((float)left, (float)top, (float)(left + annotation.getWidth()), (float)(top + annotation.getHeight()));

         path.addRect(rect, Path.Direction.CW);
      }

      /**
       * Moves both points by the same pixel delta and writes them back as data values through
       * moveBasePointTo, index 0 for X1/Y1 and index 3 for X2/Y2.
       */
      public void internalMoveAnnotationTo(AnnotationCoordinates coordinates, float deltaX, float deltaY, IAnnotationSurface surface) {
         float x1Old = coordinates.pt1.x;
         float x2Old = coordinates.pt2.x;
         float y1Old = coordinates.pt1.y;
         float y2Old = coordinates.pt2.y;
         float x1New = x1Old + deltaX;
         float x2New = x2Old + deltaX;
         float y1New = y1Old + deltaY;
         float y2New = y2Old + deltaY;
         int surfaceHeight = surface.getLayoutHeight();
         int surfaceWidth = surface.getLayoutWidth();
         // keep at least part of the annotation on the surface
         if (!this.isCoordinateValid(x1New, surfaceWidth) || !this.isCoordinateValid(y1New, surfaceHeight) || !this.isCoordinateValid(x2New, surfaceWidth) || !this.isCoordinateValid(y2New, surfaceHeight)) {
            // NaN positions are replaced before clamping: a NaN first point becomes 0 and a NaN
            // second point copies the first.
            x1New = Float.isNaN(x1New) ? 0.0F : x1New;
            x2New = Float.isNaN(x2New) ? x1New : x2New;
            y1New = Float.isNaN(y1New) ? 0.0F : y1New;
            y2New = Float.isNaN(y2New) ? y1New : y2New;
            // When both points leave one side, the delta is shortened so the nearer point lands on
            // that edge. With width 400, x at 10 and 50 and deltaX -80, the points become -70 and
            // -30. maxX -30 shrinks deltaX to -50, putting x at -40 and 0. With x at 350 and 390
            // and deltaX 100, minX 450 exceeds 400, so deltaX becomes 49 and x lands at 399 and
            // 439. Y is clamped the same way.
            float maxX = Math.max(x1New, x2New);
            float minX = Math.min(x1New, x2New);
            if (maxX < 0.0F) {
               deltaX -= maxX;
            }

            if (minX > (float)surfaceWidth) {
               deltaX -= minX - (float)(surfaceWidth - 1);
            }

            float maxY = Math.max(y1New, y2New);
            float minY = Math.min(y1New, y2New);
            if (maxY < 0.0F) {
               deltaY -= maxY;
            }

            if (minY > (float)surfaceHeight) {
               deltaY -= minY - (float)(surfaceHeight - 1);
            }
         }

         // The clamped deltas are added to the original pixel positions read at the start, not to
         // the NaN-replaced values.
         IAxis xAxis = this.annotation.getXAxis();
         IAxis yAxis = this.annotation.getYAxis();
         this.annotation.moveBasePointTo(x1Old + deltaX, y1Old + deltaY, 0, xAxis, yAxis);
         this.annotation.moveBasePointTo(x2Old + deltaX, y2Old + deltaY, 3, xAxis, yAxis);
      }

      /**
       * Returns the index of the grip under a surface-relative point, or -1 when none is hit, as
       * onDragStarted expects.
       */
      public abstract int getResizingGripHitIndex(float x, float y, AnnotationCoordinates coordinates);

      public abstract void drawResizingGrips(Canvas canvas, AnnotationCoordinates coordinates);

      /**
       * Valid means within [0, boundary): with width 400, 399 passes and 400 fails. NaN always
       * fails because its comparisons are false. Throws if the strategy has no annotation.
       */
      public final boolean isCoordinateValid(float coord, int boundary) {
         Objects.requireNonNull(this.annotation);
         return coord >= 0.0F && coord < (float)boundary;
      }
   }
}
