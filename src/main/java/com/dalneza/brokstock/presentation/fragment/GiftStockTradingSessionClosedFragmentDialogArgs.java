/*
 * Reads the single required, non-null gift_stock argument for the gift stock
 * trading-session-closed dialog from a navigation Bundle into a keyed map. The value is exposed
 * through getGiftStock, which equals, hashCode and toString also use. A missing key and a null
 * value each throw IllegalArgumentException, so every instance from fromBundle holds a model.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.PortfolioGiftStockModel;

import java.io.Serializable;
import java.util.HashMap;

public class GiftStockTradingSessionClosedFragmentDialogArgs implements NavArgs {

  public final HashMap arguments = new HashMap();

  public static GiftStockTradingSessionClosedFragmentDialogArgs fromBundle(Bundle bundle) {
    GiftStockTradingSessionClosedFragmentDialogArgs __result = new GiftStockTradingSessionClosedFragmentDialogArgs();
    // The class loader is set before reading so that PortfolioGiftStockModel, an app class, can be
    // unmarshalled.
    bundle.setClassLoader(GiftStockTradingSessionClosedFragmentDialogArgs.class.getClassLoader());
    if (bundle.containsKey("gift_stock")) {
      PortfolioGiftStockModel giftStock;
      // This check depends only on the declared class, so the throw below is reached only if
      // PortfolioGiftStockModel implements neither interface.
      if (Parcelable.class.isAssignableFrom(PortfolioGiftStockModel.class) || Serializable.class.isAssignableFrom(PortfolioGiftStockModel.class)) {
        giftStock = (PortfolioGiftStockModel) bundle.get("gift_stock");
      } else {
        throw new UnsupportedOperationException(PortfolioGiftStockModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but null is rejected the same way as a missing key.
      if (giftStock == null) {
        throw new IllegalArgumentException("Argument \"gift_stock\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gift_stock", giftStock);
    } else {
      throw new IllegalArgumentException("Required argument \"gift_stock\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public PortfolioGiftStockModel getGiftStock() {
    return (PortfolioGiftStockModel) arguments.get("gift_stock");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || GiftStockTradingSessionClosedFragmentDialogArgs.class != object.getClass()) {
        return false;
    }
    GiftStockTradingSessionClosedFragmentDialogArgs that = (GiftStockTradingSessionClosedFragmentDialogArgs) object;
    // Key presence is compared before the value, so an empty instance never equals one built by
    // fromBundle.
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
    // The hash is 31 plus the model's hash, or 31 if the model is null.
    result = 31 * result + (getGiftStock() != null ? getGiftStock().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GiftStockTradingSessionClosedFragmentDialogArgs{"
        + "giftStock=" + getGiftStock()
        + "}";
  }
}
