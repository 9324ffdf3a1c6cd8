/*
 * Describes one navigation action carrying a single boolean under the key is_stop_loss. The
 * constructor stores it boxed in a map, and getArguments writes it to a Bundle with putBoolean.
 * The getter, equals and hashCode all unbox the same map entry.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToSlTpSelectDialogFragment implements NavDirections {
   public final HashMap arguments = new HashMap();

   /**
    * The boolean is autoboxed into the map. The last parameter is not read.
    */
   public BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToSlTpSelectDialogFragment(boolean isStopLoss, BuySellDialogFragmentDirections$1 marker) {
      this.arguments.put("is_stop_loss", isStopLoss);
   }

   @Override
   public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A constructed instance always holds this key, so the Bundle gets is_stop_loss unless the
      // entry was removed from the public map.
      if (this.arguments.containsKey("is_stop_loss")) {
         boolean isStopLoss = (Boolean)this.arguments.get("is_stop_loss");
         __result.putBoolean("is_stop_loss", isStopLoss);
      }

      return __result;
   }

   @Override
   public int getActionId() {
      return R.id.action_buySellDialogFragment_to_slTpSelectDialogFragment;
   }

   public boolean getIsStopLoss() {
      // Unboxing throws NullPointerException if the entry has been removed from the map.
      return (Boolean)this.arguments.get("is_stop_loss");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToSlTpSelectDialogFragment.class == object.getClass()) {
         BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToSlTpSelectDialogFragment that = (BuySellDialogFragmentDirections$ActionBuySellDialogFragmentToSlTpSelectDialogFragment)object;
         if (this.arguments.containsKey("is_stop_loss") != that.arguments.containsKey("is_stop_loss")) {
            return false;
         } else if (this.getIsStopLoss() != that.getIsStopLoss()) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      // True adds 1 and false adds 0. With isStopLoss true, result becomes 32 and then 992 +
      // actionId; with false it becomes 31 and then 961 + actionId.
      result = 31 * result + (this.getIsStopLoss() ? 1 : 0);
      result = 31 * result + this.getActionId();
      return result;
   }

   @Override
   public String toString() {
      return "ActionBuySellDialogFragmentToSlTpSelectDialogFragment(actionId=" + this.getActionId() + "){isStopLoss=" + this.getIsStopLoss() + "}";
   }
}
