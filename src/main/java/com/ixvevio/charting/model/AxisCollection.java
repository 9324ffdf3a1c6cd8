/*
 * An observable list of axes that keeps at most one axis flagged as primary. The observer below
 * runs after each change to the list and promotes or demotes axes. The constructor registers that
 * observer and applies the same fallback to whatever the list already holds. getAxisById finds an
 * axis by ID with singleOrDefault and AxisIdPredicate, and rethrows that helper's
 * UnsupportedOperationException with a message naming the ID.
 */
package com.ixvevio.charting.model;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;

import java.util.List;
import java.util.Objects;

public class AxisCollection extends ObservableCollection<IAxis> {

    // Keeps a single primary axis: a newly added primary wins, otherwise the existing one, otherwise the first axis
    public final ICollectionObserver<IAxis> collectionObserver = new ICollectionObserver<IAxis>() {
        @Override
        public void onCollectionChanged(ObservableCollection<IAxis> sender, CollectionChangedEventArgs<IAxis> args) throws Exception {
            // Only the first primary axis among the added items counts; any later added primaries
            // are cleared by the loop at the end.
            IAxis newPrimary = null;
            List<IAxis> newItems = args.newItems;
            if (newItems != null) {
                for (IAxis newItem : newItems)
                    if (newItem.getIsPrimaryAxis()) {
                        newPrimary = newItem;
                        break;
                    }
            }
            // No new primary was added, so the axis already marked primary keeps the role.
            if (newPrimary == null) {
                IAxis oldPrimary = null;
                for (IAxis axis : AxisCollection.this)
                    if (axis.getIsPrimaryAxis()) {
                        oldPrimary = axis;
                        break;
                    }
                if (oldPrimary == null) {
                    // When no axis is primary, the first axis in the list is promoted; an empty
                    // list leaves no primary at all.
                    newPrimary = sender.isEmpty() ? null : sender.get(0);
                    if (newPrimary != null)
                        newPrimary.setIsPrimaryAxis(true);
                } else
                    newPrimary = oldPrimary;
            }

            // Every axis except the chosen one is demoted. For example, adding primary axis B to a
            // list holding primary axis A leaves B primary and A cleared.
            for (IAxis axis : sender) {
                if (axis != newPrimary)
                    axis.setIsPrimaryAxis(false);
            }
        }
    };

    public AxisCollection() {
        super();

        // Removing the observer before adding it means it is registered once, even if it was
        // already present.
        removeObserver(collectionObserver);
        addObserver(collectionObserver);

        // The observer only fires on later changes, so the same first-axis fallback is applied
        // here to the initial contents.
        IAxis primaryAxis = isEmpty() ? null : get(0);
        boolean hasPrimaryAxis = false;
        for (int i = 0, size = size(); i < size; i++) {
            IAxis axis = get(i);
            if (axis.getIsPrimaryAxis()) {
                hasPrimaryAxis = true;
                break;
            }
        }
        if (!hasPrimaryAxis && primaryAxis != null)
            primaryAxis.setIsPrimaryAxis(true);
    }

    public IAxis getAxisById(final String axisId) {
        try {
            return TextAppearanceConfig.singleOrDefault(this, new AxisIdPredicate(axisId));
        } catch (UnsupportedOperationException e) {
            String axisIdStr = Objects.toString(axisId);
            throw new UnsupportedOperationException(String.format("AxisCollection.getAxisById('%s') returned more than one axis with the ID=%s. " +
                    "Please check you have assigned correct axis Ids when you have multiple axes in IxveVio", axisIdStr, axisIdStr));
        }
    }
}
