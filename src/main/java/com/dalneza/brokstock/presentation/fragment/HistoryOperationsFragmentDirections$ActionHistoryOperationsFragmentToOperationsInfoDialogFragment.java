/*
 * Describes one navigation action from the history-operations screen to the operations-info
 * dialog, carrying a required OperationParamsModel under the key "data". The constructor rejects
 * null, getActionId names the action resource, and getArguments packs the value into a new Bundle.
 * equals, hashCode and toString depend on the data value, so two instances holding equal data are
 * interchangeable.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.portfilio.operations.OperationParamsModel;

import java.io.Serializable;
import java.util.HashMap;

public class HistoryOperationsFragmentDirections$ActionHistoryOperationsFragmentToOperationsInfoDialogFragment implements NavDirections {
   /**
    * The constructor always puts "data" with a non-null value, so getData never returns null for
    * instances built here.
    */
   public final HashMap arguments;

   /**
    * The second parameter is never read.
    */
   public HistoryOperationsFragmentDirections$ActionHistoryOperationsFragmentToOperationsInfoDialogFragment(OperationParamsModel data, HistoryOperationsFragmentDirections$1 ignored) {
      this.arguments = new HashMap();
      if (data != null) {
         this.arguments.put("data", data);
      } else {
         throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && HistoryOperationsFragmentDirections$ActionHistoryOperationsFragmentToOperationsInfoDialogFragment.class == object.getClass()) {
         HistoryOperationsFragmentDirections$ActionHistoryOperationsFragmentToOperationsInfoDialogFragment other = (HistoryOperationsFragmentDirections$ActionHistoryOperationsFragmentToOperationsInfoDialogFragment)object;
         // Key presence must match before the values are compared; the action id needs no
         // comparison because the class check already fixes it.
         if (this.arguments.containsKey("data") != other.arguments.containsKey("data")) {
            return false;
         } else {
            if (this.getData() != null) {
               if (!this.getData().equals(other.getData())) {
                  return false;
               }
            } else if (other.getData() != null) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public int getActionId() {
      return R.id.action_historyOperationsFragment_to_operationsInfoDialogFragment;
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("data")) {
         OperationParamsModel data = (OperationParamsModel)this.arguments.get("data");
         // The branch is chosen by the declared class, not the runtime value: if
         // OperationParamsModel implements Parcelable it is stored as Parcelable, and a null value
         // also goes this way.
         if (Parcelable.class.isAssignableFrom(OperationParamsModel.class) || data == null) {
            bundle.putParcelable("data", Parcelable.class.cast(data));
         } else {
            // Neither Parcelable nor Serializable means the value cannot go into a Bundle, so this
            // throws UnsupportedOperationException.
            if (!Serializable.class.isAssignableFrom(OperationParamsModel.class)) {
               throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(OperationParamsModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("data", Serializable.class.cast(data));
         }
      }

      return bundle;
   }

   public OperationParamsModel getData() {
      return (OperationParamsModel)this.arguments.get("data");
   }

   @Override
   public int hashCode() {
      int dataHash;
      if (this.getData() != null) {
         dataHash = this.getData().hashCode();
      } else {
         dataHash = 0;
      }

      // Combines the data hash (0 for null) with the action id, so equal data yields equal hashes,
      // keeping hashCode consistent with equals.
      return GeneratedOutlineSupport.sumTimesScalePlusOffset(dataHash, 31, 31, R.id.action_historyOperationsFragment_to_operationsInfoDialogFragment);
   }

   @Override
   public String toString() {
      // Shows the action id and the data's own toString.
      return GeneratedOutlineSupport.newStringBuilder("ActionHistoryOperationsFragmentToOperationsInfoDialogFragment(actionId=",
            R.id.action_historyOperationsFragment_to_operationsInfoDialogFragment, "){data=").append(this.getData())
            .append("}").toString();
   }
}
