/*
 * Holds a promo id for one navigation action and copies it into a Bundle with putLong; as a
 * primitive long it needs no null check and no Parcelable or Serializable choice.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class PortfolioFragmentDirections$ActionPortfolioToPortfolioGiftStockDetailed implements NavDirections {
  public final HashMap arguments = new HashMap();

  // The last parameter only marks the synthetic access constructor and is not used.
  public PortfolioFragmentDirections$ActionPortfolioToPortfolioGiftStockDetailed(long promoId,
      PortfolioFragmentDirections$1 marker) {
    arguments.put("promo_id", promoId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("promo_id")) {
      // The cast unboxes the Long the constructor stored, so a null or non-Long entry put in by
      // outside code would throw here.
      long promoId = (long) arguments.get("promo_id");
      __result.putLong("promo_id", promoId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_portfolio_to_portfolioGiftStockDetailed;
  }

  @SuppressWarnings("unchecked")
  public long getPromoId() {
    return (long) arguments.get("promo_id");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PortfolioFragmentDirections$ActionPortfolioToPortfolioGiftStockDetailed that = (PortfolioFragmentDirections$ActionPortfolioToPortfolioGiftStockDetailed) object;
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
    // XORs the high and low 32-bit halves, as Long.hashCode does; e.g. promoId 4294967297 (2^32+1)
    // gives (2^32+1)^1 = 2^32, which casts to int 0.
    result = 31 * result + (int) (getPromoId() ^ (getPromoId() >>> 32));
    // The action id is added last, so with promoId 0 the result is 31*31 = 961 plus the id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder __result = new StringBuilder("ActionPortfolioToPortfolioGiftStockDetailed(actionId=");
    __result.append(getActionId());
    __result.append("){");
    __result.append("promoId=")
        .append(getPromoId())
        .append("}");
    return __result.toString();
  }
}
