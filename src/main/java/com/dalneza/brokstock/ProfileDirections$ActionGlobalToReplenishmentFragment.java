/*
 * Builds the navigation request for the global action R.id.action_global_to_replenishmentFragment,
 * whose two arguments are both optional: a boolean defaulting to false and a long account id
 * defaulting to -1. Instances start with an empty arguments map. setIsAccountChangeable adds the
 * boolean and returns this so calls can chain, while the account id has no setter here and keeps
 * its default unless placed in the public map directly. Each default is written twice, once in
 * getArguments and once in the matching getter.
 */
package com.dalneza.brokstock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class ProfileDirections$ActionGlobalToReplenishmentFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ProfileDirections$ActionGlobalToReplenishmentFragment() {
  }

  /**
   * Produces the same empty state as the no-argument constructor.
   */
  public ProfileDirections$ActionGlobalToReplenishmentFragment(ProfileDirections$1 o) {
  }

  @NonNull
  public ProfileDirections$ActionGlobalToReplenishmentFragment setIsAccountChangeable(boolean isAccountChangeable) {
    // Storing even false makes the key present, so equals then treats this instance as different
    // from one that never called the setter.
    this.arguments.put("is_account_changeable", isAccountChangeable);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("is_account_changeable")) {
      boolean isAccountChangeable = (boolean) arguments.get("is_account_changeable");
      __result.putBoolean("is_account_changeable", isAccountChangeable);
    } else {
      __result.putBoolean("is_account_changeable", false);
    }
    if (arguments.containsKey("account_id")) {
      // The cast to long needs a boxed Long in the map; a boxed Integer under this key would fail
      // here with ClassCastException.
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
    if (object == null || ProfileDirections$ActionGlobalToReplenishmentFragment.class != object.getClass()) {
        return false;
    }
    ProfileDirections$ActionGlobalToReplenishmentFragment that = (ProfileDirections$ActionGlobalToReplenishmentFragment) object;
    if (arguments.containsKey("is_account_changeable") != that.arguments.containsKey("is_account_changeable")) {
      return false;
    }
    if (getIsAccountChangeable() != that.getIsAccountChangeable()) {
      return false;
    }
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
    // Folds the long's high and low halves into an int; for the default -1 the halves are equal
    // and cancel to 0, so all-default values give 31, then 961, then 961*31 = 29791 plus the
    // action id.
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
