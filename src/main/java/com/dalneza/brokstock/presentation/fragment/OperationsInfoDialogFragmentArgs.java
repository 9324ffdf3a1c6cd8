/*
 * Parses and holds the single required argument of the operations info dialog, an operation params
 * model stored under the key data. fromBundle throws IllegalArgumentException for a missing key or
 * a null value. Otherwise it fills a string-keyed map that getData, equals, hashCode and toString
 * all read.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.portfilio.operations.OperationParamsModel;

import java.io.Serializable;
import java.util.HashMap;

public class OperationsInfoDialogFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public OperationsInfoDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static OperationsInfoDialogFragmentArgs fromBundle(Bundle bundle) {
    OperationsInfoDialogFragmentArgs __result = new OperationsInfoDialogFragmentArgs();
    // Set first so the Bundle can load the app's model class when data is unmarshalled.
    bundle.setClassLoader(OperationsInfoDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("data")) {
      // Fixed by the model type, so the check passes on every call or throws
      // UnsupportedOperationException on every call.
      if (Parcelable.class.isAssignableFrom(OperationParamsModel.class) || Serializable.class.isAssignableFrom(OperationParamsModel.class)) {
        OperationParamsModel data = (OperationParamsModel) bundle.get("data");
        if (data == null) {
          throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("data", data);
      } else {
        throw new UnsupportedOperationException(OperationParamsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public OperationParamsModel getData() {
    return (OperationParamsModel) arguments.get("data");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || OperationsInfoDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    OperationsInfoDialogFragmentArgs that = (OperationsInfoDialogFragmentArgs) object;
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    // Two null values compare equal; a null can only appear here if the public map was filled
    // outside fromBundle.
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Yields 31 plus the model's hash, or exactly 31 for a null value.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OperationsInfoDialogFragmentArgs{"
        + "data=" + getData()
        + "}";
  }
}
