/*
 * Describes the navigation action from identity verification to the set-password screen, carrying
 * one required phone number string under "phone_number". The constructor refuses null,
 * getArguments copies the string into a new Bundle on each call, and equals, hashCode and toString
 * depend only on the phone number, with the action id mixed into the hash.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class IdentityVerificationFragmentDirections$ActionIdentityVerificationFragmentToSetPasswordFragment implements NavDirections {
   /**
    * Once the constructor returns, this always holds "phone_number" with a non-null String.
    */
   public final HashMap arguments;

   /**
    * The second parameter is never read.
    */
   public IdentityVerificationFragmentDirections$ActionIdentityVerificationFragmentToSetPasswordFragment(String phoneNumber, IdentityVerificationFragmentDirections$1 ignored) {
      this.arguments = new HashMap();
      if (phoneNumber != null) {
         this.arguments.put("phone_number", phoneNumber);
      } else {
         throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
      }
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && IdentityVerificationFragmentDirections$ActionIdentityVerificationFragmentToSetPasswordFragment.class == object.getClass()) {
         IdentityVerificationFragmentDirections$ActionIdentityVerificationFragmentToSetPasswordFragment other = (IdentityVerificationFragmentDirections$ActionIdentityVerificationFragmentToSetPasswordFragment)object;
         // Key presence must match before the strings are compared with equals; the class check
         // already fixes the action id.
         if (this.arguments.containsKey("phone_number") != other.arguments.containsKey("phone_number")) {
            return false;
         } else {
            if (this.getPhoneNumber() != null) {
               if (!this.getPhoneNumber().equals(other.getPhoneNumber())) {
                  return false;
               }
            } else if (other.getPhoneNumber() != null) {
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
      return R.id.action_identityVerificationFragment_to_setPasswordFragment;
   }

   @Override
   public Bundle getArguments() {
      // A new Bundle is built per call, so changing it does not affect this object's stored
      // argument.
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("phone_number")) {
         bundle.putString("phone_number", (String)this.arguments.get("phone_number"));
      }

      return bundle;
   }

   public String getPhoneNumber() {
      return (String)this.arguments.get("phone_number");
   }

   @Override
   public int hashCode() {
      int phoneNumberHash;
      if (this.getPhoneNumber() != null) {
         phoneNumberHash = this.getPhoneNumber().hashCode();
      } else {
         phoneNumberHash = 0;
      }

      // Mixes the phone number's hash (0 for null) with the action id, so equal phone numbers give
      // equal hashes, in line with equals.
      return GeneratedOutlineSupport.sumTimesScalePlusOffset(phoneNumberHash, 31, 31, R.id.action_identityVerificationFragment_to_setPasswordFragment);
   }

   @Override
   public String toString() {
      // Shows the action id and the phone number.
      return GeneratedOutlineSupport.newStringBuilder("ActionIdentityVerificationFragmentToSetPasswordFragment(actionId=",
            R.id.action_identityVerificationFragment_to_setPasswordFragment, "){phoneNumber=")
            .append(this.getPhoneNumber()).append("}").toString();
   }
}
