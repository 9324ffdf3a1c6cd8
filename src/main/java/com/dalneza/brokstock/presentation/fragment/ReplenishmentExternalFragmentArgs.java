/*
 * Unpacks the required payment_signature argument, a PaymentSignatureEntity, from a navigation
 * Bundle into a map-backed value object. fromBundle checks at run time that the entity class is
 * Parcelable or Serializable before reading the value. It then rejects a missing key or a null
 * value with IllegalArgumentException, so what it stores is a non-null signature. The getter,
 * equals, hashCode and toString all read from the arguments map, so they rely on fromBundle having
 * filled it.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.domain.entity.PaymentSignatureEntity;

import java.io.Serializable;
import java.util.HashMap;

public class ReplenishmentExternalFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ReplenishmentExternalFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReplenishmentExternalFragmentArgs __result = new ReplenishmentExternalFragmentArgs();
    // The Bundle unparcels its contents lazily; setting this class's loader lets it find the app's
    // PaymentSignatureEntity class when that value is stored as a Parcelable.
    bundle.setClassLoader(ReplenishmentExternalFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("payment_signature")) {
      PaymentSignatureEntity paymentSignature;
      // This tests the entity class, not the value, so the outcome is the same on every call.
      if (Parcelable.class.isAssignableFrom(PaymentSignatureEntity.class) || Serializable.class.isAssignableFrom(PaymentSignatureEntity.class)) {
        // Bundle.get returns Object; if another type sits under this key, the cast throws
        // ClassCastException.
        paymentSignature = (PaymentSignatureEntity) bundle.get("payment_signature");
      } else {
        throw new UnsupportedOperationException(PaymentSignatureEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null passes containsKey, so null needs this separate
      // check.
      if (paymentSignature == null) {
        throw new IllegalArgumentException("Argument \"payment_signature\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("payment_signature", paymentSignature);
    } else {
      throw new IllegalArgumentException("Required argument \"payment_signature\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public PaymentSignatureEntity getPaymentSignature() {
    return (PaymentSignatureEntity) arguments.get("payment_signature");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReplenishmentExternalFragmentArgs that = (ReplenishmentExternalFragmentArgs) object;
    if (arguments.containsKey("payment_signature") != that.arguments.containsKey("payment_signature")) {
      return false;
    }
    // A null-safe comparison that delegates to PaymentSignatureEntity.equals. Two absent
    // signatures count as equal.
    if (getPaymentSignature() != null ? !getPaymentSignature().equals(that.getPaymentSignature()) : that.getPaymentSignature() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null signature contributes 0, matching the null case in equals.
    result = 31 * result + (getPaymentSignature() != null ? getPaymentSignature().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReplenishmentExternalFragmentArgs{"
        + "paymentSignature=" + getPaymentSignature()
        + "}";
  }
}
