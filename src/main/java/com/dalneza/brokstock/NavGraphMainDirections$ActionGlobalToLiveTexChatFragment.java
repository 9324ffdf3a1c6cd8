/*
 * Navigation direction for action ID action_global_to_liveTexChatFragment. It carries a nullable
 * Date "support_start_date" and a boolean "is_customer_id_required". The constructor puts the date
 * into the map even when it is null, so getArguments writes that key; the boolean falls back to
 * false when absent. The getters, hashCode, equals and toString all read the same map.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class NavGraphMainDirections$ActionGlobalToLiveTexChatFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public NavGraphMainDirections$ActionGlobalToLiveTexChatFragment(@Nullable Date supportStartDate, NavGraphMainDirections$1 ignored) {
    // Stores the key even for a null date, so containsKey is true and equals goes on to compare
    // the values.
    this.arguments.put("support_start_date", supportStartDate);
  }

  @Override
  @SuppressWarnings("unchecked")
  public int getActionId() {
    return R.id.action_global_to_liveTexChatFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("support_start_date")) {
      Date supportStartDate = (Date) arguments.get("support_start_date");
      // java.util.Date is Serializable but not Parcelable, so a non-null date goes through
      // putSerializable, while a null one is stored as null through putParcelable.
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
      // Defaults to false when the flag was never put in the map.
      __result.putBoolean("is_customer_id_required", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Date getSupportStartDate() {
    return (Date) arguments.get("support_start_date");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCustomerIdRequired() {
    // Boolean.TRUE.equals gives false for an absent or null entry instead of failing on unboxing.
    return Boolean.TRUE.equals(arguments.get("is_customer_id_required"));
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSupportStartDate() != null ? getSupportStartDate().hashCode() : 0);
    // The flag adds 1 for true and 0 for false, the same value that getIsCustomerIdRequired
    // reports.
    result = 31 * result + (getIsCustomerIdRequired() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavGraphMainDirections$ActionGlobalToLiveTexChatFragment that = (NavGraphMainDirections$ActionGlobalToLiveTexChatFragment) object;
    if (arguments.containsKey("support_start_date") != that.arguments.containsKey("support_start_date")) {
      return false;
    }
    // Date.equals compares millisecond time values, so two separate Date objects for the same
    // instant are equal.
    if (getSupportStartDate() != null ? !getSupportStartDate().equals(that.getSupportStartDate()) : that.getSupportStartDate() != null) {
      return false;
    }
    // Presence is checked before value, so an absent flag and an explicit false, both read as
    // false, still make the two objects unequal.
    if (arguments.containsKey("is_customer_id_required") != that.arguments.containsKey("is_customer_id_required")) {
      return false;
    }
    if (getIsCustomerIdRequired() != that.getIsCustomerIdRequired()) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "ActionGlobalToLiveTexChatFragment(actionId=" + getActionId() + "){"
        + "supportStartDate=" + getSupportStartDate()
        + ", isCustomerIdRequired=" + getIsCustomerIdRequired()
        + "}";
  }
}
