/*
 * Describes the navigation action from the address search screen to the address edit screen,
 * carrying an optional address. Callers fill the public arguments map, and getArguments turns it
 * into a Bundle under the address key. Equality, hash and string form combine the address with the
 * action identifier.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.AddressModel;

import java.io.Serializable;
import java.util.HashMap;

public class AccountAddressSearchFragmentDirections$ActionAccountAddressSearchFragmentToAccountAddressEditFragment implements NavDirections {
  /**
   * Starts empty because neither constructor stores anything. The address key is present only if a
   * caller puts it into this public map.
   */
  public final HashMap arguments = new HashMap();

  public AccountAddressSearchFragmentDirections$ActionAccountAddressSearchFragmentToAccountAddressEditFragment() {
  }

  /**
   * Accepts the marker argument and ignores it, so it behaves exactly like the no-argument
   * constructor.
   */
  public AccountAddressSearchFragmentDirections$ActionAccountAddressSearchFragmentToAccountAddressEditFragment(
      AccountAddressSearchFragmentDirections$1 marker) {
  }

  @Override
  public int getActionId() {
    return R.id.action_accountAddressSearchFragment_to_accountAddressEditFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("address")) {
      AddressModel address = (AddressModel) arguments.get("address");
      // A null address takes the Parcelable branch even if AddressModel is not Parcelable, because
      // Parcelable.class.cast accepts null and returns null.
      if (Parcelable.class.isAssignableFrom(AddressModel.class) || address == null) {
        __result.putParcelable("address", Parcelable.class.cast(address));
      } else if (Serializable.class.isAssignableFrom(AddressModel.class)) {
        __result.putSerializable("address", Serializable.class.cast(address));
      } else {
        throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(AddressModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    } else {
      // Without the key, an address entry holding null is still written, so the Bundle has the
      // address key on every successful path.
      __result.putSerializable("address", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AddressModel getAddress() {
    return (AddressModel) arguments.get("address");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AccountAddressSearchFragmentDirections$ActionAccountAddressSearchFragmentToAccountAddressEditFragment.class != object.getClass()) {
        return false;
    }
    AccountAddressSearchFragmentDirections$ActionAccountAddressSearchFragmentToAccountAddressEditFragment that = (AccountAddressSearchFragmentDirections$ActionAccountAddressSearchFragmentToAccountAddressEditFragment) object;
    // Key presence is compared first, so an action holding an explicit null address does not equal
    // one whose map lacks the key.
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
    // The hash combines the address hash, or 0 for null, with the action identifier through
    // GeneratedOutlineSupport.sumTimesScalePlusOffset, using two factors of 31.
    return GeneratedOutlineSupport.sumTimesScalePlusOffset(getAddress() != null ? getAddress().hashCode() : 0, 31, 31,
        R.id.action_accountAddressSearchFragment_to_accountAddressEditFragment);
  }

  @Override
  public String toString() {
    return GeneratedOutlineSupport.newStringBuilder("ActionAccountAddressSearchFragmentToAccountAddressEditFragment(actionId=",
        R.id.action_accountAddressSearchFragment_to_accountAddressEditFragment, "){address=")
        .append(getAddress()).append("}").toString();
  }
}
