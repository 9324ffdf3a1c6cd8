/*
 * Reads three optional arguments from a navigation Bundle, with a default for each missing key.
 * is_account_changeable falls back to true, account_id to -1 and is_from_promo_banner to false.
 * Because fromBundle always puts all three keys, the getters can unbox without a null check.
 * equals compares key presence and value for each argument in turn. An instance made with the
 * implicit constructor has an empty map, so every getter would throw NullPointerException.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReplenishmentFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ReplenishmentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReplenishmentFragmentArgs __result = new ReplenishmentFragmentArgs();
    bundle.setClassLoader(ReplenishmentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("is_account_changeable")) {
      boolean isAccountChangeable;
      // Bundle.getBoolean yields false for a value of the wrong type, so the true default applies
      // only when the key is absent.
      isAccountChangeable = bundle.getBoolean("is_account_changeable");
      __result.arguments.put("is_account_changeable", isAccountChangeable);
    } else {
      // When the key is absent, true is stored, so account changing is allowed unless the caller
      // passes false.
      __result.arguments.put("is_account_changeable", true);
    }
    if (bundle.containsKey("account_id")) {
      long accountId;
      accountId = bundle.getLong("account_id");
      __result.arguments.put("account_id", accountId);
    } else {
      // The default is written as the long literal -1L so the map holds a Long. An int -1 would be
      // boxed as Integer, and the (long) cast in getAccountId would then throw ClassCastException.
      __result.arguments.put("account_id", -1L);
    }
    if (bundle.containsKey("is_from_promo_banner")) {
      boolean isFromPromoBanner;
      isFromPromoBanner = bundle.getBoolean("is_from_promo_banner");
      __result.arguments.put("is_from_promo_banner", isFromPromoBanner);
    } else {
      __result.arguments.put("is_from_promo_banner", false);
    }
    return __result;
  }

  public boolean getIsAccountChangeable() {
    // The cast unboxes the stored Boolean; every key is filled by fromBundle, so it is non-null
    // there.
    return (boolean) arguments.get("is_account_changeable");
  }

  public long getAccountId() {
    return (long) arguments.get("account_id");
  }

  public boolean getIsFromPromoBanner() {
    return (boolean) arguments.get("is_from_promo_banner");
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
    ReplenishmentFragmentArgs that = (ReplenishmentFragmentArgs) object;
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
    if (arguments.containsKey("is_from_promo_banner") != that.arguments.containsKey("is_from_promo_banner")) {
      return false;
    }
    if (getIsFromPromoBanner() != that.getIsFromPromoBanner()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsAccountChangeable() ? 1 : 0);
    // Folds the 64-bit id into an int. With the defaults, -1 XOR (-1 >>> 32) is
    // 0xFFFFFFFF00000000, which casts to 0. The full hash is then 31 + 1 = 32, then 31 × 32 + 0 =
    // 992, then 31 × 992 + 0 = 30752.
    result = 31 * result + (int) (getAccountId() ^ (getAccountId() >>> 32));
    result = 31 * result + (getIsFromPromoBanner() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReplenishmentFragmentArgs{"
        + "isAccountChangeable=" + getIsAccountChangeable()
        + ", accountId=" + getAccountId()
        + ", isFromPromoBanner=" + getIsFromPromoBanner()
        + "}";
  }
}
