/*
 * Keeps a list of chart listeners and forwards each collection or property change to every
 * registered listener, in the order they were added. All four methods synchronize on this
 * instance, so an add or remove made through them waits for any notification pass already in
 * progress.
 */
package com.ixvevio.charting.visuals;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.changeListener.IChartListener;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

import java.util.ArrayList;

public class DefaultChartChangeService implements IChartListenerService {
    public final ArrayList<IChartListener> listeners = new ArrayList<IChartListener>();

    @Override
    public synchronized void addListener(IChartListener listener) {
        TextAppearanceConfig.notNull(listener, "listener");

        // Adding the same listener twice does nothing, so each listener receives a given
        // notification once; null never reaches this point because of the notNull check above.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void onCollectionChanged(int sender, CollectionChangedEventArgs args) {
        // The loop reads size() on every pass and runs on the same thread as the listener calls.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCollectionChanged(sender, args);
        }
    }

    @Override
    public synchronized void onPropertyChanged(int id) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPropertyChanged(id);
        }
    }

    @Override
    public synchronized void removeListener(IChartListener listener) {
        listeners.remove(listener);
    }
}
