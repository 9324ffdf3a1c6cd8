/*
 * Describes a navigation action whose only argument is a required boolean given to the
 * constructor. getArguments writes it with putBoolean, and the getter, equals, hashCode and
 * toString read it back from the shared arguments map.
 */
package com.dalneza.brokstock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class ForYouDirections$ActionBonusStockDetailedInfoFragmentToReplenishment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionBonusStockDetailedInfoFragmentToReplenishment(boolean isFromPromoBanner,
      ForYouDirections$1 ignored) {
    // Autoboxes to Boolean; the (boolean) casts below unbox it again.
    this.arguments.put("is_from_promo_banner", isFromPromoBanner);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("is_from_promo_banner")) {
      // Unboxing a null put straight into the public map would throw NullPointerException here and
      // in getIsFromPromoBanner.
      boolean isFromPromoBanner = (boolean) arguments.get("is_from_promo_banner");
      __result.putBoolean("is_from_promo_banner", isFromPromoBanner);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_bonusStockDetailedInfoFragment_to_replenishment;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromPromoBanner() {
    return (boolean) arguments.get("is_from_promo_banner");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && ForYouDirections$ActionBonusStockDetailedInfoFragmentToReplenishment.class == object.getClass()) {
      ForYouDirections$ActionBonusStockDetailedInfoFragmentToReplenishment that = (ForYouDirections$ActionBonusStockDetailedInfoFragmentToReplenishment) object;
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
    // True adds 1 and false adds 0, so with the flag true the result is 31 * 32 + actionId, that
    // is 992 + actionId.
    result = 31 * result + (getIsFromPromoBanner() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionBonusStockDetailedInfoFragmentToReplenishment(actionId=" + getActionId() + "){"
        + "isFromPromoBanner=" + getIsFromPromoBanner()
        + "}";
  }
}
