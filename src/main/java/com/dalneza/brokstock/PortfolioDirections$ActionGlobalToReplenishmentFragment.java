/*
 * Holds the two optional arguments of the replenishment navigation action, is_account_changeable
 * and account_id, and neither constructor sets either of them. When a key is missing, getArguments
 * and the getters agree on the same defaults, false and -1L, so the Bundle always carries both
 * keys.
 */
package com.dalneza.brokstock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class PortfolioDirections$ActionGlobalToReplenishmentFragment implements NavDirections {
  /**
   * Stays empty unless a caller puts values in. An account_id value must be a boxed Long, because
   * the (long) cast in getArguments and getAccountId unboxes only a Long.
   */
  public final HashMap arguments = new HashMap();

  public PortfolioDirections$ActionGlobalToReplenishmentFragment() {
  }

  public PortfolioDirections$ActionGlobalToReplenishmentFragment(PortfolioDirectionsMarker marker) {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("is_account_changeable")) {
      boolean isAccountChangeable = (boolean) arguments.get("is_account_changeable");
      __result.putBoolean("is_account_changeable", isAccountChangeable);
    } else {
      __result.putBoolean("is_account_changeable", false);
    }
    if (arguments.containsKey("account_id")) {
      long accountId = (long) arguments.get("account_id");
      __result.putLong("account_id", accountId);
    } else {
      __result.putLong("account_id", -1L);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_replenishmentFragment;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsAccountChangeable() {
    return arguments.containsKey("is_account_changeable") ? (boolean) arguments.get("is_account_changeable") : false;
  }

  @SuppressWarnings("unchecked")
  public long getAccountId() {
    return arguments.containsKey("account_id") ? (long) arguments.get("account_id") : -1L;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PortfolioDirections$ActionGlobalToReplenishmentFragment that = (PortfolioDirections$ActionGlobalToReplenishmentFragment) object;
    if (arguments.containsKey("is_account_changeable") != that.arguments.containsKey("is_account_changeable")) {
      return false;
    }
    if (getIsAccountChangeable() != that.getIsAccountChangeable()) {
      return false;
    }
    // An explicit account_id of -1L is not equal to a missing one, even though getAccountId
    // returns -1L for both.
    if (arguments.containsKey("account_id") != that.arguments.containsKey("account_id")) {
      return false;
    }
    if (getAccountId() != that.getAccountId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsAccountChangeable() ? 1 : 0);
    // Folds the 64-bit id into an int by XORing its high half into its low half. For the default
    // -1L the halves cancel, since (int) 0xFFFFFFFF00000000 is 0, and for 5L the result is 5.
    result = 31 * result + (int) (getAccountId() ^ (getAccountId() >>> 32));
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToReplenishmentFragment(actionId=" + getActionId() + "){"
        + "isAccountChangeable=" + getIsAccountChangeable()
        + ", accountId=" + getAccountId()
        + "}";
  }
}
