/*
 * Builds the navigation request for action R.id.action_helpFragment_to_liveTexChatFragment with a
 * nullable Date and an optional boolean that defaults to true. The constructor stores the Date as
 * given, null included, and does not add the boolean. getArguments copies the Date and supplies
 * true for the boolean when it is absent. The getters, equals, hashCode and toString read the same
 * map entries.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class ProfileDirections$ActionHelpFragmentToLiveTexChatFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ProfileDirections$ActionHelpFragmentToLiveTexChatFragment(Date supportStartDate, ProfileDirections$1 o) {
    // With no null check here, the map may hold null under this key; the getter, equals, hashCode
    // and toString each handle that case.
    arguments.put("support_start_date", supportStartDate);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("support_start_date")) {
      Date supportStartDate = (Date) arguments.get("support_start_date");
      // java.util.Date is not Parcelable, so this branch runs only for a null date, which is
      // written with putParcelable; a non-null date falls to the Serializable branch, since Date
      // implements Serializable.
      if (Parcelable.class.isAssignableFrom(Date.class) || supportStartDate == null) {
        __result.putParcelable("support_start_date", Parcelable.class.cast(supportStartDate));
      } else if (Serializable.class.isAssignableFrom(Date.class)) {
        __result.putSerializable("support_start_date", Serializable.class.cast(supportStartDate));
      } else {
        throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("is_customer_id_required")) {
      boolean isCustomerIdRequired = (boolean) arguments.get("is_customer_id_required");
      __result.putBoolean("is_customer_id_required", isCustomerIdRequired);
    } else {
      // The default is written when the key is absent, so the destination always finds it;
      // getIsCustomerIdRequired repeats the same default.
      __result.putBoolean("is_customer_id_required", true);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_helpFragment_to_liveTexChatFragment;
  }

  @SuppressWarnings("unchecked")
  public Date getSupportStartDate() {
    return (Date) arguments.get("support_start_date");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCustomerIdRequired() {
    if (!arguments.containsKey("is_customer_id_required")) {
      return true;
    }
    return (boolean) arguments.get("is_customer_id_required");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ProfileDirections$ActionHelpFragmentToLiveTexChatFragment.class != object.getClass()) {
        return false;
    }
    ProfileDirections$ActionHelpFragmentToLiveTexChatFragment that = (ProfileDirections$ActionHelpFragmentToLiveTexChatFragment) object;
    if (arguments.containsKey("support_start_date") != that.arguments.containsKey("support_start_date")) {
      return false;
    }
    // Delegates to Date.equals, which compares millisecond time values, so two distinct Date
    // objects for the same instant count as equal.
    if (getSupportStartDate() != null ? !getSupportStartDate().equals(that.getSupportStartDate()) : that.getSupportStartDate() != null) {
      return false;
    }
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
    // A null date contributes 0: with the default true flag this gives 31*1+0 = 31, then 31*31+1 =
    // 962, then 962*31 = 29822 plus the action id.
    result = 31 * result + (getSupportStartDate() != null ? getSupportStartDate().hashCode() : 0);
    result = 31 * result + (getIsCustomerIdRequired() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionHelpFragmentToLiveTexChatFragment(actionId=" + getActionId() + "){"
        + "supportStartDate=" + getSupportStartDate()
        + ", isCustomerIdRequired=" + getIsCustomerIdRequired()
        + "}";
  }
}
