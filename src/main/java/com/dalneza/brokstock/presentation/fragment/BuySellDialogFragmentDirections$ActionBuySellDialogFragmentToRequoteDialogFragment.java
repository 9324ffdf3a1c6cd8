/*
 * Describes one navigation action that carries three required values: an OpenTradingPositionError
 * under error_data and two BigDecimal amounts under price_order and margin_coefficient. The
 * constructor checks each value and stores it in a shared map. getArguments copies that map into a
 * Bundle, choosing a Serializable or Parcelable write for each value by its class. A navigation
 * caller reads getActionId for the route and getArguments for the payload, while the typed
 * getters, equals, hashCode and toString all read the same map.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.domain.entity.OpenTradingPositionError;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToRequoteDialogFragment implements NavDirections {
   /**
    * Holds every argument by its string key, so the key strings must stay identical in the
    * constructor, getArguments, the getters, equals and hashCode. Being public and mutable, it can
    * change after construction, so the non-null guarantee covers only what the constructor stored.
    */
   public final HashMap arguments = new HashMap();

   /**
    * Checks and stores the values in the order error_data, price_order, margin_coefficient, and
    * the first null it meets throws IllegalArgumentException. So when price_order and
    * margin_coefficient are both null, only price_order is reported. The last parameter is not
    * read.
    */
   public BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToRequoteDialogFragment(OpenTradingPositionError errorData, BigDecimal priceOrder, BigDecimal marginCoefficient, BuySellDialogFragmentDirections$1 marker) {
      if (errorData == null) {
         throw new IllegalArgumentException("Argument \"error_data\" is marked as non-null but was passed a null value.");
      } else {
         this.arguments.put("error_data", errorData);
         if (priceOrder == null) {
            throw new IllegalArgumentException("Argument \"price_order\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("price_order", priceOrder);
            if (marginCoefficient == null) {
               throw new IllegalArgumentException("Argument \"margin_coefficient\" is marked as non-null but was passed a null value.");
            } else {
               this.arguments.put("margin_coefficient", marginCoefficient);
            }
         }
      }
   }

   /**
    * Builds a new Bundle on each call from the map's current contents, without caching.
    */
   @SuppressWarnings("unchecked")
   @Override
   public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("error_data")) {
         OpenTradingPositionError errorData = (OpenTradingPositionError) this.arguments.get("error_data");
         // Takes the Serializable path only when the class is not Parcelable and the value is
         // non-null. A null value always falls through to putParcelable, which stores a null
         // mapping under the key.
         if (!Parcelable.class.isAssignableFrom(OpenTradingPositionError.class) && errorData != null) {
            if (!Serializable.class.isAssignableFrom(OpenTradingPositionError.class)) {
               throw new UnsupportedOperationException(OpenTradingPositionError.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            __result.putSerializable("error_data", Serializable.class.cast(errorData));
         } else {
            __result.putParcelable("error_data", Parcelable.class.cast(errorData));
         }
      }

      if (this.arguments.containsKey("price_order")) {
         BigDecimal priceOrder = (BigDecimal) this.arguments.get("price_order");
         // BigDecimal implements Serializable but not Parcelable, so a non-null price_order is
         // written with putSerializable. The same holds for margin_coefficient below.
         if (!Parcelable.class.isAssignableFrom(BigDecimal.class) && priceOrder != null) {
            if (!Serializable.class.isAssignableFrom(BigDecimal.class)) {
               throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            __result.putSerializable("price_order", Serializable.class.cast(priceOrder));
         } else {
            __result.putParcelable("price_order", Parcelable.class.cast(priceOrder));
         }
      }

      if (this.arguments.containsKey("margin_coefficient")) {
         BigDecimal marginCoefficient = (BigDecimal) this.arguments.get("margin_coefficient");
         if (!Parcelable.class.isAssignableFrom(BigDecimal.class) && marginCoefficient != null) {
            if (!Serializable.class.isAssignableFrom(BigDecimal.class)) {
               throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            __result.putSerializable("margin_coefficient", Serializable.class.cast(marginCoefficient));
         } else {
            __result.putParcelable("margin_coefficient", Parcelable.class.cast(marginCoefficient));
         }
      }

      // Any key missing from the map is left out of the Bundle rather than written as null.
      return __result;
   }

   @Override
   public int getActionId() {
      // Route resource id for this action. hashCode mixes it in, while equals relies on the exact
      // class check instead.
      return R.id.action_buySellDialogFragment_to_requoteDialogFragment;
   }

   /**
    * Each getter casts its entry from the map. For an instance built by the constructor and left
    * unchanged, the getters return non-null values.
    */
   @SuppressWarnings("unchecked")
   public OpenTradingPositionError getErrorData() {
      return (OpenTradingPositionError) this.arguments.get("error_data");
   }

   @SuppressWarnings("unchecked")
   public BigDecimal getPriceOrder() {
      return (BigDecimal) this.arguments.get("price_order");
   }

   @SuppressWarnings("unchecked")
   public BigDecimal getMarginCoefficient() {
      return (BigDecimal) this.arguments.get("margin_coefficient");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToRequoteDialogFragment.class == object.getClass()) {
         // The exact-class check above means a subclass instance never equals this one.
         BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToRequoteDialogFragment that = (BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToRequoteDialogFragment)object;
         // For each key, presence must match first, and then the values are compared, with null
         // equal only to null. BigDecimal.equals also compares scale, so prices 1.0 and 1.00 make
         // two actions unequal.
         if (this.arguments.containsKey("error_data") != that.arguments.containsKey("error_data")) {
            return false;
         } else {
            if (this.getErrorData() != null) {
               if (!this.getErrorData().equals(that.getErrorData())) {
                  return false;
               }
            } else if (that.getErrorData() != null) {
               return false;
            }

            if (this.arguments.containsKey("price_order") != that.arguments.containsKey("price_order")) {
               return false;
            } else {
               if (this.getPriceOrder() != null) {
                  if (!this.getPriceOrder().equals(that.getPriceOrder())) {
                     return false;
                  }
               } else if (that.getPriceOrder() != null) {
                  return false;
               }

               if (this.arguments.containsKey("margin_coefficient") != that.arguments.containsKey("margin_coefficient")) {
                  return false;
               } else {
                  if (this.getMarginCoefficient() != null) {
                     if (!this.getMarginCoefficient().equals(that.getMarginCoefficient())) {
                        return false;
                     }
                  } else if (that.getMarginCoefficient() != null) {
                     return false;
                  }

                  return true;
               }
            }
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      // Chains each value's hash with multiplier 31, wrapping on int overflow, and a null value
      // adds 0. With all three hashes 0, result goes 31, 961, 29791 and ends at 923521 + actionId.
      result = 31 * result + (this.getErrorData() != null ? this.getErrorData().hashCode() : 0);
      result = 31 * result + (this.getPriceOrder() != null ? this.getPriceOrder().hashCode() : 0);
      result = 31 * result + (this.getMarginCoefficient() != null ? this.getMarginCoefficient().hashCode() : 0);
      result = 31 * result + this.getActionId();
      return result;
   }

   @Override
   public String toString() {
      return "ActionBuySellDialogFragmentToRequoteDialogFragment(actionId=" + this.getActionId() + "){errorData=" + this.getErrorData() + ", priceOrder=" + this.getPriceOrder() + ", marginCoefficient=" + this.getMarginCoefficient() + "}";
   }
}
