/*
 * Holds a pending order model and a from-detailed-info flag for one navigation action and converts
 * them to a Bundle in getArguments. The constructor is the only shown code that fills the map and
 * it rejects a null model, so an instance built through it holds both keys. getArguments picks the
 * Bundle writer for the model from its class, getActionId returns one fixed resource id, and
 * equals, hashCode and toString read through the typed getters.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.PendingOrderModel;

import java.io.Serializable;
import java.util.HashMap;

public class PendingOrderDetailedFragmentDialogDirections$ActionPendingOrderDetailedToPendingOrderCloseDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  // The last parameter only marks the synthetic access constructor and is not used.
  public PendingOrderDetailedFragmentDialogDirections$ActionPendingOrderDetailedToPendingOrderCloseDialog(
      @NonNull PendingOrderModel pendingOrderModel, boolean isFromDetailedInfo,
      PendingOrderDetailedFragmentDialogDirections$1 marker) {
    // Rejecting null here means the @NonNull getter below returns non-null for an instance made by
    // this constructor, unless the public map is changed afterwards.
    if (pendingOrderModel == null) {
      throw new IllegalArgumentException("Argument \"pending_order_model\" is marked as non-null but was passed a null value.");
    }
    arguments.put("pending_order_model", pendingOrderModel);
    arguments.put("is_from_detailed_info", isFromDetailedInfo);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("pending_order_model")) {
      PendingOrderModel pendingOrderModel = (PendingOrderModel) arguments.get("pending_order_model");
      // The class test comes first; a null model also takes this branch, where
      // Parcelable.class.cast(null) returns null and null is stored under the key.
      if (Parcelable.class.isAssignableFrom(PendingOrderModel.class) || pendingOrderModel == null) {
        __result.putParcelable("pending_order_model", Parcelable.class.cast(pendingOrderModel));
      } else if (Serializable.class.isAssignableFrom(PendingOrderModel.class)) {
        // Reached only when the value is non-null and the model class is Serializable but not
        // Parcelable.
        __result.putSerializable("pending_order_model", Serializable.class.cast(pendingOrderModel));
      } else {
        // Because the choice depends on the class alone, this either throws for every non-null
        // model or never throws.
        throw new UnsupportedOperationException(PendingOrderModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("is_from_detailed_info")) {
      // The cast unboxes the Boolean the constructor stored; it throws NullPointerException if the
      // key holds null.
      boolean isFromDetailedInfo = (boolean) arguments.get("is_from_detailed_info");
      __result.putBoolean("is_from_detailed_info", isFromDetailedInfo);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_pendingOrderDetailed_to_pendingOrderCloseDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PendingOrderModel getPendingOrderModel() {
    return (PendingOrderModel) arguments.get("pending_order_model");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromDetailedInfo() {
    return (boolean) arguments.get("is_from_detailed_info");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PendingOrderDetailedFragmentDialogDirections$ActionPendingOrderDetailedToPendingOrderCloseDialog that = (PendingOrderDetailedFragmentDialogDirections$ActionPendingOrderDetailedToPendingOrderCloseDialog) object;
    if (arguments.containsKey("pending_order_model") != that.arguments.containsKey("pending_order_model")) {
      return false;
    }
    // Presence is checked first since an absent key and a null value both read back as null.
    if (getPendingOrderModel() != null ? !getPendingOrderModel().equals(that.getPendingOrderModel()) : that.getPendingOrderModel() != null) {
      return false;
    }
    if (arguments.containsKey("is_from_detailed_info") != that.arguments.containsKey("is_from_detailed_info")) {
      return false;
    }
    if (getIsFromDetailedInfo() != that.getIsFromDetailedInfo()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPendingOrderModel() != null ? getPendingOrderModel().hashCode() : 0);
    result = 31 * result + (getIsFromDetailedInfo() ? 1 : 0);
    // The action id is folded in last, after the two argument values, using the same 31-multiplier
    // steps.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder __result = new StringBuilder("ActionPendingOrderDetailedToPendingOrderCloseDialog(actionId=");
    __result.append(getActionId());
    __result.append("){");
    __result.append("pendingOrderModel=")
        .append(getPendingOrderModel())
        .append(", ");
    __result.append("isFromDetailedInfo=")
        .append(getIsFromDetailedInfo())
        .append("}");
    return __result.toString();
  }
}
