/*
 * Rebuilds the bonus stock detail screen's single required argument, a PromoBannerModel stored
 * under "banner_model", from a Bundle. fromBundle throws IllegalArgumentException when the key is
 * missing or maps to null. It throws UnsupportedOperationException if PromoBannerModel is neither
 * Parcelable nor Serializable. As a result, a returned instance always holds a non-null model.
 * getBannerModel reads it back from the map, and equals, hashCode and toString all go through that
 * getter.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.brokstock.presentation.model.PromoBannerModel;

import java.io.Serializable;
import java.util.HashMap;

public class BonusStockDetailedInfoFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static BonusStockDetailedInfoFragmentArgs fromBundle(Bundle bundle) {
    BonusStockDetailedInfoFragmentArgs __result = new BonusStockDetailedInfoFragmentArgs();
    if (GeneratedOutlineSupport.containsKeyWithClassLoader(BonusStockDetailedInfoFragmentArgs.class, bundle, "banner_model")) {
      PromoBannerModel bannerModel;
      if (Parcelable.class.isAssignableFrom(PromoBannerModel.class) || Serializable.class.isAssignableFrom(PromoBannerModel.class)) {
        // Bundle.get returns an untyped object, so this cast is what fails if something other than
        // a PromoBannerModel was stored under this key.
        bannerModel = (PromoBannerModel) bundle.get("banner_model");
      } else {
        throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(PromoBannerModel.class,
            new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
      // Presence alone is not enough: a key explicitly mapped to null is refused as well.
      if (bannerModel == null) {
        throw new IllegalArgumentException("Argument \"banner_model\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("banner_model", bannerModel);
    } else {
      throw new IllegalArgumentException("Required argument \"banner_model\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public PromoBannerModel getBannerModel() {
    return (PromoBannerModel) arguments.get("banner_model");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || BonusStockDetailedInfoFragmentArgs.class != object.getClass()) {
        return false;
    }
    BonusStockDetailedInfoFragmentArgs that = (BonusStockDetailedInfoFragmentArgs) object;
    if (arguments.containsKey("banner_model") != that.arguments.containsKey("banner_model")) {
      return false;
    }
    if (getBannerModel() != null ? !getBannerModel().equals(that.getBannerModel()) : that.getBannerModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a model hashing to h the result is 31 * 1 + h, so two argument objects collide exactly
    // when their models do.
    result = 31 * result + (getBannerModel() != null ? getBannerModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return GeneratedOutlineSupport.newStringBuilder("BonusStockDetailedInfoFragmentArgs{bannerModel=")
        .append(getBannerModel()).append("}").toString();
  }
}
