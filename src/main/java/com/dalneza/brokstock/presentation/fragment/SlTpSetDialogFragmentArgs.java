/*
 * Unpacks navigation arguments from a Bundle in a fixed order (three booleans, a
 * SymbolTradingModel, three BigDecimal prices and an int graph id) and throws on the first
 * required key that is missing. The values land in one map that every getter reads and casts back.
 * equals, hashCode and toString are all built from those getters, so two instances match exactly
 * when each argument matches. fromBundle has to fill the map before any getter runs, because the
 * primitive getters unbox their entries.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Typed view of this dialog's eight navigation arguments. All but limit_price are required. Only
 * "symbol" is also required to be non-null.
 */
public class SlTpSetDialogFragmentArgs implements NavArgs {
  /**
   * Holds every parsed argument under its Bundle key. It is public and mutable, so code that edits
   * it changes what the getters, equals and hashCode see.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static SlTpSetDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SlTpSetDialogFragmentArgs __result = new SlTpSetDialogFragmentArgs();
    // Points the Bundle at the app's class loader before any read, so parcelled app types such as
    // SymbolTradingModel can be rebuilt.
    bundle.setClassLoader(SlTpSetDialogFragmentArgs.class.getClassLoader());
    // Each primitive key is tested for presence first, because getBoolean and getInt quietly
    // return false or 0 when the key is missing.
    if (bundle.containsKey("is_pending_order")) {
      boolean isPendingOrder;
      isPendingOrder = bundle.getBoolean("is_pending_order");
      __result.arguments.put("is_pending_order", isPendingOrder);
    } else {
      throw new IllegalArgumentException("Required argument \"is_pending_order\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("is_stop_loss")) {
      boolean isStopLoss;
      isStopLoss = bundle.getBoolean("is_stop_loss");
      __result.arguments.put("is_stop_loss", isStopLoss);
    } else {
      throw new IllegalArgumentException("Required argument \"is_stop_loss\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("is_sell")) {
      boolean isSell;
      isSell = bundle.getBoolean("is_sell");
      __result.arguments.put("is_sell", isSell);
    } else {
      throw new IllegalArgumentException("Required argument \"is_sell\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("symbol")) {
      SymbolTradingModel symbol;
      // This runtime check on the declared type gives the same answer for every bundle. Only a
      // model implementing neither interface ends in UnsupportedOperationException, even when the
      // key is present.
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        // A value of another type under "symbol" makes this cast throw ClassCastException.
        symbol = (SymbolTradingModel) bundle.get("symbol");
      } else {
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (symbol == null) {
        throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("symbol", symbol);
    } else {
      throw new IllegalArgumentException("Required argument \"symbol\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("previous_price")) {
      BigDecimal previousPrice;
      // BigDecimal is Serializable through Number, so this branch is always taken and the throw
      // below cannot occur.
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || Serializable.class.isAssignableFrom(BigDecimal.class)) {
        previousPrice = (BigDecimal) bundle.get("previous_price");
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // There is no null check here: a present key holding null is stored as null, and
      // getPreviousPrice then returns null.
      __result.arguments.put("previous_price", previousPrice);
    } else {
      throw new IllegalArgumentException("Required argument \"previous_price\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("current_price")) {
      BigDecimal currentPrice;
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || Serializable.class.isAssignableFrom(BigDecimal.class)) {
        currentPrice = (BigDecimal) bundle.get("current_price");
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("current_price", currentPrice);
    } else {
      throw new IllegalArgumentException("Required argument \"current_price\" is missing and does not have an android:defaultValue");
    }
    // Optional: the graph gives it a null default, so a bundle without it reads as null.
    if (bundle.containsKey("limit_price")) {
      // Read with a plain cast and no interface check, so a non-BigDecimal value throws
      // ClassCastException.
      __result.arguments.put("limit_price", (BigDecimal) bundle.get("limit_price"));
    } else {
      __result.arguments.put("limit_price", null);
    }
    if (bundle.containsKey("nav_graph_id")) {
      int navGraphId;
      navGraphId = bundle.getInt("nav_graph_id");
      __result.arguments.put("nav_graph_id", navGraphId);
    } else {
      throw new IllegalArgumentException("Required argument \"nav_graph_id\" is missing and does not have an android:defaultValue");
    }
    // Reached only when every required key was present. The first missing key, in the order read
    // above, decides which exception message the caller sees.
    return __result;
  }

  public boolean getIsPendingOrder() {
    // Each boolean getter unboxes its map entry and throws NullPointerException if fromBundle
    // never filled it.
    return (boolean) arguments.get("is_pending_order");
  }

  public boolean getIsStopLoss() {
    return (boolean) arguments.get("is_stop_loss");
  }

  public boolean getIsSell() {
    return (boolean) arguments.get("is_sell");
  }

  @NonNull
  public SymbolTradingModel getSymbol() {
    return (SymbolTradingModel) arguments.get("symbol");
  }

  public BigDecimal getPreviousPrice() {
    return (BigDecimal) arguments.get("previous_price");
  }

  public BigDecimal getCurrentPrice() {
    return (BigDecimal) arguments.get("current_price");
  }

  /**
   * The order's limit price, or null (then the SL/TP defaults follow the current price).
   */
  public BigDecimal getLimitPrice() {
    return (BigDecimal) arguments.get("limit_price");
  }

  public int getNavGraphId() {
    // Unboxes like the boolean getters, so it also needs the key to be present.
    return (int) arguments.get("nav_graph_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || SlTpSetDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    SlTpSetDialogFragmentArgs that = (SlTpSetDialogFragmentArgs) object;
    // Each argument is compared in two steps: first whether both maps hold the key, then the
    // values, using null-safe equals for object arguments.
    if (arguments.containsKey("is_pending_order") != that.arguments.containsKey("is_pending_order")) {
      return false;
    }
    if (getIsPendingOrder() != that.getIsPendingOrder()) {
      return false;
    }
    if (arguments.containsKey("is_stop_loss") != that.arguments.containsKey("is_stop_loss")) {
      return false;
    }
    if (getIsStopLoss() != that.getIsStopLoss()) {
      return false;
    }
    if (arguments.containsKey("is_sell") != that.arguments.containsKey("is_sell")) {
      return false;
    }
    if (getIsSell() != that.getIsSell()) {
      return false;
    }
    if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
      return false;
    }
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    if (arguments.containsKey("previous_price") != that.arguments.containsKey("previous_price")) {
      return false;
    }
    if (getPreviousPrice() != null ? !getPreviousPrice().equals(that.getPreviousPrice()) : that.getPreviousPrice() != null) {
      return false;
    }
    if (arguments.containsKey("current_price") != that.arguments.containsKey("current_price")) {
      return false;
    }
    if (getCurrentPrice() != null ? !getCurrentPrice().equals(that.getCurrentPrice()) : that.getCurrentPrice() != null) {
      return false;
    }
    // limit_price is compared by value only. fromBundle always stores this key, even as null, so
    // its presence matches for any instances it builds.
    if (getLimitPrice() != null ? !getLimitPrice().equals(that.getLimitPrice()) : that.getLimitPrice() != null) {
      return false;
    }
    if (arguments.containsKey("nav_graph_id") != that.arguments.containsKey("nav_graph_id")) {
      return false;
    }
    if (getNavGraphId() != that.getNavGraphId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds each argument in with the multiply-by-31 step, using 1 or 0 for booleans and 0 for
    // null objects. Starting from 1, is_pending_order true, is_stop_loss false and is_sell true
    // give 32, then 992, then 30753 before the symbol is added.
    result = 31 * result + (getIsPendingOrder() ? 1 : 0);
    result = 31 * result + (getIsStopLoss() ? 1 : 0);
    result = 31 * result + (getIsSell() ? 1 : 0);
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    result = 31 * result + (getPreviousPrice() != null ? getPreviousPrice().hashCode() : 0);
    result = 31 * result + (getCurrentPrice() != null ? getCurrentPrice().hashCode() : 0);
    result = 31 * result + (getLimitPrice() != null ? getLimitPrice().hashCode() : 0);
    // The int is added as-is. The running result may overflow and wrap, which Java int arithmetic
    // permits.
    result = 31 * result + getNavGraphId();
    return result;
  }

  @Override
  public String toString() {
    // Calls every getter, so it also throws NullPointerException if a boolean or int key is
    // missing from the map.
    return "SlTpSetDialogFragmentArgs{"
        + "isPendingOrder=" + getIsPendingOrder()
        + ", isStopLoss=" + getIsStopLoss()
        + ", isSell=" + getIsSell()
        + ", symbol=" + getSymbol()
        + ", previousPrice=" + getPreviousPrice()
        + ", currentPrice=" + getCurrentPrice()
        + ", limitPrice=" + getLimitPrice()
        + ", navGraphId=" + getNavGraphId()
        + "}";
  }
}
