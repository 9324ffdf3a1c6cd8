/*
 * Holds the withdraw screen's single long argument, account_id, which fromBundle reads from a
 * Bundle, storing -1 when the key is missing. getAccountId unboxes that entry, and equals,
 * hashCode and toString use it.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WithdrawFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public WithdrawFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WithdrawFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WithdrawFragmentArgs __result = new WithdrawFragmentArgs();
    bundle.setClassLoader(WithdrawFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("account_id")) {
      long accountId = bundle.getLong("account_id");
      __result.arguments.put("account_id", accountId);
    } else {
      // -1L boxes to a Long, which matches the long cast in getAccountId.
      __result.arguments.put("account_id", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getAccountId() {
    // Requires the key to be present; an instance built with the public constructor has none, and
    // this unboxing then throws NullPointerException.
    return (long) arguments.get("account_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WithdrawFragmentArgs that = (WithdrawFragmentArgs) object;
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
    // Folds the 64-bit value into an int by XOR-ing its two halves; for the default -1 the halves
    // cancel to 0, which gives 31.
    result = 31 * result + (int)(getAccountId() ^ (getAccountId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "WithdrawFragmentArgs{"
        + "accountId=" + getAccountId()
        + "}";
  }
}
