/*
 * Builds the navigation action from the user-suspended dialog to the chat screen, carrying a
 * support start date and a customer-id-required flag. Only the date is set at construction, and it
 * is stored even when null. getArguments turns the map into a fresh Bundle: the date goes in as
 * Serializable, or as a null Parcelable entry, and the flag is always written, as false when
 * unset. The equals method checks both arguments for key presence and value; hashCode also folds
 * in the fixed id from getActionId.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class UserSuspendedDialogFragmentDirections$ActionUserSuspendedDialogToLiveTexChatFragment implements NavDirections {
  /**
   * Starts with one key, "support_start_date". The flag key appears only if something writes it
   * into this public map.
   */
  public final HashMap arguments = new HashMap();

  /**
   * The unused parameter is never read, and only the date is kept.
   */
  public UserSuspendedDialogFragmentDirections$ActionUserSuspendedDialogToLiveTexChatFragment(
      Date supportStartDate, UserSuspendedDialogFragmentDirections$1 unused) {
    // The date is not null-checked; a null value passes through to getArguments and the getter.
    this.arguments.put("support_start_date", supportStartDate);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("support_start_date")) {
      Date supportStartDate = (Date) arguments.get("support_start_date");
      // A non-null Date always falls to the Serializable branch, because Date is not Parcelable;
      // only null takes this first branch.
      if (Parcelable.class.isAssignableFrom(Date.class) || supportStartDate == null) {
        __result.putParcelable("support_start_date", Parcelable.class.cast(supportStartDate));
      } else if (Serializable.class.isAssignableFrom(Date.class)) {
        __result.putSerializable("support_start_date", Serializable.class.cast(supportStartDate));
      } else {
        throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("is_customer_id_required")) {
      // Unboxes the stored Boolean, which assumes the key, when present, holds a non-null value.
      boolean isCustomerIdRequired = (boolean) arguments.get("is_customer_id_required");
      __result.putBoolean("is_customer_id_required", isCustomerIdRequired);
    } else {
      // Supplies false so the flag key exists in every Bundle this method returns.
      __result.putBoolean("is_customer_id_required", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_userSuspendedDialog_to_liveTexChatFragment;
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
    if (object == null || UserSuspendedDialogFragmentDirections$ActionUserSuspendedDialogToLiveTexChatFragment.class != object.getClass()) {
        return false;
    }
    UserSuspendedDialogFragmentDirections$ActionUserSuspendedDialogToLiveTexChatFragment that = (UserSuspendedDialogFragmentDirections$ActionUserSuspendedDialogToLiveTexChatFragment) object;
    if (arguments.containsKey("support_start_date") != that.arguments.containsKey("support_start_date")) {
      return false;
    }
    if (getSupportStartDate() != null ? !getSupportStartDate().equals(that.getSupportStartDate()) : that.getSupportStartDate() != null) {
      return false;
    }
    // An explicit false in one map and a missing key in the other makes the objects unequal,
    // although their getters agree.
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
    // Example: a date whose hash is 3, a true flag and action id A give ((31+3)*31+1)*31+A =
    // 32705+A.
    result = 31 * result + (getIsCustomerIdRequired() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The action id is printed first, then both arguments through their getters.
    return "ActionUserSuspendedDialogToLiveTexChatFragment(actionId=" + getActionId() + "){"
        + "supportStartDate=" + getSupportStartDate()
        + ", isCustomerIdRequired=" + getIsCustomerIdRequired()
        + "}";
  }
}
