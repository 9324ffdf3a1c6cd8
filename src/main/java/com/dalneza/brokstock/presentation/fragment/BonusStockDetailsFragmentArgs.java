/*
 * Extracts the required BonusStockDetailsScreenModel from a navigation Bundle and keeps it in an
 * arguments map. fromBundle runs three checks in order: the key must be present, the model class
 * must be Parcelable or Serializable, and the stored value must be non-null. Any failed check
 * throws before a result is returned. The getter, equals, hashCode and toString then read the
 * single stored entry.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.BonusStockDetailsScreenModel;

import java.io.Serializable;
import java.util.HashMap;

public class BonusStockDetailsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static BonusStockDetailsFragmentArgs fromBundle(Bundle bundle) {
        BonusStockDetailsFragmentArgs bonusStockDetailsFragmentArgs = new BonusStockDetailsFragmentArgs();
        // Set before bundle.get so that the Bundle can rebuild the model object with this class's
        // loader.
        bundle.setClassLoader(BonusStockDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("bonus_stock_details_screen_model")) {
            // This test inspects the declared model class rather than the stored value, so its
            // outcome is the same on every call. A class that is neither Parcelable nor
            // Serializable always throws UnsupportedOperationException here, even when the key is
            // present.
            if (Parcelable.class.isAssignableFrom(BonusStockDetailsScreenModel.class) || Serializable.class.isAssignableFrom(BonusStockDetailsScreenModel.class)) {
                // The cast assumes the value under this key is a BonusStockDetailsScreenModel. A
                // value of another type would throw ClassCastException instead of one of the
                // argument errors.
                BonusStockDetailsScreenModel bonusStockDetailsScreenModel = (BonusStockDetailsScreenModel) bundle.get("bonus_stock_details_screen_model");
                if (bonusStockDetailsScreenModel != null) {
                    bonusStockDetailsFragmentArgs.arguments.put("bonus_stock_details_screen_model", bonusStockDetailsScreenModel);
                    return bonusStockDetailsFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"bonus_stock_details_screen_model\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(BonusStockDetailsScreenModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"bonus_stock_details_screen_model\" is missing and does not have an android:defaultValue");
    }

    public BonusStockDetailsScreenModel getBonusStockDetailsScreenModel() {
        return (BonusStockDetailsScreenModel) this.arguments.get("bonus_stock_details_screen_model");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BonusStockDetailsFragmentArgs bonusStockDetailsFragmentArgs = (BonusStockDetailsFragmentArgs) obj;
        // Key presence is compared before the values, so an instance whose map lacks the key never
        // equals one that holds a null value under it.
        if (this.arguments.containsKey("bonus_stock_details_screen_model") != bonusStockDetailsFragmentArgs.arguments.containsKey("bonus_stock_details_screen_model")) {
            return false;
        }
        if (getBonusStockDetailsScreenModel() == null ? bonusStockDetailsFragmentArgs.getBonusStockDetailsScreenModel() == null : getBonusStockDetailsScreenModel().equals(bonusStockDetailsFragmentArgs.getBonusStockDetailsScreenModel())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Worked example: a null model gives 31. Otherwise the result is 31 plus the model's own
        // hashCode, with int wrap-around.
        return 31 + (getBonusStockDetailsScreenModel() != null ? getBonusStockDetailsScreenModel().hashCode() : 0);
    }

    public String toString() {
        return "BonusStockDetailsFragmentArgs{bonusStockDetailsScreenModel=" + getBonusStockDetailsScreenModel() + "}";
    }
}
