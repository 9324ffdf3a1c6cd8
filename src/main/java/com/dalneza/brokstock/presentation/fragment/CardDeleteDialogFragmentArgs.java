/*
 * Reads the required long card_id from a Bundle into a map, and throws IllegalArgumentException
 * when the key is absent. getCardId, equals, hashCode and toString all unbox that one entry.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CardDeleteDialogFragmentArgs implements NavArgs {
   public final HashMap arguments = new HashMap();

   public static CardDeleteDialogFragmentArgs fromBundle(Bundle bundle) {
      CardDeleteDialogFragmentArgs __result = new CardDeleteDialogFragmentArgs();
      bundle.setClassLoader(CardDeleteDialogFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("card_id")) {
         // Bundle.getLong returns 0 when the key holds a value that is not a long, so such a
         // Bundle yields card id 0 instead of an error.
         long cardId = bundle.getLong("card_id");
         __result.arguments.put("card_id", cardId);
         return __result;
      } else {
         throw new IllegalArgumentException("Required argument \"card_id\" is missing and does not have an android:defaultValue");
      }
   }

   public long getCardId() {
      // Unboxing throws NullPointerException on an instance made with new, because its map is
      // empty.
      return (Long)this.arguments.get("card_id");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && CardDeleteDialogFragmentArgs.class == object.getClass()) {
         CardDeleteDialogFragmentArgs that = (CardDeleteDialogFragmentArgs)object;
         if (this.arguments.containsKey("card_id") != that.arguments.containsKey("card_id")) {
            return false;
         } else if (this.getCardId() != that.getCardId()) {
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
      // Folds the 64-bit id into an int by XORing its high and low halves. cardId 5 folds to 5,
      // giving 36. cardId -1 folds to 0, giving 31.
      result = 31 * result + (int)(this.getCardId() ^ this.getCardId() >>> 32);
      return result;
   }

   @Override
   public String toString() {
      return "CardDeleteDialogFragmentArgs{cardId=" + this.getCardId() + "}";
   }
}
