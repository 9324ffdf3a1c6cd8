/*
 * Adds the IChartListener role and a changeService field to the core modifier collection, so that
 * a subclass can register with a chart listener service and later unregister.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.visuals.changeListener.IChartListener;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;

import java.util.Collection;

public abstract class ChartModifierCollectionBase<T extends IChartModifierCore> extends ChartModifierCollectionCore<T> implements IChartListener {

    public IChartListenerService changeService;

    public ChartModifierCollectionBase() {
    }

    public ChartModifierCollectionBase(Collection<T> elements) {
        super(elements);
    }

}
