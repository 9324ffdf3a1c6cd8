/*
 * Rebuilds the two values a gift-stock sell dialog receives from a Bundle: a
 * PortfolioGiftStockModel under "gift_stock" and a String under "money_to_receive". fromBundle is
 * the only method here that fills the map. It validates both keys and throws at the first problem,
 * and the getters then cast the stored values back out. equals, hashCode and toString all read
 * through those getters, so two instances built from bundles with equal values compare equal.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.PortfolioGiftStockModel;

import java.io.Serializable;
import java.util.HashMap;

public class PortfolioGiftStockSellFragmentDialogArgs implements NavArgs {
  /**
   * Holds each argument under its bundle key, and the getters cast entries back to their types, so
   * a wrong-typed value put here directly surfaces as a ClassCastException on read.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static PortfolioGiftStockSellFragmentDialogArgs fromBundle(Bundle bundle) {
    PortfolioGiftStockSellFragmentDialogArgs __result = new PortfolioGiftStockSellFragmentDialogArgs();
    // Setting the class loader lets the bundle unmarshal app classes such as
    // PortfolioGiftStockModel; without it a parceled model may fail to load.
    bundle.setClassLoader(PortfolioGiftStockSellFragmentDialogArgs.class.getClassLoader());
    if (bundle.containsKey("gift_stock")) {
      // The test is on the class, not on the value, so it gives the same answer on every call; if
      // the model were neither Parcelable nor Serializable, every call would throw.
      if (Parcelable.class.isAssignableFrom(PortfolioGiftStockModel.class) || Serializable.class.isAssignableFrom(PortfolioGiftStockModel.class)) {
        PortfolioGiftStockModel giftStock = bundle.get("gift_stock")==null ? null : (PortfolioGiftStockModel)bundle.get("gift_stock");
        if (giftStock == null) {
          throw new IllegalArgumentException("Argument \"gift_stock\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("gift_stock", giftStock);
      } else {
        throw new UnsupportedOperationException(PortfolioGiftStockModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"gift_stock\" is missing and does not have an android:defaultValue");
    }
    // Both keys are required and non-null: a missing key or a null value throws
    // IllegalArgumentException. Because gift_stock is checked first, a bundle lacking both keys
    // reports gift_stock.
    if (bundle.containsKey("money_to_receive")) {
      String moneyToReceive;
      moneyToReceive = bundle.getString("money_to_receive");
      if (moneyToReceive == null) {
        throw new IllegalArgumentException("Argument \"money_to_receive\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("money_to_receive", moneyToReceive);
    } else {
      throw new IllegalArgumentException("Required argument \"money_to_receive\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public PortfolioGiftStockModel getGiftStock() {
    return (PortfolioGiftStockModel) arguments.get("gift_stock");
  }

  @SuppressWarnings("unchecked")
  public String getMoneyToReceive() {
    return (String) arguments.get("money_to_receive");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || PortfolioGiftStockSellFragmentDialogArgs.class != object.getClass()) {
        return false;
    }
    PortfolioGiftStockSellFragmentDialogArgs that = (PortfolioGiftStockSellFragmentDialogArgs) object;
    if (arguments.containsKey("gift_stock") != that.arguments.containsKey("gift_stock")) {
      return false;
    }
    if (getGiftStock() != null ? !getGiftStock().equals(that.getGiftStock()) : that.getGiftStock() != null) {
      return false;
    }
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
    // Seeded at 1 and folded with 31 per field; with both values null this gives 31*1+0 = 31, then
    // 31*31+0 = 961.
    int result = 1;
    result = 31 * result + (getGiftStock() != null ? getGiftStock().hashCode() : 0);
    result = 31 * result + (getMoneyToReceive() != null ? getMoneyToReceive().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PortfolioGiftStockSellFragmentDialogArgs{"
        + "giftStock=" + getGiftStock()
        + ", moneyToReceive=" + getMoneyToReceive()
        + "}";
  }
}
