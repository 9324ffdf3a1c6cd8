/*
 * Holds the arguments for one navigation action from the collections screen: a required
 * CollectionModel and an int filterId. The constructor rejects a null collection and stores both
 * values in a map. getArguments copies them into a Bundle under the same keys, and getActionId
 * names the action to run. equals, hashCode and toString all read through the getters, so two
 * instances match when their collection and filterId match.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.CollectionModel;

import java.io.Serializable;
import java.util.HashMap;

public class CollectionsFragmentDirections$ActionCollectionsFragmentToCollectionWatchListFragment implements NavDirections {
    /**
     * Keyed by "collection" and "filterId"; the constructor, getArguments and both getters all use
     * these exact strings, so renaming a key in one place breaks the others.
     */
    public final HashMap arguments;

    /**
     * The third parameter is never read. A null collection throws before anything is stored, so a
     * successfully built instance always holds both keys.
     */
    public CollectionsFragmentDirections$ActionCollectionsFragmentToCollectionWatchListFragment(@NonNull CollectionModel collection, int filterId, CollectionsFragmentDirections$1 unused) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (collection == null) {
            throw new IllegalArgumentException("Argument \"collection\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("collection", collection);
        hashMap.put("filterId", Integer.valueOf(filterId));
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("collection")) {
            CollectionModel collectionModel = (CollectionModel) this.arguments.get("collection");
            // The check is on the declared class, not the value: if CollectionModel is Parcelable,
            // or the value is null, putParcelable is used; otherwise Serializable is tried, and a
            // type that is neither throws.
            if (Parcelable.class.isAssignableFrom(CollectionModel.class) || collectionModel == null) {
                bundle.putParcelable("collection", Parcelable.class.cast(collectionModel));
            } else if (Serializable.class.isAssignableFrom(CollectionModel.class)) {
                bundle.putSerializable("collection", Serializable.class.cast(collectionModel));
            } else {
                throw new UnsupportedOperationException(CollectionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("filterId")) {
            // Unboxed to int here, because the map stores the Integer created in the constructor.
            bundle.putInt("filterId", ((Integer) this.arguments.get("filterId")).intValue());
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_collectionsFragment_to_collectionWatchListFragment;
    }

    @NonNull
    public CollectionModel getCollection() {
        return (CollectionModel) this.arguments.get("collection");
    }

    public int getFilterId() {
        return ((Integer) this.arguments.get("filterId")).intValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CollectionsFragmentDirections$ActionCollectionsFragmentToCollectionWatchListFragment.class == obj.getClass()) {
            CollectionsFragmentDirections$ActionCollectionsFragmentToCollectionWatchListFragment other = (CollectionsFragmentDirections$ActionCollectionsFragmentToCollectionWatchListFragment) obj;
            if (this.arguments.containsKey("collection") != other.arguments.containsKey("collection")) {
                return false;
            }
            // Collections match by equals, with null matching only null; filterId must then match
            // in both presence and value.
            if (getCollection() == null ? other.getCollection() == null : getCollection().equals(other.getCollection())) {
                return this.arguments.containsKey("filterId") == other.arguments.containsKey("filterId") && getFilterId() == other.getFilterId();
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Mixes the collection hash, filterId and action id with multiplier 31. For example, a
        // collection hashing to 0 with filterId 2 gives ((0+31)*31+2)*31 = 963*31 = 29853, plus
        // the action id.
        return (((((getCollection() != null ? getCollection().hashCode() : 0) + 31) * 31) + getFilterId()) * 31) + R.id.action_collectionsFragment_to_collectionWatchListFragment;
    }

    public String toString() {
        return "ActionCollectionsFragmentToCollectionWatchListFragment(actionId=" + R.id.action_collectionsFragment_to_collectionWatchListFragment + "){collection=" + getCollection() + ", filterId=" + getFilterId() + "}";
    }
}
