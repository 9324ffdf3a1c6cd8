/*
 * Turns a navigation Bundle into the six arguments of the buy/sell dialog and keeps them in a map
 * for typed getters. fromBundle first reads three required arguments in a fixed nested order:
 * limit_available_volume, then symbol, then buy_sell_direction. It then reads three optional ones,
 * filling defaults when a key is absent. Any failed check throws, so no partly filled instance is
 * ever returned. equals, hashCode and toString cover all six values in the same order.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.domain.entity.BuySellDirection;
import com.dalneza.brokstock.domain.entity.OrderType;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class BuySellDialogFragmentArgs implements NavArgs {
    /**
     * After a successful fromBundle this holds all six keys. Only limit_available_volume may map
     * to null.
     */
    public final HashMap arguments = new HashMap();

    public static BuySellDialogFragmentArgs fromBundle(Bundle bundle) {
        BuySellDialogFragmentArgs buySellDialogFragmentArgs = new BuySellDialogFragmentArgs();
        // The class loader must be set before any bundle.get, so that the Parcelable or
        // Serializable model objects can be rebuilt.
        bundle.setClassLoader(BuySellDialogFragmentArgs.class.getClassLoader());
        String str = "limit_available_volume";
        // Unlike the other required arguments, this one has no null check. A key present with a
        // null value is stored as null, so getLimitAvailableVolume can return null.
        if (bundle.containsKey(str)) {
            if (Parcelable.class.isAssignableFrom(BigDecimal.class) || Serializable.class.isAssignableFrom(BigDecimal.class)) {
                buySellDialogFragmentArgs.arguments.put(str, (BigDecimal) bundle.get(str));
            } else {
                throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The nesting fixes the order of failures. A missing limit_available_volume is
            // reported before symbol, and symbol before buy_sell_direction.
            if (bundle.containsKey("symbol")) {
                // Like the other class checks here, this depends only on the declared type, so its
                // result does not vary from call to call.
                if (Parcelable.class.isAssignableFrom(SymbolTradingModel.class) || Serializable.class.isAssignableFrom(SymbolTradingModel.class)) {
                    SymbolTradingModel symbolTradingModel = (SymbolTradingModel) bundle.get("symbol");
                    if (symbolTradingModel != null) {
                        buySellDialogFragmentArgs.arguments.put("symbol", symbolTradingModel);
                        if (bundle.containsKey("buy_sell_direction")) {
                            if (Parcelable.class.isAssignableFrom(BuySellDirection.class) || Serializable.class.isAssignableFrom(BuySellDirection.class)) {
                                BuySellDirection buySellDirection = (BuySellDirection) bundle.get("buy_sell_direction");
                                if (buySellDirection != null) {
                                    buySellDialogFragmentArgs.arguments.put("buy_sell_direction", buySellDirection);
                                } else {
                                    throw new IllegalArgumentException("Argument \"buy_sell_direction\" is marked as non-null but was passed a null value.");
                                }
                            } else {
                                throw new UnsupportedOperationException(BuySellDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"buy_sell_direction\" is missing and does not have an android:defaultValue");
                        }
                    } else {
                        throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new UnsupportedOperationException(SymbolTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"symbol\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"limit_available_volume\" is missing and does not have an android:defaultValue");
        }
        // Optional flag. An absent key defaults to false, so getPopupToPortfolio can unbox it
        // without a null risk.
        if (bundle.containsKey("popup_to_portfolio")) {
            buySellDialogFragmentArgs.arguments.put("popup_to_portfolio", Boolean.valueOf(bundle.getBoolean("popup_to_portfolio")));
        } else {
            buySellDialogFragmentArgs.arguments.put("popup_to_portfolio", Boolean.valueOf(false));
        }
        // Optional, but not nullable. A missing key falls back to OrderType.MARKET, while a key
        // present with null throws IllegalArgumentException.
        if (bundle.containsKey("order_type")) {
            if (Parcelable.class.isAssignableFrom(OrderType.class) || Serializable.class.isAssignableFrom(OrderType.class)) {
                OrderType orderType = (OrderType) bundle.get("order_type");
                if (orderType != null) {
                    buySellDialogFragmentArgs.arguments.put("order_type", orderType);
                } else {
                    throw new IllegalArgumentException("Argument \"order_type\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(OrderType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            buySellDialogFragmentArgs.arguments.put("order_type", OrderType.MARKET);
        }
        // Optional int. An absent key gives 0, so getQuoteLatency always finds a value to unbox
        // after fromBundle.
        if (bundle.containsKey("quote_latency")) {
            buySellDialogFragmentArgs.arguments.put("quote_latency", Integer.valueOf(bundle.getInt("quote_latency")));
        } else {
            buySellDialogFragmentArgs.arguments.put("quote_latency", Integer.valueOf(0));
        }
        return buySellDialogFragmentArgs;
    }

    public BigDecimal getLimitAvailableVolume() {
        return (BigDecimal) this.arguments.get("limit_available_volume");
    }

    public SymbolTradingModel getSymbol() {
        return (SymbolTradingModel) this.arguments.get("symbol");
    }

    public BuySellDirection getBuySellDirection() {
        return (BuySellDirection) this.arguments.get("buy_sell_direction");
    }

    public boolean getPopupToPortfolio() {
        // Unboxing throws NullPointerException if the entry is missing. fromBundle always stores
        // it, but a map edited directly might not have it.
        return ((Boolean) this.arguments.get("popup_to_portfolio")).booleanValue();
    }

    public OrderType getOrderType() {
        return (OrderType) this.arguments.get("order_type");
    }

    public int getQuoteLatency() {
        // Same unboxing rule as getPopupToPortfolio: it relies on the default that fromBundle
        // stores when the key is absent.
        return ((Integer) this.arguments.get("quote_latency")).intValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BuySellDialogFragmentArgs buySellDialogFragmentArgs = (BuySellDialogFragmentArgs) obj;
        // For each of the six arguments, key presence is compared first and then the value.
        // Objects use a null-safe equals, while the boolean and the int use direct comparison. The
        // first mismatch returns false.
        if (this.arguments.containsKey("limit_available_volume") != buySellDialogFragmentArgs.arguments.containsKey("limit_available_volume")) {
            return false;
        }
        if (getLimitAvailableVolume() == null ? buySellDialogFragmentArgs.getLimitAvailableVolume() != null : !getLimitAvailableVolume().equals(buySellDialogFragmentArgs.getLimitAvailableVolume())) {
            return false;
        }
        if (this.arguments.containsKey("symbol") != buySellDialogFragmentArgs.arguments.containsKey("symbol")) {
            return false;
        }
        if (getSymbol() == null ? buySellDialogFragmentArgs.getSymbol() != null : !getSymbol().equals(buySellDialogFragmentArgs.getSymbol())) {
            return false;
        }
        if (this.arguments.containsKey("buy_sell_direction") != buySellDialogFragmentArgs.arguments.containsKey("buy_sell_direction")) {
            return false;
        }
        if (getBuySellDirection() == null ? buySellDialogFragmentArgs.getBuySellDirection() != null : !getBuySellDirection().equals(buySellDialogFragmentArgs.getBuySellDirection())) {
            return false;
        }
        if (this.arguments.containsKey("popup_to_portfolio") != buySellDialogFragmentArgs.arguments.containsKey("popup_to_portfolio")) {
            return false;
        }
        if (getPopupToPortfolio() != buySellDialogFragmentArgs.getPopupToPortfolio()) {
            return false;
        }
        if (this.arguments.containsKey("order_type") != buySellDialogFragmentArgs.arguments.containsKey("order_type")) {
            return false;
        }
        if (getOrderType() == null ? buySellDialogFragmentArgs.getOrderType() != null : !getOrderType().equals(buySellDialogFragmentArgs.getOrderType())) {
            return false;
        }
        if (this.arguments.containsKey("quote_latency") != buySellDialogFragmentArgs.arguments.containsKey("quote_latency")) {
            return false;
        }
        if (getQuoteLatency() == buySellDialogFragmentArgs.getQuoteLatency()) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Standard 31-multiplier chain over the six values in declaration order, with a boolean
        // counted as 1 or 0. Worked example: if every object hash were 0, the flag false and the
        // latency 0, the result would be 31^6 = 887503681. Larger hashes wrap silently as int.
        return (((((((((((getLimitAvailableVolume() != null ? getLimitAvailableVolume().hashCode() : 0) + 31) * 31) + (getSymbol() != null ? getSymbol().hashCode() : 0)) * 31) + (getBuySellDirection() != null ? getBuySellDirection().hashCode() : 0)) * 31) + (getPopupToPortfolio() ? 1 : 0)) * 31) + (getOrderType() != null ? getOrderType().hashCode() : 0)) * 31) + getQuoteLatency();
    }

    public String toString() {
        // Shows all six values, including defaults filled in by fromBundle, such as
        // orderType=MARKET when none was passed.
        return "BuySellDialogFragmentArgs{limitAvailableVolume=" + getLimitAvailableVolume() + ", symbol=" + getSymbol() + ", buySellDirection=" + getBuySellDirection() + ", popupToPortfolio=" + getPopupToPortfolio() + ", orderType=" + getOrderType() + ", quoteLatency=" + getQuoteLatency() + "}";
    }
}
