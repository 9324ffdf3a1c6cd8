/*
 * Carries a gift stock model and a money-to-receive string for one navigation action and writes
 * both into a Bundle when getArguments is called. The constructor rejects a null for either value,
 * checking the model first, so both keys are present unless the public map is changed later. The
 * model is written with putParcelable or putSerializable depending on its class, the string with
 * putString, and equals, hashCode and toString combine both getters with the fixed action id.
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

public class PortfolioFragmentDirections$ActionPortfolioToPortfolioGiftStockSell implements NavDirections {
  public final HashMap arguments = new HashMap();

  // The last parameter only marks the synthetic access constructor and is not used.
  public PortfolioFragmentDirections$ActionPortfolioToPortfolioGiftStockSell(
      @NonNull PortfolioGiftStockModel giftStock, @NonNull String moneyToReceive,
      PortfolioFragmentDirections$1 marker) {
    // The model is stored before the string is checked, but a null string still aborts
    // construction, so no instance with only one key escapes.
    if (giftStock == null) {
      throw new IllegalArgumentException("Argument \"gift_stock\" is marked as non-null but was passed a null value.");
    }
    arguments.put("gift_stock", giftStock);
    if (moneyToReceive == null) {
      throw new IllegalArgumentException("Argument \"money_to_receive\" is marked as non-null but was passed a null value.");
    }
    arguments.put("money_to_receive", moneyToReceive);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("gift_stock")) {
      PortfolioGiftStockModel giftStock = (PortfolioGiftStockModel) arguments.get("gift_stock");
      // The class is tested first; a null model also takes this path and is stored as null through
      // Parcelable.class.cast.
      if (Parcelable.class.isAssignableFrom(PortfolioGiftStockModel.class) || giftStock == null) {
        __result.putParcelable("gift_stock", Parcelable.class.cast(giftStock));
      } else if (Serializable.class.isAssignableFrom(PortfolioGiftStockModel.class)) {
        __result.putSerializable("gift_stock", Serializable.class.cast(giftStock));
      } else {
        // The outcome depends only on the model class, so this throws for every non-null model or
        // never.
        throw new UnsupportedOperationException(PortfolioGiftStockModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("money_to_receive")) {
      // The string goes in as is; no parsing or format check is made on it here.
      String moneyToReceive = (String) arguments.get("money_to_receive");
      __result.putString("money_to_receive", moneyToReceive);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_portfolio_to_portfolioGiftStockSell;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PortfolioGiftStockModel getGiftStock() {
    return (PortfolioGiftStockModel) arguments.get("gift_stock");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMoneyToReceive() {
    return (String) arguments.get("money_to_receive");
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
    PortfolioFragmentDirections$ActionPortfolioToPortfolioGiftStockSell that = (PortfolioFragmentDirections$ActionPortfolioToPortfolioGiftStockSell) object;
    if (arguments.containsKey("gift_stock") != that.arguments.containsKey("gift_stock")) {
      return false;
    }
    if (getGiftStock() != null ? !getGiftStock().equals(that.getGiftStock()) : that.getGiftStock() != null) {
      return false;
    }
    // Each field compares key presence before value, since a missing key and a stored null both
    // read back as null.
    if (arguments.containsKey("money_to_receive") != that.arguments.containsKey("money_to_receive")) {
      return false;
    }
    if (getMoneyToReceive() != null ? !getMoneyToReceive().equals(that.getMoneyToReceive()) : that.getMoneyToReceive() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getGiftStock() != null ? getGiftStock().hashCode() : 0);
    // Folds the model hash, string hash and action id in that order; because each step multiplies
    // by 31, swapping the model and string hash values changes the result.
    result = 31 * result + (getMoneyToReceive() != null ? getMoneyToReceive().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder __result = new StringBuilder("ActionPortfolioToPortfolioGiftStockSell(actionId=");
    __result.append(getActionId());
    __result.append("){");
    __result.append("giftStock=")
        .append(getGiftStock())
        .append(", ");
    __result.append("moneyToReceive=")
        .append(getMoneyToReceive())
        .append("}");
    return __result.toString();
  }
}
