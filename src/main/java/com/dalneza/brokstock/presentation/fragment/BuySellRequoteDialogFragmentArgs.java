/*
 * Rebuilds the three requote values from a Bundle, using the same error_data, price_order and
 * margin_coefficient keys that the buy-sell requote action writes. fromBundle checks the keys in
 * that fixed order. Each value must be present, of a Parcelable or Serializable class, and
 * non-null, and the first failure throws. On success it fills the map that the typed getters,
 * equals, hashCode and toString read.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.domain.entity.OpenTradingPositionError;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class BuySellRequoteDialogFragmentArgs implements NavArgs {
   /**
    * Only fromBundle fills this map. An instance made with new keeps it empty, and its getters
    * then return null.
    */
   public final HashMap arguments = new HashMap();

   @SuppressWarnings("unchecked")
   public static BuySellRequoteDialogFragmentArgs fromBundle(Bundle bundle) {
      BuySellRequoteDialogFragmentArgs __result = new BuySellRequoteDialogFragmentArgs();
      // Sets the class loader before any read, so app classes stored in the Bundle, such as
      // OpenTradingPositionError, resolve when values are unpacked. A null bundle fails here with
      // NullPointerException.
      bundle.setClassLoader(BuySellRequoteDialogFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("error_data")) {
         // Throws UnsupportedOperationException, before the value is read, only when
         // OpenTradingPositionError is neither Parcelable nor Serializable.
         if (!Parcelable.class.isAssignableFrom(OpenTradingPositionError.class) && !Serializable.class.isAssignableFrom(OpenTradingPositionError.class)) {
            throw new UnsupportedOperationException(OpenTradingPositionError.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         } else {
            // bundle.get returns Object, so a value of some other type stored under this key fails
            // the cast with ClassCastException.
            OpenTradingPositionError errorData = (OpenTradingPositionError)bundle.get("error_data");
            if (errorData == null) {
               throw new IllegalArgumentException("Argument \"error_data\" is marked as non-null but was passed a null value.");
            } else {
               __result.arguments.put("error_data", errorData);
               // A key that is present but maps to null is rejected just like a missing key, only
               // with a different message.
               if (!bundle.containsKey("price_order")) {
                  throw new IllegalArgumentException("Required argument \"price_order\" is missing and does not have an android:defaultValue");
               } else if (!Parcelable.class.isAssignableFrom(BigDecimal.class) && !Serializable.class.isAssignableFrom(BigDecimal.class)) {
                  throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               } else {
                  // The type check above never throws for BigDecimal, because BigDecimal is
                  // Serializable.
                  BigDecimal priceOrder = (BigDecimal)bundle.get("price_order");
                  if (priceOrder == null) {
                     throw new IllegalArgumentException("Argument \"price_order\" is marked as non-null but was passed a null value.");
                  } else {
                     __result.arguments.put("price_order", priceOrder);
                     // For example, a Bundle holding error_data and price_order but no
                     // margin_coefficient stores two entries and then throws here. The partly
                     // filled result is discarded.
                     if (!bundle.containsKey("margin_coefficient")) {
                        throw new IllegalArgumentException("Required argument \"margin_coefficient\" is missing and does not have an android:defaultValue");
                     } else if (!Parcelable.class.isAssignableFrom(BigDecimal.class) && !Serializable.class.isAssignableFrom(BigDecimal.class)) {
                        throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                     } else {
                        BigDecimal marginCoefficient = (BigDecimal)bundle.get("margin_coefficient");
                        if (marginCoefficient == null) {
                           throw new IllegalArgumentException("Argument \"margin_coefficient\" is marked as non-null but was passed a null value.");
                        } else {
                           __result.arguments.put("margin_coefficient", marginCoefficient);
                           return __result;
                        }
                     }
                  }
               }
            }
         }
      } else {
         // Reached when error_data is absent, and no later key is examined.
         throw new IllegalArgumentException("Required argument \"error_data\" is missing and does not have an android:defaultValue");
      }
   }

   /**
    * The getters cast straight from the map and never reread the Bundle.
    */
   @SuppressWarnings("unchecked")
   public OpenTradingPositionError getErrorData() {
      return (OpenTradingPositionError)this.arguments.get("error_data");
   }

   @SuppressWarnings("unchecked")
   public BigDecimal getPriceOrder() {
      return (BigDecimal)this.arguments.get("price_order");
   }

   @SuppressWarnings("unchecked")
   public BigDecimal getMarginCoefficient() {
      return (BigDecimal)this.arguments.get("margin_coefficient");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && BuySellRequoteDialogFragmentArgs.class == object.getClass()) {
         BuySellRequoteDialogFragmentArgs that = (BuySellRequoteDialogFragmentArgs)object;
         // Same per-key rule as the action class: presence must match, then values compare with
         // null equal only to null.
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
      // Uses the same 31-based chain as the action class but adds no action id. So equal argument
      // values give equal hashes, whichever route delivered them.
      result = 31 * result + (this.getErrorData() != null ? this.getErrorData().hashCode() : 0);
      result = 31 * result + (this.getPriceOrder() != null ? this.getPriceOrder().hashCode() : 0);
      result = 31 * result + (this.getMarginCoefficient() != null ? this.getMarginCoefficient().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "BuySellRequoteDialogFragmentArgs{errorData=" + this.getErrorData() + ", priceOrder=" + this.getPriceOrder() + ", marginCoefficient=" + this.getMarginCoefficient() + "}";
   }
}
