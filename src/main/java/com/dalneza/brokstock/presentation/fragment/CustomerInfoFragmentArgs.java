/*
 * Reads the single required customer_info_model argument out of a navigation Bundle into a keyed
 * map and exposes it through a typed getter. Equality, hashing and the text form are all built on
 * that getter. Instances should be filled through fromBundle, since the no-argument constructor
 * leaves the map empty and the getter then returns null.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.CustomerInfoModel;

import java.io.Serializable;
import java.util.HashMap;

public class CustomerInfoFragmentArgs implements NavArgs {

  /**
   * Raw map from argument key to value; fromBundle puts the key once, and every other method reads
   * it back through getCustomerInfoModel using the same string.
   */
  public final HashMap arguments = new HashMap();

  public static CustomerInfoFragmentArgs fromBundle(Bundle bundle) {
    CustomerInfoFragmentArgs __result = new CustomerInfoFragmentArgs();
    // Setting the class loader before any read lets the Bundle unmarshal CustomerInfoModel, an app
    // class that the Bundle's default loader may not resolve.
    bundle.setClassLoader(CustomerInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("customer_info_model")) {
      CustomerInfoModel customerInfoModel;
      // The check is on the declared class, so it gives the same answer on every call; the throw
      // is reached only if CustomerInfoModel is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(CustomerInfoModel.class) || Serializable.class.isAssignableFrom(CustomerInfoModel.class)) {
        customerInfoModel = (CustomerInfoModel) bundle.get("customer_info_model");
      } else {
        throw new UnsupportedOperationException(CustomerInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key mapped to null is rejected just like a missing key, so every instance from
      // fromBundle holds a non-null model.
      if (customerInfoModel == null) {
        throw new IllegalArgumentException("Argument \"customer_info_model\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customer_info_model", customerInfoModel);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_info_model\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public CustomerInfoModel getCustomerInfoModel() {
    return (CustomerInfoModel) arguments.get("customer_info_model");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || CustomerInfoFragmentArgs.class != object.getClass()) {
        return false;
    }
    CustomerInfoFragmentArgs that = (CustomerInfoFragmentArgs) object;
    // Key presence is compared first, so an empty instance and one holding null are not equal even
    // though both getters return null.
    if (arguments.containsKey("customer_info_model") != that.arguments.containsKey("customer_info_model")) {
      return false;
    }
    if (getCustomerInfoModel() != null ? !getCustomerInfoModel().equals(that.getCustomerInfoModel()) : that.getCustomerInfoModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the hash is 31 plus the model's hash, or exactly 31 when the model is null.
    result = 31 * result + (getCustomerInfoModel() != null ? getCustomerInfoModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CustomerInfoFragmentArgs{"
        + "customerInfoModel=" + getCustomerInfoModel()
        + "}";
  }
}
