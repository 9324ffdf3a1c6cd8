/*
 * Describes the navigation action from the replenishment screen to the external replenishment
 * screen, carrying a required PaymentSignatureEntity. The constructor rejects null and stores the
 * entity in the arguments map. getArguments later writes it into a fresh Bundle as a Parcelable or
 * a Serializable, chosen by the entity's class. It uses the payment_signature key, which
 * ReplenishmentExternalFragmentArgs.fromBundle reads and requires to be non-null. getActionId
 * names the action resource, and equals and hashCode cover both the signature and that id.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.domain.entity.PaymentSignatureEntity;

import java.io.Serializable;
import java.util.HashMap;

public class ReplenishmentFragmentDirections$ActionReplenishmentFragmentToReplenishmentExternalFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ReplenishmentFragmentDirections$ActionReplenishmentFragmentToReplenishmentExternalFragment(
      @NonNull PaymentSignatureEntity paymentSignature, ReplenishmentFragmentDirectionsMarker marker) {
    // @NonNull is only an annotation, so this run-time check is what stops a null signature from
    // reaching the map.
    if (paymentSignature == null) {
      throw new IllegalArgumentException("Argument \"payment_signature\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("payment_signature", paymentSignature);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("payment_signature")) {
      PaymentSignatureEntity paymentSignature = (PaymentSignatureEntity) arguments.get("payment_signature");
      // Parcelable is tried first. A null value also takes this branch, because casting null
      // succeeds; it stores null under the key, which fromBundle on the receiving side then
      // rejects.
      if (Parcelable.class.isAssignableFrom(PaymentSignatureEntity.class) || paymentSignature == null) {
        __result.putParcelable("payment_signature", Parcelable.class.cast(paymentSignature));
      } else if (Serializable.class.isAssignableFrom(PaymentSignatureEntity.class)) {
        __result.putSerializable("payment_signature", Serializable.class.cast(paymentSignature));
      } else {
        // If the entity class is neither type, the failure happens here, when navigation builds
        // the Bundle, not at construction.
        throw new UnsupportedOperationException(PaymentSignatureEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_replenishmentFragment_to_replenishmentExternalFragment;
  }

  @NonNull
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
    ReplenishmentFragmentDirections$ActionReplenishmentFragmentToReplenishmentExternalFragment that = (ReplenishmentFragmentDirections$ActionReplenishmentFragmentToReplenishmentExternalFragment) object;
    if (arguments.containsKey("payment_signature") != that.arguments.containsKey("payment_signature")) {
      return false;
    }
    // A null-safe comparison that delegates to PaymentSignatureEntity.equals; the action id is
    // compared after it.
    if (getPaymentSignature() != null ? !getPaymentSignature().equals(that.getPaymentSignature()) : that.getPaymentSignature() != null) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPaymentSignature() != null ? getPaymentSignature().hashCode() : 0);
    // The signature hash, or 0 for null, is combined with the action id, so the result mirrors the
    // two fields that equals compares.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionReplenishmentFragmentToReplenishmentExternalFragment(actionId=" + getActionId() + "){"
        + "paymentSignature=" + getPaymentSignature()
        + "}";
  }
}
