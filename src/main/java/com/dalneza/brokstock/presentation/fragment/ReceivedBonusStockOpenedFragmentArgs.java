/*
 * Reads the two required arguments of the opened bonus stock screen from a Bundle: a
 * PromoGiftStockModel under "promo_gift_stock" and a disclaimer String under "disclaimer".
 * fromBundle checks them in that order and throws on the first missing key or null value, so a
 * partly filled bundle never yields an instance. The getters cast map entries back to their types,
 * and equals, hashCode and toString all go through the getters.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.PromoGiftStockModel;

import java.io.Serializable;
import java.util.HashMap;

public class ReceivedBonusStockOpenedFragmentArgs implements NavArgs {
  /**
   * Keyed by the same strings used in the Bundle, so fromBundle and the getters must agree on each
   * key name; if they differed, a getter would return null.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ReceivedBonusStockOpenedFragmentArgs fromBundle(Bundle bundle) {
    ReceivedBonusStockOpenedFragmentArgs __result = new ReceivedBonusStockOpenedFragmentArgs();
    bundle.setClassLoader(ReceivedBonusStockOpenedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("promo_gift_stock")) {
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
    // Reached only after promo_gift_stock has passed, so a bundle lacking both arguments reports
    // the gift stock first. getString returns null both for a missing key and for a stored null,
    // which is why containsKey is tested first to tell the two errors apart.
    if (bundle.containsKey("disclaimer")) {
      String disclaimer;
      disclaimer = bundle.getString("disclaimer");
      if (disclaimer == null) {
        throw new IllegalArgumentException("Argument \"disclaimer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("disclaimer", disclaimer);
    } else {
      throw new IllegalArgumentException("Required argument \"disclaimer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public PromoGiftStockModel getPromoGiftStock() {
    return (PromoGiftStockModel) arguments.get("promo_gift_stock");
  }

  @SuppressWarnings("unchecked")
  public String getDisclaimer() {
    return (String) arguments.get("disclaimer");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ReceivedBonusStockOpenedFragmentArgs.class != object.getClass()) {
        return false;
    }
    ReceivedBonusStockOpenedFragmentArgs that = (ReceivedBonusStockOpenedFragmentArgs) object;
    if (arguments.containsKey("promo_gift_stock") != that.arguments.containsKey("promo_gift_stock")) {
      return false;
    }
    if (getPromoGiftStock() != null ? !getPromoGiftStock().equals(that.getPromoGiftStock()) : that.getPromoGiftStock() != null) {
      return false;
    }
    // Fields are compared in the order they are read, key presence before value, so an instance
    // missing disclaimer never equals one that holds it.
    if (arguments.containsKey("disclaimer") != that.arguments.containsKey("disclaimer")) {
      return false;
    }
    if (getDisclaimer() != null ? !getDisclaimer().equals(that.getDisclaimer()) : that.getDisclaimer() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPromoGiftStock() != null ? getPromoGiftStock().hashCode() : 0);
    result = 31 * result + (getDisclaimer() != null ? getDisclaimer().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReceivedBonusStockOpenedFragmentArgs{"
        + "promoGiftStock=" + getPromoGiftStock()
        + ", disclaimer=" + getDisclaimer()
        + "}";
  }
}
