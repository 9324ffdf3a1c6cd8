/*
 * Describes the navigation action from the user-deleted screen to the chat screen. It carries two
 * arguments: a support start date and a customer-id-required flag. The constructor stores only the
 * date, which may be null; the flag is not set there and falls back to false both in getArguments
 * and in its getter. getArguments copies the map into a new Bundle and always writes the flag key,
 * while getActionId returns the fixed destination id. The equals and hashCode methods combine the
 * date and the flag, and hashCode also adds the action id.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class UserDeletedFragmentDirections$ActionUserDeletedFragmentToLiveTexChatFragment implements NavDirections {
  /**
   * Holds "support_start_date" from construction. "is_customer_id_required" is present only if a
   * caller puts it straight into this public map.
   */
  public final HashMap arguments = new HashMap();

  /**
   * The second parameter is never read, so null is acceptable for it.
   */
  public UserDeletedFragmentDirections$ActionUserDeletedFragmentToLiveTexChatFragment(
      Date supportStartDate, UserDeletedFragmentDirections$1 unused) {
    // There is no null check, so a null date is stored and later written to the Bundle as a null
    // entry.
    this.arguments.put("support_start_date", supportStartDate);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("support_start_date")) {
      Date supportStartDate = (Date) arguments.get("support_start_date");
      // java.util.Date is Serializable but not Parcelable, so a non-null date goes to
      // putSerializable and only a null one takes this branch.
      if (Parcelable.class.isAssignableFrom(Date.class) || supportStartDate == null) {
        __result.putParcelable("support_start_date", Parcelable.class.cast(supportStartDate));
      } else if (Serializable.class.isAssignableFrom(Date.class)) {
        __result.putSerializable("support_start_date", Serializable.class.cast(supportStartDate));
      } else {
        throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("is_customer_id_required")) {
      // The cast unboxes the stored Boolean, so a key that is present but holds null would throw
      // NullPointerException here.
      boolean isCustomerIdRequired = (boolean) arguments.get("is_customer_id_required");
      __result.putBoolean("is_customer_id_required", isCustomerIdRequired);
    } else {
      // Writing false when the flag is absent means the receiving side always finds the key in the
      // Bundle.
      __result.putBoolean("is_customer_id_required", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_userDeletedFragment_to_liveTexChatFragment;
  }

  @SuppressWarnings("unchecked")
  public Date getSupportStartDate() {
    return (Date) arguments.get("support_start_date");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCustomerIdRequired() {
    // Defaults to false when the argument was never set, as in getArguments()
    Boolean isCustomerIdRequired = (Boolean) arguments.get("is_customer_id_required");
    return isCustomerIdRequired != null && isCustomerIdRequired;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || UserDeletedFragmentDirections$ActionUserDeletedFragmentToLiveTexChatFragment.class != object.getClass()) {
        return false;
    }
    UserDeletedFragmentDirections$ActionUserDeletedFragmentToLiveTexChatFragment that = (UserDeletedFragmentDirections$ActionUserDeletedFragmentToLiveTexChatFragment) object;
    if (arguments.containsKey("support_start_date") != that.arguments.containsKey("support_start_date")) {
      return false;
    }
    if (getSupportStartDate() != null ? !getSupportStartDate().equals(that.getSupportStartDate()) : that.getSupportStartDate() != null) {
      return false;
    }
    // Because key presence is compared, a map holding false explicitly does not equal one lacking
    // the key, even though both getters return false.
    if (arguments.containsKey("is_customer_id_required") != that.arguments.containsKey("is_customer_id_required")) {
      return false;
    }
    if (getIsCustomerIdRequired() != that.getIsCustomerIdRequired()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSupportStartDate() != null ? getSupportStartDate().hashCode() : 0);
    // Example: a null date, a false flag and action id A give ((31*1+0)*31+0)*31+A = 29791+A.
    result = 31 * result + (getIsCustomerIdRequired() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Prints the flag through its getter, so an absent flag shows as false.
    return "ActionUserDeletedFragmentToLiveTexChatFragment(actionId=" + getActionId() + "){"
        + "supportStartDate=" + getSupportStartDate()
        + ", isCustomerIdRequired=" + getIsCustomerIdRequired()
        + "}";
  }
}
