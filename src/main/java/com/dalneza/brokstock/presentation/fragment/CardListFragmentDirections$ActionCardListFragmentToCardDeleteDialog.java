/*
 * Describes one navigation action that carries a card id as a long under card_id, the key
 * CardDeleteDialogFragmentArgs reads. The constructor boxes the id into a map. getArguments writes
 * it with putLong, and the getter, equals and hashCode unbox it.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class CardListFragmentDirections$ActionCardListFragmentToCardDeleteDialog implements NavDirections {
   public final HashMap arguments = new HashMap();

   /**
    * Any long is accepted, including 0 and negative values. The last parameter is not read.
    */
   public CardListFragmentDirections$ActionCardListFragmentToCardDeleteDialog(long cardId, CardListFragmentDirections$1 marker) {
      this.arguments.put("card_id", cardId);
   }

   @Override
   public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("card_id")) {
         long cardId = (Long)this.arguments.get("card_id");
         __result.putLong("card_id", cardId);
      }

      return __result;
   }

   @Override
   public int getActionId() {
      // Route resource id. hashCode adds it after the card id.
      return R.id.action_cardListFragment_to_cardDeleteDialog;
   }

   public long getCardId() {
      return (Long)this.arguments.get("card_id");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         if (object != null && CardListFragmentDirections$ActionCardListFragmentToCardDeleteDialog.class == object.getClass()) {
            CardListFragmentDirections$ActionCardListFragmentToCardDeleteDialog that = (CardListFragmentDirections$ActionCardListFragmentToCardDeleteDialog)object;
            if (this.arguments.containsKey("card_id") != that.arguments.containsKey("card_id")) {
               return false;
            }

            // Compares the unboxed long values with ==, so two actions are equal exactly when
            // their card ids match.
            return this.getCardId() == that.getCardId();
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      // Uses the same high and low XOR fold as the card-delete args. cardId 5 gives 36 and then
      // 1116 + actionId.
      result = 31 * result + (int)(this.getCardId() ^ this.getCardId() >>> 32);
      result = 31 * result + this.getActionId();
      return result;
   }

   @Override
   public String toString() {
      return "ActionCardListFragmentToCardDeleteDialog(actionId=" + this.getActionId() + "){cardId=" + this.getCardId() + "}";
   }
}
