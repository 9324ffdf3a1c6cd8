/*
 * Packs the arguments of the stop-loss/take-profit dialog action: three booleans, a required
 * symbol, two prices and a navigation graph id, all stored by the constructor in one map.
 * getArguments copies every key into a Bundle with the put method that fits its type. The getters,
 * equals, hashCode and toString read the same map. Unlike the other direction classes here, no
 * argument in getArguments has a default, because all seven keys are set on construction.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class PortfolioDirections$ActionGlobalToSlTpSetDialogFragment implements NavDirections {
  /**
   * Holds the booleans and the int graph id boxed, and the getters unbox them with casts.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Only symbol is checked for null. previousPrice and currentPrice are stored as given and may be
   * null.
   */
  public PortfolioDirections$ActionGlobalToSlTpSetDialogFragment(boolean isPendingOrder,
      boolean isStopLoss, boolean isSell, @NonNull SymbolTradingModel symbol,
      BigDecimal previousPrice, BigDecimal currentPrice, int navGraphId,
      PortfolioDirectionsMarker marker) {
    this.arguments.put("is_pending_order", isPendingOrder);
    this.arguments.put("is_stop_loss", isStopLoss);
    this.arguments.put("is_sell", isSell);
    if (symbol == null) {
      throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("symbol", symbol);
    this.arguments.put("previous_price", previousPrice);
    this.arguments.put("current_price", currentPrice);
    // Boxed to Integer here, then unboxed by getNavGraphId and getArguments.
    this.arguments.put("nav_graph_id", navGraphId);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // There is no else branch here or below, because the constructor sets every key and so there
    // is no default to fall back on.
    if (arguments.containsKey("is_pending_order")) {
      boolean isPendingOrder = (boolean) arguments.get("is_pending_order");
      __result.putBoolean("is_pending_order", isPendingOrder);
    }
    if (arguments.containsKey("is_stop_loss")) {
      boolean isStopLoss = (boolean) arguments.get("is_stop_loss");
      __result.putBoolean("is_stop_loss", isStopLoss);
    }
    if (arguments.containsKey("is_sell")) {
      boolean isSell = (boolean) arguments.get("is_sell");
      __result.putBoolean("is_sell", isSell);
    }
    if (arguments.containsKey("symbol")) {
      SymbolTradingModel symbol = (SymbolTradingModel) arguments.get("symbol");
      // Null values take the putParcelable branch. A non-null Serializable value, which includes
      // enums, goes to putSerializable, and other types throw.
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || symbol == null) {
        __result.putParcelable("symbol", Parcelable.class.cast(symbol));
      } else if (Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        __result.putSerializable("symbol", Serializable.class.cast(symbol));
      } else {
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("previous_price")) {
      BigDecimal previousPrice = (BigDecimal) arguments.get("previous_price");
      // BigDecimal is Serializable but not Parcelable, so a non-null price goes through
      // putSerializable. A null price, which the constructor allows, takes the putParcelable
      // branch and is stored as a null entry.
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || previousPrice == null) {
        __result.putParcelable("previous_price", Parcelable.class.cast(previousPrice));
      } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
        __result.putSerializable("previous_price", Serializable.class.cast(previousPrice));
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("current_price")) {
      BigDecimal currentPrice = (BigDecimal) arguments.get("current_price");
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || currentPrice == null) {
        __result.putParcelable("current_price", Parcelable.class.cast(currentPrice));
      } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
        __result.putSerializable("current_price", Serializable.class.cast(currentPrice));
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("nav_graph_id")) {
      int navGraphId = (int) arguments.get("nav_graph_id");
      __result.putInt("nav_graph_id", navGraphId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_slTpSetDialogFragment;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPendingOrder() {
    // Unboxes the stored Boolean that the constructor puts.
    return (boolean) arguments.get("is_pending_order");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsStopLoss() {
    return (boolean) arguments.get("is_stop_loss");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSell() {
    return (boolean) arguments.get("is_sell");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SymbolTradingModel getSymbol() {
    return (SymbolTradingModel) arguments.get("symbol");
  }

  @SuppressWarnings("unchecked")
  public BigDecimal getPreviousPrice() {
    // May return null, since the constructor accepts a null previous price.
    return (BigDecimal) arguments.get("previous_price");
  }

  @SuppressWarnings("unchecked")
  public BigDecimal getCurrentPrice() {
    return (BigDecimal) arguments.get("current_price");
  }

  @SuppressWarnings("unchecked")
  public int getNavGraphId() {
    return (int) arguments.get("nav_graph_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PortfolioDirections$ActionGlobalToSlTpSetDialogFragment that = (PortfolioDirections$ActionGlobalToSlTpSetDialogFragment) object;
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
    // Null-safe value comparison: two null symbols count as equal, but a null and a non-null do
    // not.
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    if (arguments.containsKey("previous_price") != that.arguments.containsKey("previous_price")) {
      return false;
    }
    // BigDecimal.equals also compares scale, so prices of 1.0 and 1.00 make two directions
    // unequal.
    if (getPreviousPrice() != null ? !getPreviousPrice().equals(that.getPreviousPrice()) : that.getPreviousPrice() != null) {
      return false;
    }
    if (arguments.containsKey("current_price") != that.arguments.containsKey("current_price")) {
      return false;
    }
    if (getCurrentPrice() != null ? !getCurrentPrice().equals(that.getCurrentPrice()) : that.getCurrentPrice() != null) {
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
    // Each flag adds 1 or 0 after multiplying by 31. For true, false, true the first three steps
    // give 31 + 1 = 32, then 31 * 32 + 0 = 992, then 31 * 992 + 1 = 30753.
    result = 31 * result + (getIsPendingOrder() ? 1 : 0);
    result = 31 * result + (getIsStopLoss() ? 1 : 0);
    result = 31 * result + (getIsSell() ? 1 : 0);
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    // BigDecimal.hashCode takes scale into account, in step with its equals.
    result = 31 * result + (getPreviousPrice() != null ? getPreviousPrice().hashCode() : 0);
    result = 31 * result + (getCurrentPrice() != null ? getCurrentPrice().hashCode() : 0);
    // The int graph id enters as is, without any folding.
    result = 31 * result + getNavGraphId();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Prices print with BigDecimal.toString, which may use exponent notation such as 1E+3.
    return "ActionGlobalToSlTpSetDialogFragment(actionId=" + getActionId() + "){"
        + "isPendingOrder=" + getIsPendingOrder()
        + ", isStopLoss=" + getIsStopLoss()
        + ", isSell=" + getIsSell()
        + ", symbol=" + getSymbol()
        + ", previousPrice=" + getPreviousPrice()
        + ", currentPrice=" + getCurrentPrice()
        + ", navGraphId=" + getNavGraphId()
        + "}";
  }
}
