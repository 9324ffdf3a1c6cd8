/*
 * Describes a global navigation action whose seven arguments are all given to one constructor:
 * three booleans, a required SymbolTradingModel, two nullable BigDecimal prices and an int graph
 * id. getArguments copies each present key into a Bundle with the method that fits its type. The
 * getters, equals, hashCode and toString read the same map. Since the constructor puts every key,
 * each getter finds its key unless the public map was altered.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class ForYouDirections$ActionGlobalToSlTpSetDialogFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionGlobalToSlTpSetDialogFragment(boolean isPendingOrder,
      boolean isStopLoss, boolean isSell, @NonNull SymbolTradingModel symbol,
      @Nullable BigDecimal previousPrice, @Nullable BigDecimal currentPrice, int navGraphId,
      ForYouDirections$1 ignored) {
    // The booleans are stored before the symbol check, so a null symbol throws after they are
    // already in the map of the discarded object.
    this.arguments.put("is_pending_order", isPendingOrder);
    this.arguments.put("is_stop_loss", isStopLoss);
    this.arguments.put("is_sell", isSell);
    // Only symbol is null-checked; both prices accept null.
    if (symbol == null) {
      throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("symbol", symbol);
    // Nulls are still put, so both price keys exist after construction whatever was passed.
    this.arguments.put("previous_price", previousPrice);
    this.arguments.put("current_price", currentPrice);
    this.arguments.put("nav_graph_id", navGraphId);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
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
      // BigDecimal is not Parcelable, so a non-null price is written with putSerializable and a
      // null price with putParcelable, which leaves a null entry under the key.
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
      // Same branching as previous_price; the two prices are handled independently.
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || currentPrice == null) {
        __result.putParcelable("current_price", Parcelable.class.cast(currentPrice));
      } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
        __result.putSerializable("current_price", Serializable.class.cast(currentPrice));
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("nav_graph_id")) {
      // Stored as a boxed Integer, unboxed here and written with putInt.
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
    // No default: the boolean getters unbox directly and throw NullPointerException if their key
    // was removed.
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
  @NonNull
  public BigDecimal getPreviousPrice() {
    // Returns the stored value, which is null when the constructor received null.
    return (BigDecimal) arguments.get("previous_price");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BigDecimal getCurrentPrice() {
    return (BigDecimal) arguments.get("current_price");
  }

  @SuppressWarnings("unchecked")
  public int getNavGraphId() {
    // Unboxes with no default value.
    return (int) arguments.get("nav_graph_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && ForYouDirections$ActionGlobalToSlTpSetDialogFragment.class == object.getClass()) {
      ForYouDirections$ActionGlobalToSlTpSetDialogFragment that = (ForYouDirections$ActionGlobalToSlTpSetDialogFragment) object;
      // Each of the seven keys is checked for presence and then value, in constructor order.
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
      // BigDecimal.equals also compares scale, so prices 1.0 and 1.00 make two actions unequal.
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
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Flags fold as 1 or 0: true, false, true give 32, then 992, then 30753 before the symbol
    // part.
    result = 31 * result + (getIsPendingOrder() ? 1 : 0);
    result = 31 * result + (getIsStopLoss() ? 1 : 0);
    result = 31 * result + (getIsSell() ? 1 : 0);
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    // BigDecimal.hashCode also depends on scale, in line with the equals check above.
    result = 31 * result + (getPreviousPrice() != null ? getPreviousPrice().hashCode() : 0);
    result = 31 * result + (getCurrentPrice() != null ? getCurrentPrice().hashCode() : 0);
    result = 31 * result + getNavGraphId();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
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
