package com.ixvevio.charting.visuals.layout;

import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;

/**
 * Keeps a view group's children in step with a collection of views: views added to the collection
 * are added to the group, removed ones are removed, a reset refills the group.
 */
public class ChildViewObserver implements ICollectionObserver<View> {
    public final ViewGroup viewGroup;

    public ChildViewObserver(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public void onCollectionChanged(ObservableCollection<View> collection, CollectionChangedEventArgs<View> args) {
        if (args.action == CollectionChangedEventArgs.Action.Reset) {
            viewGroup.removeAllViews();
            for (View view : collection) {
                addView(view);
            }
            return;
        }
        for (View view : args.oldItems) {
            viewGroup.removeView(view);
        }
        for (View view : args.newItems) {
            addView(view);
        }
    }

    private void addView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        viewGroup.addView(view);
    }
}
