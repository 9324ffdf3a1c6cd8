/*
 * Reads the single promo id argument out of a Bundle through fromBundle, which throws if the key
 * is absent, and returns it through getPromoId; equals, hashCode and toString use that getter.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PortfolioGiftStockDetailedFragmentDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static PortfolioGiftStockDetailedFragmentDialogArgs fromBundle(Bundle bundle) {
    PortfolioGiftStockDetailedFragmentDialogArgs __result = new PortfolioGiftStockDetailedFragmentDialogArgs();
    bundle.setClassLoader(PortfolioGiftStockDetailedFragmentDialogArgs.class.getClassLoader());
    // Absence is an error rather than a default because getLong would silently return 0 for a
    // missing key.
    if (bundle.containsKey("promo_id")) {
      long promoId;
      promoId = bundle.getLong("promo_id");
      __result.arguments.put("promo_id", promoId);
    } else {
      throw new IllegalArgumentException("Required argument \"promo_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getPromoId() {
    // Unboxes the stored Long; on an instance not made by fromBundle the entry is null and this
    // throws NullPointerException.
    return (long) arguments.get("promo_id");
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
    PortfolioGiftStockDetailedFragmentDialogArgs that = (PortfolioGiftStockDetailedFragmentDialogArgs) object;
    if (arguments.containsKey("promo_id") != that.arguments.containsKey("promo_id")) {
      return false;
    }
    if (getPromoId() != that.getPromoId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same halves-XOR fold as Long.hashCode; promoId 1 gives 31*1+1 = 32.
    result = 31 * result + (int) (getPromoId() ^ (getPromoId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    StringBuilder __result = new StringBuilder("PortfolioGiftStockDetailedFragmentDialogArgs{");
    __result.append("promoId=")
        .append(getPromoId())
        .append("}");
    return __result.toString();
  }
}
