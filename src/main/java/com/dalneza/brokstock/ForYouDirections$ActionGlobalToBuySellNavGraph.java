/*
 * Describes a global navigation action into a buy/sell graph with two required arguments, a
 * SymbolTradingModel and a BuySellDirection, and three optional ones: an OrderType, a BigDecimal
 * volume and an int latency. The constructor writes only the two required keys, so the optional
 * ones reach the map only through direct puts into the public arguments field. getArguments fills
 * every optional Bundle key, writing a default when the map lacks it. The getters, equals and
 * hashCode read the map itself.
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

public class ForYouDirections$ActionGlobalToBuySellNavGraph implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionGlobalToBuySellNavGraph(@NonNull SymbolTradingModel symbol,
      @NonNull BuySellDirection buySellDirection, ForYouDirections$1 ignored) {
    // The symbol is checked and stored before the direction is checked, so a null direction throws
    // after the symbol is already in the map of the discarded object.
    if (symbol == null) {
      throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("symbol", symbol);
    if (buySellDirection == null) {
      throw new IllegalArgumentException("Argument \"buy_sell_direction\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("buy_sell_direction", buySellDirection);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("symbol")) {
      SymbolTradingModel symbol = (SymbolTradingModel) arguments.get("symbol");
      // The Parcelable or Serializable choice depends only on the declared class; a null value is
      // always written with putParcelable.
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
    // OrderType must implement Serializable, since the fallback below passes OrderType.MARKET to
    // putSerializable.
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
      // An absent order type is written to the Bundle as MARKET.
      __result.putSerializable("order_type", OrderType.MARKET);
    }
    if (arguments.containsKey("sell_available_volume")) {
      BigDecimal sellAvailableVolume = (BigDecimal) arguments.get("sell_available_volume");
      // BigDecimal does not implement Parcelable, so a non-null volume goes through
      // putSerializable and a null one through putParcelable.
      if (Parcelable.class.isAssignableFrom(BigDecimal.class) || sellAvailableVolume == null) {
        __result.putParcelable("limit_available_volume", Parcelable.class.cast(sellAvailableVolume));
      } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
        __result.putSerializable("limit_available_volume", Serializable.class.cast(sellAvailableVolume));
      } else {
        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Writes an explicit null rather than leaving the key out of the Bundle.
      __result.putSerializable("limit_available_volume", null);
    }
    if (arguments.containsKey("quote_latency")) {
      // The cast unboxes an Integer; a value of another boxed type placed in the public map would
      // throw ClassCastException.
      int quoteLatency = (int) arguments.get("quote_latency");
      __result.putInt("quote_latency", quoteLatency);
    } else {
      // The default latency of 0 matches getQuoteLatency, which also returns 0 when the key is
      // absent.
      __result.putInt("quote_latency", 0);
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
  @NonNull
  public OrderType getOrderType() {
    return (OrderType) arguments.get("order_type");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public BigDecimal getSellAvailableVolume() {
    return (BigDecimal) arguments.get("sell_available_volume");
  }

  @SuppressWarnings("unchecked")
  public int getQuoteLatency() {
    return arguments.containsKey("quote_latency") ? (int) arguments.get("quote_latency") : 0;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && ForYouDirections$ActionGlobalToBuySellNavGraph.class == object.getClass()) {
      ForYouDirections$ActionGlobalToBuySellNavGraph that = (ForYouDirections$ActionGlobalToBuySellNavGraph) object;
      // Each argument is compared in two steps, key presence then value, so an absent optional key
      // differs from a stored default: one action without quote_latency is not equal to one
      // holding 0.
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
      if (arguments.containsKey("quote_latency") != that.arguments.containsKey("quote_latency")) {
        return false;
      }
      if (getQuoteLatency() != that.getQuoteLatency()) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds six parts in order as 31 * result + part. An absent quote_latency and a stored 0 both
    // contribute 0, which is allowed because unequal objects may share a hash.
    result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
    result = 31 * result + (getBuySellDirection() != null ? getBuySellDirection().hashCode() : 0);
    result = 31 * result + (getOrderType() != null ? getOrderType().hashCode() : 0);
    result = 31 * result + (getSellAvailableVolume() != null ? getSellAvailableVolume().hashCode() : 0);
    result = 31 * result + getQuoteLatency();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToBuySellNavGraph(actionId=" + getActionId() + "){"
        + "symbol=" + getSymbol()
        + ", buySellDirection=" + getBuySellDirection()
        + ", orderType=" + getOrderType()
        + ", sellAvailableVolume=" + getSellAvailableVolume()
        + ", quoteLatency=" + getQuoteLatency()
        + "}";
  }
}
