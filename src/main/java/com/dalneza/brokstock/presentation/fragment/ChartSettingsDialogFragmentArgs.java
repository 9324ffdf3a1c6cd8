/*
 * Reads the optional boolean is_symbol_tab from a Bundle into a map and stores false when the key
 * is absent. So unlike the required-argument readers, fromBundle never throws over a missing
 * value. The getter, equals, hashCode and toString all read that entry.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChartSettingsDialogFragmentArgs implements NavArgs {
   public final HashMap arguments = new HashMap();

   public static ChartSettingsDialogFragmentArgs fromBundle(Bundle bundle) {
      ChartSettingsDialogFragmentArgs __result = new ChartSettingsDialogFragmentArgs();
      bundle.setClassLoader(ChartSettingsDialogFragmentArgs.class.getClassLoader());
      boolean isSymbolTab;
      if (bundle.containsKey("is_symbol_tab")) {
         // getBoolean returns false when the key holds some other type, which matches the default.
         isSymbolTab = bundle.getBoolean("is_symbol_tab");
         __result.arguments.put("is_symbol_tab", isSymbolTab);
      } else {
         // Default used when the key is missing, so an empty Bundle gives isSymbolTab false.
         __result.arguments.put("is_symbol_tab", false);
      }

      return __result;
   }

   public boolean getIsSymbolTab() {
      // Unboxing throws NullPointerException on an instance made with new, because fromBundle
      // never filled its map.
      return (Boolean)this.arguments.get("is_symbol_tab");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && ChartSettingsDialogFragmentArgs.class == object.getClass()) {
         ChartSettingsDialogFragmentArgs that = (ChartSettingsDialogFragmentArgs)object;
         if (this.arguments.containsKey("is_symbol_tab") != that.arguments.containsKey("is_symbol_tab")) {
            return false;
         } else if (this.getIsSymbolTab() != that.getIsSymbolTab()) {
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
      // True gives a result of 32 and false gives 31.
      result = 31 * result + (this.getIsSymbolTab() ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ChartSettingsDialogFragmentArgs{isSymbolTab=" + this.getIsSymbolTab() + "}";
   }
}
