/*
 * Reads the home screen's optional "target_screen" argument from a Bundle into a key map and
 * exposes it as a TargetScreenModel. A missing key is stored as an explicit null, so every
 * instance from fromBundle contains the key and getTargetScreen returns null when nothing was
 * passed. equals and hashCode depend only on that value.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.brokstock.presentation.model.TargetScreenModel;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentArgs implements NavArgs {
   public final HashMap arguments = new HashMap();

   public static HomeFragmentArgs fromBundle(Bundle bundle) {
      HomeFragmentArgs args = new HomeFragmentArgs();
      if (GeneratedOutlineSupport.containsKeyWithClassLoader(HomeFragmentArgs.class, bundle, "target_screen")) {
         // Checks the declared type, not the stored value: TargetScreenModel must be Parcelable or
         // Serializable, else UnsupportedOperationException is thrown before anything is read.
         if (!Parcelable.class.isAssignableFrom(TargetScreenModel.class) && !Serializable.class.isAssignableFrom(TargetScreenModel.class)) {
            throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(TargetScreenModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
         }

         // bundle.get returns the stored object as it is; the cast throws ClassCastException if
         // another type sits under this key.
         TargetScreenModel targetScreen = (TargetScreenModel)bundle.get("target_screen");
         args.arguments.put("target_screen", targetScreen);
      } else {
         // Storing null instead of skipping the key keeps containsKey true, so equals treats an
         // absent argument and an explicit null alike.
         args.arguments.put("target_screen", null);
      }

      return args;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && HomeFragmentArgs.class == object.getClass()) {
         HomeFragmentArgs other = (HomeFragmentArgs)object;
         if (this.arguments.containsKey("target_screen") != other.arguments.containsKey("target_screen")) {
            return false;
         } else {
            if (this.getTargetScreen() != null) {
               if (!this.getTargetScreen().equals(other.getTargetScreen())) {
                  return false;
               }
            } else if (other.getTargetScreen() != null) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   public TargetScreenModel getTargetScreen() {
      return (TargetScreenModel)this.arguments.get("target_screen");
   }

   @Override
   public int hashCode() {
      int targetScreenHash;
      if (this.getTargetScreen() != null) {
         targetScreenHash = this.getTargetScreen().hashCode();
      } else {
         targetScreenHash = 0;
      }

      // Example: with no target screen the hash is 0 + 31 = 31.
      return targetScreenHash + 31;
   }

   @Override
   public String toString() {
      return GeneratedOutlineSupport.newStringBuilder("HomeFragmentArgs{targetScreen=").append(this.getTargetScreen()).append("}")
            .toString();
   }
}
