/*
 * Describes a global navigation action with no required arguments: the two constructors build an
 * empty action, and setAccountId optionally adds a long account id. getArguments always writes
 * account_id and is_from_promo_banner, using -1 and false when the map lacks them. The getters
 * return the same defaults.
 */
package com.dalneza.brokstock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class ForYouDirections$ActionGlobalToReplenishmentFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionGlobalToReplenishmentFragment() {
  }

  public ForYouDirections$ActionGlobalToReplenishmentFragment(ForYouDirections$1 ignored) {
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The cast unboxes the Long stored by setAccountId.
    if (arguments.containsKey("account_id")) {
      long accountId = (long) arguments.get("account_id");
      __result.putLong("account_id", accountId);
    } else {
      // -1 stands for no account id and matches the default that getAccountId returns.
      __result.putLong("account_id", -1L);
    }
    // This class has no setter for this key, so it leaves false unless the public map is written
    // directly.
    if (arguments.containsKey("is_from_promo_banner")) {
      boolean isFromPromoBanner = (boolean) arguments.get("is_from_promo_banner");
      __result.putBoolean("is_from_promo_banner", isFromPromoBanner);
    } else {
      __result.putBoolean("is_from_promo_banner", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_replenishmentFragment;
  }

  @SuppressWarnings("unchecked")
  public long getAccountId() {
    if (!arguments.containsKey("account_id")) {
      return -1L;
    }
    return (long) arguments.get("account_id");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromPromoBanner() {
    if (!arguments.containsKey("is_from_promo_banner")) {
      return false;
    }
    return (boolean) arguments.get("is_from_promo_banner");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && ForYouDirections$ActionGlobalToReplenishmentFragment.class == object.getClass()) {
      ForYouDirections$ActionGlobalToReplenishmentFragment that = (ForYouDirections$ActionGlobalToReplenishmentFragment) object;
      // Presence is compared first, so setAccountId(-1) is not equal to an action with no id, even
      // though both report -1.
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
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XORing its halves; the default -1 gives
    // 0xFFFFFFFF00000000 before the cast, which truncates to 0.
    result = 31 * result + (int) (getAccountId() ^ (getAccountId() >>> 32));
    result = 31 * result + (getIsFromPromoBanner() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @NonNull
  public ForYouDirections$ActionGlobalToReplenishmentFragment setAccountId(long accountId) {
    // Autoboxes to Long and returns this, so calls can be chained onto the constructor.
    this.arguments.put("account_id", accountId);
    return this;
  }

  @Override
  public String toString() {
    return "ActionGlobalToReplenishmentFragment(actionId=" + getActionId() + "){"
        + "accountId=" + getAccountId()
        + ", isFromPromoBanner=" + getIsFromPromoBanner()
        + "}";
  }
}
