/*
 * Rebuilds the banner preview screen's single required argument, a BannerModel, from a Bundle and
 * exposes it through getModel. fromBundle rejects both a missing key and a null value with
 * IllegalArgumentException, so any instance it returns holds a non-null model. equals, hashCode
 * and toString read the model through getModel.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.brokstock.presentation.model.BannerModel;

import java.io.Serializable;
import java.util.HashMap;

public class BannerPreviewFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static BannerPreviewFragmentArgs fromBundle(Bundle bundle) {
    BannerPreviewFragmentArgs __result = new BannerPreviewFragmentArgs();
    if (GeneratedOutlineSupport.containsKeyWithClassLoader(BannerPreviewFragmentArgs.class, bundle, "model")) {
      BannerModel model;
      // The check is on the class, so for BannerModel it either always passes or always throws.
      // The value is then read with the untyped Bundle.get and cast.
      if (Parcelable.class.isAssignableFrom(BannerModel.class) || Serializable.class.isAssignableFrom(BannerModel.class)) {
        model = (BannerModel) bundle.get("model");
      } else {
        throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(BannerModel.class,
            new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
      // Null is rejected even when the key exists, because the argument is declared non-null.
      if (model == null) {
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("model", model);
    } else {
      throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public BannerModel getModel() {
    return (BannerModel) arguments.get("model");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || BannerPreviewFragmentArgs.class != object.getClass()) {
        return false;
    }
    BannerPreviewFragmentArgs that = (BannerPreviewFragmentArgs) object;
    if (arguments.containsKey("model") != that.arguments.containsKey("model")) {
      return false;
    }
    // The null branch only matters for instances not built by fromBundle, whose map may lack the
    // model.
    if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return GeneratedOutlineSupport.newStringBuilder("BannerPreviewFragmentArgs{model=").append(getModel()).append("}")
        .toString();
  }
}
