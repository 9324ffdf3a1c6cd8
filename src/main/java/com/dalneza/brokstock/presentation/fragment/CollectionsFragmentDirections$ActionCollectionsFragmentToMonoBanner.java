/*
 * Holds the single argument for the action from the collections screen to the mono banner: a
 * required MonoBannerArgsModel. The constructor stores it in a map under "model" and throws on
 * null. getArguments writes it into a Bundle, choosing Parcelable or Serializable storage by the
 * model's declared type. equals and hashCode compare only the model, since the action id is the
 * same for every instance.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.MonoBannerArgsModel;

import java.io.Serializable;
import java.util.HashMap;

public class CollectionsFragmentDirections$ActionCollectionsFragmentToMonoBanner implements NavDirections {
    /**
     * Holds only the "model" key; getArguments, getModel and equals all read it back by that
     * string.
     */
    public final HashMap arguments;

    /**
     * The second parameter is never read.
     */
    public CollectionsFragmentDirections$ActionCollectionsFragmentToMonoBanner(@NonNull MonoBannerArgsModel model, CollectionsFragmentDirections$1 unused) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The model is stored only when non-null; a null model skips the put and throws, so no
        // half-built instance exists.
        if (model != null) {
            hashMap.put("model", model);
            return;
        }
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("model")) {
            MonoBannerArgsModel monoBannerArgsModel = (MonoBannerArgsModel) this.arguments.get("model");
            // Tests the declared class, not the value: if MonoBannerArgsModel is Parcelable, or
            // the value is null, it goes in with putParcelable; otherwise Serializable is tried,
            // and a type that is neither throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(MonoBannerArgsModel.class) || monoBannerArgsModel == null) {
                bundle.putParcelable("model", Parcelable.class.cast(monoBannerArgsModel));
            } else if (Serializable.class.isAssignableFrom(MonoBannerArgsModel.class)) {
                bundle.putSerializable("model", Serializable.class.cast(monoBannerArgsModel));
            } else {
                throw new UnsupportedOperationException(MonoBannerArgsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_collectionsFragment_to_monoBanner;
    }

    @NonNull
    public MonoBannerArgsModel getModel() {
        return (MonoBannerArgsModel) this.arguments.get("model");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CollectionsFragmentDirections$ActionCollectionsFragmentToMonoBanner.class == obj.getClass()) {
            CollectionsFragmentDirections$ActionCollectionsFragmentToMonoBanner other = (CollectionsFragmentDirections$ActionCollectionsFragmentToMonoBanner) obj;
            if (this.arguments.containsKey("model") != other.arguments.containsKey("model")) {
                return false;
            }
            // Both models null counts as equal; otherwise the result is the model's own equals.
            return getModel() == null ? other.getModel() == null : getModel().equals(other.getModel());
        }
        return false;
    }

    public int hashCode() {
        // A model hashing to 0 gives (0+31)*31 = 961, plus the action id.
        return (((getModel() != null ? getModel().hashCode() : 0) + 31) * 31) + R.id.action_collectionsFragment_to_monoBanner;
    }

    public String toString() {
        return "ActionCollectionsFragmentToMonoBanner(actionId=" + R.id.action_collectionsFragment_to_monoBanner + "){model=" + getModel() + "}";
    }
}
