/*
 * Holds the optional address navigation argument in a map keyed by argument name. fromBundle reads
 * the address from a Bundle and stores null when it is absent. The getter, equality, hash and
 * string form all read back through getAddress.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.brokstock.presentation.model.AddressModel;

import java.io.Serializable;
import java.util.HashMap;

public class AccountAddressEditFragmentArgs implements NavArgs {
  /**
   * fromBundle puts the address key on every path that returns, so a parsed instance always
   * contains it, possibly mapped to null.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AccountAddressEditFragmentArgs fromBundle(Bundle bundle) {
    AccountAddressEditFragmentArgs __result = new AccountAddressEditFragmentArgs();
    if (GeneratedOutlineSupport.containsKeyWithClassLoader(AccountAddressEditFragmentArgs.class, bundle, "address")) {
      // Tests the AddressModel class, not the value. If the class is neither Parcelable nor
      // Serializable, fromBundle throws instead of casting.
      if (Parcelable.class.isAssignableFrom(AddressModel.class) || Serializable.class.isAssignableFrom(AddressModel.class)) {
        AddressModel address = (AddressModel) bundle.get("address");
        __result.arguments.put("address", address);
      } else {
        throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(AddressModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    } else {
      // A missing key is not an error here, and the argument defaults to null.
      __result.arguments.put("address", null);
    }
    return __result;
  }

  public AddressModel getAddress() {
    return (AddressModel) arguments.get("address");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AccountAddressEditFragmentArgs.class != object.getClass()) {
        return false;
    }
    AccountAddressEditFragmentArgs that = (AccountAddressEditFragmentArgs) object;
    // Key presence is compared before the value, so a parsed instance and a bare new instance
    // differ even when both addresses read as null.
    if (arguments.containsKey("address") != that.arguments.containsKey("address")) {
      return false;
    }
    if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash uses only the address, seeded at 1, so a null address gives 31*1+0 = 31.
    result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return GeneratedOutlineSupport.newStringBuilder("AccountAddressEditFragmentArgs{address=").append(getAddress())
        .append("}").toString();
  }
}
