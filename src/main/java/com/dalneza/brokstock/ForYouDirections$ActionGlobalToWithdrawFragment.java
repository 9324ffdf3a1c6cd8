/*
 * Describes a global navigation action whose only argument is an optional long account id, set
 * through the chainable setAccountId. getArguments and getAccountId both fall back to -1 when no
 * id is stored, while equals also compares whether the key is present.
 */
package com.dalneza.brokstock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class ForYouDirections$ActionGlobalToWithdrawFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionGlobalToWithdrawFragment() {
  }

  public ForYouDirections$ActionGlobalToWithdrawFragment(ForYouDirections$1 ignored) {
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("account_id")) {
      // The cast unboxes the Long that setAccountId stored.
      long accountId = (long) arguments.get("account_id");
      __result.putLong("account_id", accountId);
    } else {
      // -1L is sent when no account id is set.
      __result.putLong("account_id", -1L);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_withdrawFragment;
  }

  @SuppressWarnings("unchecked")
  public long getAccountId() {
    // Returns the same -1 default that getArguments writes, so both agree when no id is set.
    if (!arguments.containsKey("account_id")) {
      return -1L;
    }
    return (long) arguments.get("account_id");
  }

  @NonNull
  public ForYouDirections$ActionGlobalToWithdrawFragment setAccountId(long accountId) {
    // Returns this for chaining; after setAccountId(-1) the action reads like the default but is
    // not equal to one never set.
    this.arguments.put("account_id", accountId);
    return this;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && ForYouDirections$ActionGlobalToWithdrawFragment.class == object.getClass()) {
      ForYouDirections$ActionGlobalToWithdrawFragment that = (ForYouDirections$ActionGlobalToWithdrawFragment) object;
      // Presence is compared before the id value.
      if (arguments.containsKey("account_id") != that.arguments.containsKey("account_id")) {
        return false;
      }
      if (getAccountId() != that.getAccountId()) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // XORs the high and low 32-bit halves: id 5 contributes 5, and the default -1 contributes 0.
    result = 31 * result + (int) (getAccountId() ^ (getAccountId() >>> 32));
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToWithdrawFragment(actionId=" + getActionId() + "){"
        + "accountId=" + getAccountId()
        + "}";
  }
}
