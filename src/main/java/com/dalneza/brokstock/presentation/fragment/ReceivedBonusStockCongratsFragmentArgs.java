/*
 * Reads the single required PromoGiftStockModel for the bonus stock congratulations screen from a
 * Bundle under "promo_gift_stock". fromBundle accepts it only if the key exists and its value is
 * non-null. The getter, equals, hashCode and toString then read that stored model.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.PromoGiftStockModel;

import java.io.Serializable;
import java.util.HashMap;

public class ReceivedBonusStockCongratsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ReceivedBonusStockCongratsFragmentArgs fromBundle(Bundle bundle) {
    ReceivedBonusStockCongratsFragmentArgs __result = new ReceivedBonusStockCongratsFragmentArgs();
    // The class loader must be set before any get call so that a parceled PromoGiftStockModel can
    // be recreated with the app's classes.
    bundle.setClassLoader(ReceivedBonusStockCongratsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("promo_gift_stock")) {
      // A missing key and a null value throw IllegalArgumentException with different messages,
      // which tells whether the caller omitted the argument or passed null. A value of another
      // type fails the cast with ClassCastException.
      if (Parcelable.class.isAssignableFrom(PromoGiftStockModel.class) || Serializable.class.isAssignableFrom(PromoGiftStockModel.class)) {
        PromoGiftStockModel promoGiftStock = (PromoGiftStockModel) bundle.get("promo_gift_stock");
        if (promoGiftStock == null) {
          throw new IllegalArgumentException("Argument \"promo_gift_stock\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("promo_gift_stock", promoGiftStock);
      } else {
        throw new UnsupportedOperationException(PromoGiftStockModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"promo_gift_stock\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public PromoGiftStockModel getPromoGiftStock() {
    return (PromoGiftStockModel) arguments.get("promo_gift_stock");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ReceivedBonusStockCongratsFragmentArgs.class != object.getClass()) {
        return false;
    }
    ReceivedBonusStockCongratsFragmentArgs that = (ReceivedBonusStockCongratsFragmentArgs) object;
    if (arguments.containsKey("promo_gift_stock") != that.arguments.containsKey("promo_gift_stock")) {
      return false;
    }
    if (getPromoGiftStock() != null ? !getPromoGiftStock().equals(that.getPromoGiftStock()) : that.getPromoGiftStock() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null model the hash is 31*1+0 = 31; otherwise it is 31 plus the model's own hashCode,
    // consistent with equals delegating to the model's equals.
    result = 31 * result + (getPromoGiftStock() != null ? getPromoGiftStock().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReceivedBonusStockCongratsFragmentArgs{"
        + "promoGiftStock=" + getPromoGiftStock()
        + "}";
  }
}
