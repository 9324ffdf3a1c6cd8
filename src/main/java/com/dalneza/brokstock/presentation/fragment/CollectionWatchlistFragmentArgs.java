/*
 * Reads two required arguments, a CollectionModel under collection and an int under filterId, from
 * a Bundle into a map, then serves them through typed getters. fromBundle checks collection first
 * and filterId second. It throws IllegalArgumentException for a missing key or a null collection,
 * and UnsupportedOperationException if CollectionModel is neither Parcelable nor Serializable.
 * equals, hashCode and toString combine both values in the same order.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.CollectionModel;

import java.io.Serializable;
import java.util.HashMap;

public class CollectionWatchlistFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static CollectionWatchlistFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CollectionWatchlistFragmentArgs __result = new CollectionWatchlistFragmentArgs();
        // The class loader must be set before bundle.get so that the stored CollectionModel can be
        // rebuilt from the Bundle.
        bundle.setClassLoader(CollectionWatchlistFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("collection")) {
            if (!Parcelable.class.isAssignableFrom(CollectionModel.class) && !Serializable.class.isAssignableFrom(CollectionModel.class)) {
                throw new UnsupportedOperationException(CollectionModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                CollectionModel collection = (CollectionModel)bundle.get("collection");
                if (collection == null) {
                    throw new IllegalArgumentException("Argument \"collection\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("collection", collection);
                    // Only presence is checked here; getInt itself returns 0 for a missing key, so
                    // without this test a missing filter would read as 0.
                    if (bundle.containsKey("filterId")) {
                        int filterId = bundle.getInt("filterId");
                        __result.arguments.put("filterId", filterId);
                        // The result is returned only after both values are stored, so getFilterId
                        // on it finds an Integer to unbox.
                        return __result;
                    } else {
                        throw new IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue");
                    }
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"collection\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CollectionModel getCollection() {
        return (CollectionModel)this.arguments.get("collection");
    }

    /**
     * Unboxes the stored Integer; a map without filterId would make this throw
     * NullPointerException.
     */
    public int getFilterId() {
        return (Integer)this.arguments.get("filterId");
    }

    /**
     * Compares collection by its own equals, then filterId by value; for example, equal
     * collections with filterId 2 and 3 are unequal.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && CollectionWatchlistFragmentArgs.class == object.getClass()) {
            CollectionWatchlistFragmentArgs that = (CollectionWatchlistFragmentArgs)object;
            if (this.arguments.containsKey("collection") != that.arguments.containsKey("collection")) {
                return false;
            } else if (this.getCollection() != null) {
                if (!this.getCollection().equals(that.getCollection())) {
                    return false;
                }
            } else if (that.getCollection() != null) {
                return false;
            }

            if (this.arguments.containsKey("filterId") != that.arguments.containsKey("filterId")) {
                return false;
            } else if (this.getFilterId() != that.getFilterId()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * For a collection hash c and a filterId f the result is 31 * (31 + c) + f; with f = 7 that is
     * 968 + 31c.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getCollection() != null ? this.getCollection().hashCode() : 0);
        result = 31 * result + this.getFilterId();
        return result;
    }

    public String toString() {
        return "CollectionWatchlistFragmentArgs{collection=" + this.getCollection() + ", filterId=" + this.getFilterId() + "}";
    }
}
