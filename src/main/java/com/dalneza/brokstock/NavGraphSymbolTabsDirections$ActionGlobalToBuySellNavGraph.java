/*
 * Describes navigation with R.id.action_global_to_buySellNavGraph for a symbol and a direction,
 * both required and checked by the constructor. An optional volume limit and quote latency are set
 * afterwards through chaining setters. getArguments copies the map into a Bundle and fills
 * defaults for what was never set: OrderType.MARKET for the order type, null for the volume limit
 * and 0 for the latency. The getters, equals and hashCode read the raw map instead, so they report
 * an unset order type as null, not MARKET. Setters may be called in any order before getArguments,
 * and a repeated call overwrites the earlier value.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.domain.entity.BuySellDirection;
import com.dalneza.brokstock.domain.entity.OrderType;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class NavGraphSymbolTabsDirections$ActionGlobalToBuySellNavGraph implements NavDirections {
  /**
   * Only present keys count. getArguments, equals and the getters treat a missing key and a key
   * mapped to null differently in places, as noted below.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Symbol is put before the direction is checked. If the direction is null the constructor
   * throws, so that partial map is never reachable.
   */
  @SuppressWarnings("unchecked")
  public NavGraphSymbolTabsDirections$ActionGlobalToBuySellNavGraph(
      @NonNull SymbolTradingModel symbol, @NonNull BuySellDirection buySellDirection,
      NavGraphSymbolTabsDirections$1 unused) {
    if (symbol == null) {
      throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("symbol", symbol);
    if (buySellDirection == null) {
      throw new IllegalArgumentException("Argument \"buy_sell_direction\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("buy_sell_direction", buySellDirection);
  }

  /**
   * Storing null still adds the key, which changes equals though not the Bundle: both routes send
   * null.
   */
  @NonNull
  public NavGraphSymbolTabsDirections$ActionGlobalToBuySellNavGraph setLimitAvailableVolume(@Nullable BigDecimal limitAvailableVolume) {
    this.arguments.put("limit_available_volume", limitAvailableVolume);
    return this;
  }

  /**
   * The int is boxed into the map; getQuoteLatency unboxes it back.
   */
  @NonNull
  public NavGraphSymbolTabsDirections$ActionGlobalToBuySellNavGraph setQuoteLatency(int quoteLatency) {
    this.arguments.put("quote_latency", quoteLatency);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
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
    // No setter here writes "order_type", so for instances built through this class the else
    // branch runs and MARKET is put with putSerializable. The first branch runs only if outside
    // code puts the key into the public map.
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
    if (arguments.containsKey("limit_available_volume")) {
      BigDecimal limitAvailableVolume = (BigDecimal) arguments.get("limit_available_volume");
      // BigDecimal is Serializable but not Parcelable, so a non-null value goes through
      // putSerializable. A null from setLimitAvailableVolume(null) hits putParcelable with null.
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || limitAvailableVolume == null) {
        __result.putParcelable("limit_available_volume", Parcelable.class.cast(limitAvailableVolume));
      } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
        __result.putSerializable("limit_available_volume", Serializable.class.cast(limitAvailableVolume));
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("limit_available_volume", null);
    }
    // Unset latency is sent as 0, the same value getQuoteLatency returns for a missing key.
    if (arguments.containsKey("quote_latency")) {
      int quoteLatency = (int) arguments.get("quote_latency");
      __result.putInt("quote_latency", quoteLatency);
    } else {
      __result.putInt("quote_latency", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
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

  /**
   * Returns null when the key is absent, which differs from the MARKET default that getArguments
   * sends.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public OrderType getOrderType() {
    return (OrderType) arguments.get("order_type");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public BigDecimal getLimitAvailableVolume() {
    return (BigDecimal) arguments.get("limit_available_volume");
  }

  /**
   * A missing key gives 0 instead of an unboxing failure.
   */
  @SuppressWarnings("unchecked")
  public int getQuoteLatency() {
    Object quoteLatency = arguments.get("quote_latency");
    return quoteLatency != null ? (int) quoteLatency : 0;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavGraphSymbolTabsDirections$ActionGlobalToBuySellNavGraph that = (NavGraphSymbolTabsDirections$ActionGlobalToBuySellNavGraph) object;
    if (arguments.containsKey("symbol") != that.arguments.containsKey("symbol")) {
      return false;
    }
    if (getSymbol() != null ? !getSymbol().equals(that.getSymbol()) : that.getSymbol() != null) {
      return false;
    }
    // Symbol and direction keys are set by the constructor, so for normally built instances these
    // key checks pass and only the values decide.
    if (arguments.containsKey("buy_sell_direction") != that.arguments.containsKey("buy_sell_direction")) {
      return false;
    }
    if (getBuySellDirection() != null ? !getBuySellDirection().equals(that.getBuySellDirection()) : that.getBuySellDirection() != null) {
      return false;
    }
    if (arguments.containsKey("order_type") != that.arguments.containsKey("order_type")) {
      return false;
    }
    if (getOrderType() != null ? !getOrderType().equals(that.getOrderType()) : that.getOrderType() != null) {
      return false;
    }
    if (arguments.containsKey("limit_available_volume") != that.arguments.containsKey("limit_available_volume")) {
      return false;
    }
    if (getLimitAvailableVolume() != null ? !getLimitAvailableVolume().equals(that.getLimitAvailableVolume()) : that.getLimitAvailableVolume() != null) {
      return false;
    }
    // Example: an instance with setQuoteLatency(0) and one with no latency set send the same
    // Bundle and have equal hash codes, yet equals returns false at this key check.
    if (arguments.containsKey("quote_latency") != that.arguments.containsKey("quote_latency")) {
      return false;
    }
    if (getQuoteLatency() != that.getQuoteLatency()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields enter in declaration order, each step multiplying the running total by 31, and int
    // overflow wraps. An unset order type and volume each add 0, as does latency 0.
    int result = 1;
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    result = 31 * result + (getBuySellDirection() != null ? getBuySellDirection().hashCode() : 0);
    result = 31 * result + (getOrderType() != null ? getOrderType().hashCode() : 0);
    result = 31 * result + (getLimitAvailableVolume() != null ? getLimitAvailableVolume().hashCode() : 0);
    result = 31 * result + getQuoteLatency();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Shows orderType as null when unset, though the Bundle would carry MARKET.
    return "ActionGlobalToBuySellNavGraph(actionId=" + getActionId() + "){"
        + "symbol=" + getSymbol()
        + ", buySellDirection=" + getBuySellDirection()
        + ", orderType=" + getOrderType()
        + ", limitAvailableVolume=" + getLimitAvailableVolume()
        + ", quoteLatency=" + getQuoteLatency()
        + "}";
  }
}
