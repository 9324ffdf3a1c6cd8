/*
 * Groups several chart modifiers so they act as one. The constructor wraps the children in a
 * ChartModifierCollection, and each override forwards a lifecycle, theme, surface or collection
 * event either to that collection or to each child. Touch and generic-motion events go to the
 * children in collection order. A child only sees an event if it is enabled and either accepts
 * already-handled events or the event is still unhandled, so an earlier child that marks the event
 * handled hides it from later ones. Attaching and detaching the children follows the group's own
 * attach state, and enabling or disabling the group overwrites each child's enabled flag.
 */
package com.ixvevio.charting.modifiers;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.model.ChartModifierCollection;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.touch.IReceiveMotionEventGroup;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

import java.util.Arrays;

/**
 * Represents a set of {@link IChartModifier} instances, with the ability to Broadcast UI events to all {@link IChartModifier instances}
 * contained in the {@link #modifiers} collection, using the {@link #onTouch(ModifierTouchEventArgs)} and {@link #onGenericMotion(ModifierTouchEventArgs)}
 * event argument API.
 */
public class ModifierGroup extends ChartModifierBase implements IReceiveMotionEventGroup {

    /**
     * Returned by getMotionEventGroup; it stays empty unless a caller assigns a group name.
     */
    public String motionEventGroup = "";
    public ChartModifierCollection modifiers;

    /**
     * Each child is checked by notNull with an indexed name, such as childModifiers[2] for the
     * third entry, before the array is copied into a new collection. The children attach at once
     * only if the group's services are already attached.
     */
    public ModifierGroup(IChartModifier... childModifiers) {
        TextAppearanceConfig.notNull(childModifiers, "childModifiers");
        for (int i = 0; i < childModifiers.length; ++i) {
            TextAppearanceConfig.notNull(childModifiers[i], String.format("childModifiers[%d]", i));
        }
        ChartModifierCollection collection = new ChartModifierCollection(Arrays.asList(childModifiers));
        if (this.modifiers != collection) {
            if (this.modifiers != null) {
                this.modifiers.detach();
            }
            this.modifiers = collection;
            if (this.services.attached) {
                collection.attachTo(parentSurface.getServices(), false);
            }
        }
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        for (IChartModifier modifier : modifiers) {
            modifier.applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        if (this.services.attached) {
            modifiers.attachTo(services, false);
        }
    }

    /**
     * Children are detached before the base detach, while services still reports attached.
     */
    @Override
    public void detach() {
        if (services.attached) {
            modifiers.detach();
        }
        super.detach();
    }

    @Override
    public final String getMotionEventGroup() {
        return motionEventGroup;
    }

    /**
     * True when the modifier is enabled and either accepts handled events or args.isHandled is
     * still false. For example, a disabled modifier never receives the event, and an enabled one
     * whose getReceiveHandledEvents is false is skipped once a previous child has set isHandled.
     */
    public boolean isTouchArgsValidForModifier(ModifierTouchEventArgs args, IChartModifier modifier) {
        return modifier.getIsEnabled() && (modifier.getReceiveHandledEvents() || !args.isHandled);
    }

    @Override
    public void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> args) {
        modifiers.onAnnotationsCollectionChanged(args);
    }

    @Override
    public void onAnnotationsDrasticallyChanged() {
        modifiers.onAnnotationsDrasticallyChanged();
    }

    @Override
    public void onGenericMotion(ModifierTouchEventArgs args) {
        for (int i = 0, l = modifiers.size(); i < l; ++i) {
            IChartModifier modifier = modifiers.get(i);
            if (isTouchArgsValidForModifier(args, modifier)) {
                modifier.onGenericMotion(args);
            }
        }
    }

    /**
     * Pushes the group's new state onto every child, replacing whatever enabled state each child
     * had.
     */
    @Override
    public void onIsEnabledChanged(boolean newValue) {
        for (IChartModifier modifier : modifiers) {
            modifier.setIsEnabled(newValue);
        }
    }

    @Override
    public void onParentSurfaceResized(ResizedMessage message) {
        for (IChartModifier modifier : modifiers) {
            modifier.onParentSurfaceResized(message);
        }
    }

    @Override
    public void onRenderSurfaceRendered(RenderedMessage message) {
        modifiers.onRenderSurfaceRendered(message);
    }

    @Override
    public void onRenderableSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {
        TextAppearanceConfig.onRenderableSeriesCollectionChanged(modifiers, args);
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged() {
        TextAppearanceConfig.onRenderableSeriesDrasticallyChanged(modifiers);
    }

    @Override
    public void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {
        TextAppearanceConfig.onSelectedSeriesCollectionChanged(modifiers, args);
    }

    /**
     * The size is read once before dispatch, and children see args in index order, so isHandled
     * set by one child affects the check for the next.
     */
    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        for (int i = 0, l = modifiers.size(); i < l; ++i) {
            IChartModifier modifier = modifiers.get(i);
            if (isTouchArgsValidForModifier(args, modifier)) {
                modifier.onTouch(args);
            }
        }
    }

    @Override
    public void onXAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args) {
        TextAppearanceConfig.onXAxesCollectionChanged(modifiers, args);
    }

    @Override
    public void onXAxesDrasticallyChanged() {
        TextAppearanceConfig.onXAxesDrasticallyChanged(modifiers);
    }

    @Override
    public void onYAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args) {
        TextAppearanceConfig.onYAxesCollectionChanged(modifiers, args);
    }

    @Override
    public void onYAxesDrasticallyChanged() {
        TextAppearanceConfig.onYAxesDrasticallyChanged(modifiers);
    }
}
