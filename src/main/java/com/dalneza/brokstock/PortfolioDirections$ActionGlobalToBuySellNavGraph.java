/*
 * Builds the arguments for the buy/sell navigation action: the constructor stores a required
 * symbol and direction plus the popup_to_portfolio flag, and getArguments copies them into a
 * Bundle when the navigator asks. The constructor never sets the two further arguments, order_type
 * and sell_available_volume, so they reach the map only if a caller puts them into the public
 * arguments map. When they are absent, getArguments still writes values for them. equals, hashCode
 * and toString read the map through the getters, so they reflect whatever keys are present.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.domain.entity.BuySellDirection;
import com.dalneza.brokstock.domain.entity.OrderType;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class PortfolioDirections$ActionGlobalToBuySellNavGraph implements NavDirections {
  /**
   * Keyed by argument name. The boolean flag is stored boxed, and the getters cast it back.
   */
  public final HashMap arguments = new HashMap();

  public PortfolioDirections$ActionGlobalToBuySellNavGraph(SymbolTradingModel symbol,
      BuySellDirection buySellDirection, boolean popupToPortfolio, PortfolioDirectionsMarker marker) {
    if (symbol == null) {
      throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("symbol", symbol);
    if (buySellDirection == null) {
      throw new IllegalArgumentException("Argument \"buy_sell_direction\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("buy_sell_direction", buySellDirection);
    // The flag is a primitive, so it needs no null check and is present once the constructor
    // returns.
    this.arguments.put("popup_to_portfolio", popupToPortfolio);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("symbol")) {
      SymbolTradingModel symbol = (SymbolTradingModel) arguments.get("symbol");
      // A null value takes the putParcelable branch whatever the class. A non-Parcelable type that
      // is Serializable, which covers enums, goes to putSerializable, and anything else throws
      // when the Bundle is built.
      if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || symbol == null) {
        __result.putParcelable("symbol", Parcelable.class.cast(symbol));
      } else if (Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
        __result.putSerializable("symbol", Serializable.class.cast(symbol));
      } else {
        throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("buy_sell_direction")) {
      BuySellDirection buySellDirection = (BuySellDirection) arguments.get("buy_sell_direction");
      if (Parcelable.class.isAssignableFrom(BuySellDirection.class) || buySellDirection == null) {
        __result.putParcelable("buy_sell_direction", Parcelable.class.cast(buySellDirection));
      } else if (Serializable.class.isAssignableFrom(BuySellDirection.class)) {
        __result.putSerializable("buy_sell_direction", Serializable.class.cast(buySellDirection));
      } else {
        throw new UnsupportedOperationException(BuySellDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("popup_to_portfolio")) {
      boolean popupToPortfolio = (boolean) arguments.get("popup_to_portfolio");
      __result.putBoolean("popup_to_portfolio", popupToPortfolio);
    }
    // order_type is optional: with no key in the map, the Bundle gets OrderType.MARKET, written
    // with putSerializable.
    if (arguments.containsKey("order_type")) {
      OrderType orderType = (OrderType) arguments.get("order_type");
      if (Parcelable.class.isAssignableFrom(OrderType.class) || orderType == null) {
        __result.putParcelable("order_type", Parcelable.class.cast(orderType));
      } else if (Serializable.class.isAssignableFrom(OrderType.class)) {
        __result.putSerializable("order_type", Serializable.class.cast(orderType));
      } else {
        throw new UnsupportedOperationException(OrderType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("order_type", OrderType.MARKET);
    }
    // The value read from the sell_available_volume map key is written to the Bundle under
    // limit_available_volume, so the destination must read that name. BigDecimal is Serializable
    // and not Parcelable, so a non-null value goes through putSerializable.
    if (arguments.containsKey("sell_available_volume")) {
      BigDecimal sellAvailableVolume = (BigDecimal) arguments.get("sell_available_volume");
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || sellAvailableVolume == null) {
        __result.putParcelable("limit_available_volume", Parcelable.class.cast(sellAvailableVolume));
      } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
        __result.putSerializable("limit_available_volume", Serializable.class.cast(sellAvailableVolume));
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no value, the Bundle still gets the limit_available_volume key, holding null.
      __result.putSerializable("limit_available_volume", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_buySellNavGraph;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SymbolTradingModel getSymbol() {
    return (SymbolTradingModel) arguments.get("symbol");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BuySellDirection getBuySellDirection() {
    return (BuySellDirection) arguments.get("buy_sell_direction");
  }

  @SuppressWarnings("unchecked")
  public boolean getPopupToPortfolio() {
    return (boolean) arguments.get("popup_to_portfolio");
  }

  /**
   * Reads the map, not the Bundle, so it returns null rather than the MARKET default when
   * order_type was never put.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public OrderType getOrderType() {
    return (OrderType) arguments.get("order_type");
  }

  @SuppressWarnings("unchecked")
  public BigDecimal getSellAvailableVolume() {
    return (BigDecimal) arguments.get("sell_available_volume");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PortfolioDirections$ActionGlobalToBuySellNavGraph that = (PortfolioDirections$ActionGlobalToBuySellNavGraph) object;
    // For each argument, the key's presence is compared before its value. An object with
    // order_type put as null therefore differs from one without the key, even though both getters
    // return null.
    if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
      return false;
    }
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    if (arguments.containsKey("buy_sell_direction") != that.arguments.containsKey("buy_sell_direction")) {
      return false;
    }
    if (getBuySellDirection() != null ? !getBuySellDirection().equals(that.getBuySellDirection()) : that.getBuySellDirection() != null) {
      return false;
    }
    if (arguments.containsKey("popup_to_portfolio") != that.arguments.containsKey("popup_to_portfolio")) {
      return false;
    }
    if (getPopupToPortfolio() != that.getPopupToPortfolio()) {
      return false;
    }
    if (arguments.containsKey("order_type") != that.arguments.containsKey("order_type")) {
      return false;
    }
    if (getOrderType() != null ? !getOrderType().equals(that.getOrderType()) : that.getOrderType() != null) {
      return false;
    }
    if (arguments.containsKey("sell_available_volume") != that.arguments.containsKey("sell_available_volume")) {
      return false;
    }
    if (getSellAvailableVolume() != null ? !getSellAvailableVolume().equals(that.getSellAvailableVolume()) : that.getSellAvailableVolume() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the five values and the action id with the 31 * result + part step, starting from
    // 1. Null parts add 0 and the boolean adds 1 or 0, so a null symbol, a null direction and true
    // give 31 * (31 * (31 * 1 + 0) + 0) + 1 = 29792 before the last three steps.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    result = 31 * result + (getBuySellDirection() != null ? getBuySellDirection().hashCode() : 0);
    result = 31 * result + (getPopupToPortfolio() ? 1 : 0);
    result = 31 * result + (getOrderType() != null ? getOrderType().hashCode() : 0);
    result = 31 * result + (getSellAvailableVolume() != null ? getSellAvailableVolume().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToBuySellNavGraph(actionId=" + getActionId() + "){"
        + "symbol=" + getSymbol()
        + ", buySellDirection=" + getBuySellDirection()
        + ", popupToPortfolio=" + getPopupToPortfolio()
        + ", orderType=" + getOrderType()
        + ", sellAvailableVolume=" + getSellAvailableVolume()
        + "}";
  }
}
