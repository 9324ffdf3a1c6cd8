/*
 * Carries one gift stock model for a navigation action and writes it into a Bundle with
 * putParcelable or putSerializable, chosen by the model class. The constructor rejects null and is
 * the only shown writer of the map, so getGiftStock returns non-null unless the public map is
 * altered. equals, hashCode and toString read through that getter and the fixed action id.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.PortfolioGiftStockModel;

import java.io.Serializable;
import java.util.HashMap;

public class PortfolioFragmentDirections$ActionPortfolioToGiftStockTradingSessionClosed implements NavDirections {
  public final HashMap arguments = new HashMap();

  // The last parameter only marks the synthetic access constructor and is not used.
  public PortfolioFragmentDirections$ActionPortfolioToGiftStockTradingSessionClosed(
      @NonNull PortfolioGiftStockModel giftStock, PortfolioFragmentDirections$1 marker) {
    // Failing at construction keeps a null model out of the map, which backs the @NonNull on
    // getGiftStock.
    if (giftStock == null) {
      throw new IllegalArgumentException("Argument \"gift_stock\" is marked as non-null but was passed a null value.");
    }
    arguments.put("gift_stock", giftStock);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("gift_stock")) {
      PortfolioGiftStockModel giftStock = (PortfolioGiftStockModel) arguments.get("gift_stock");
      // The class test wins; a null value also lands here, and Parcelable.class.cast passes it
      // through as null.
      if (Parcelable.class.isAssignableFrom(PortfolioGiftStockModel.class) || giftStock == null) {
        __result.putParcelable("gift_stock", Parcelable.class.cast(giftStock));
      } else if (Serializable.class.isAssignableFrom(PortfolioGiftStockModel.class)) {
        __result.putSerializable("gift_stock", Serializable.class.cast(giftStock));
      } else {
        // Thrown for any non-null model whose class is neither Parcelable nor Serializable; the
        // outcome is the same on every call since only the class is tested.
        throw new UnsupportedOperationException(PortfolioGiftStockModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_portfolio_to_giftStockTradingSessionClosed;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PortfolioGiftStockModel getGiftStock() {
    return (PortfolioGiftStockModel) arguments.get("gift_stock");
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
    PortfolioFragmentDirections$ActionPortfolioToGiftStockTradingSessionClosed that = (PortfolioFragmentDirections$ActionPortfolioToGiftStockTradingSessionClosed) object;
    // Presence is compared before value because getGiftStock returns null for both an absent key
    // and a stored null.
    if (arguments.containsKey("gift_stock") != that.arguments.containsKey("gift_stock")) {
      return false;
    }
    if (getGiftStock() != null ? !getGiftStock().equals(that.getGiftStock()) : that.getGiftStock() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getGiftStock() != null ? getGiftStock().hashCode() : 0);
    // Adds the action id after the model hash: with a null model the result is 31*31 = 961 plus
    // the id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder __result = new StringBuilder("ActionPortfolioToGiftStockTradingSessionClosed(actionId=");
    __result.append(getActionId());
    __result.append("){");
    __result.append("giftStock=")
        .append(getGiftStock())
        .append("}");
    return __result.toString();
  }
}
