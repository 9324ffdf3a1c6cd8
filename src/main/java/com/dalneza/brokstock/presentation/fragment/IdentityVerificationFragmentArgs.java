/*
 * Parses the five required arguments of the identity-verification screen from a Bundle: the
 * non-null strings sms_code, customer_id and phone_number, and the ints document_length and
 * document_max_attempts. Keys are checked in that order, and the first missing key or null string
 * throws IllegalArgumentException, so a returned instance always holds all five. Values sit in a
 * key map read back by typed getters, and equals, hashCode and toString cover the fields in the
 * same order.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.android.tools.r8.GeneratedOutlineSupport;

import java.util.HashMap;

public class IdentityVerificationFragmentArgs implements NavArgs {
   /**
    * Keyed by bundle names; values are Strings or boxed Integers, which the getters cast back.
    */
   public final HashMap arguments = new HashMap();

   public static IdentityVerificationFragmentArgs fromBundle(Bundle bundle) {
      IdentityVerificationFragmentArgs args = new IdentityVerificationFragmentArgs();
      // Only this first lookup goes through containsKeyWithClassLoader; the later keys use plain
      // containsKey on the same bundle.
      if (!GeneratedOutlineSupport.containsKeyWithClassLoader(IdentityVerificationFragmentArgs.class, bundle, "sms_code")) {
         throw new IllegalArgumentException("Required argument \"sms_code\" is missing and does not have an android:defaultValue");
      }
      String smsCode = bundle.getString("sms_code");
      // getString returns null both for an explicit null and for a value of another type under the
      // key, so either case is rejected here.
      if (smsCode == null) {
         throw new IllegalArgumentException("Argument \"sms_code\" is marked as non-null but was passed a null value.");
      }
      args.arguments.put("sms_code", smsCode);
      if (!bundle.containsKey("customer_id")) {
         throw new IllegalArgumentException("Required argument \"customer_id\" is missing and does not have an android:defaultValue");
      }
      String customerId = bundle.getString("customer_id");
      if (customerId == null) {
         throw new IllegalArgumentException("Argument \"customer_id\" is marked as non-null but was passed a null value.");
      }
      args.arguments.put("customer_id", customerId);
      if (!bundle.containsKey("phone_number")) {
         throw new IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue");
      }
      String phoneNumber = bundle.getString("phone_number");
      if (phoneNumber == null) {
         throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
      }
      args.arguments.put("phone_number", phoneNumber);
      if (!bundle.containsKey("document_length")) {
         throw new IllegalArgumentException("Required argument \"document_length\" is missing and does not have an android:defaultValue");
      }
      // The int arguments need no null check because getInt returns a primitive; only the key's
      // presence is required.
      int documentLength = bundle.getInt("document_length");
      args.arguments.put("document_length", documentLength);
      if (!bundle.containsKey("document_max_attempts")) {
         throw new IllegalArgumentException("Required argument \"document_max_attempts\" is missing and does not have an android:defaultValue");
      }
      int documentMaxAttempts = bundle.getInt("document_max_attempts");
      args.arguments.put("document_max_attempts", documentMaxAttempts);
      return args;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && IdentityVerificationFragmentArgs.class == object.getClass()) {
         IdentityVerificationFragmentArgs other = (IdentityVerificationFragmentArgs)object;
         // Each field is compared as key presence, then value, returning false at the first
         // difference; strings use equals and ints use ==.
         if (this.arguments.containsKey("sms_code") != other.arguments.containsKey("sms_code")) {
            return false;
         }
         if (this.getSmsCode() != null) {
            if (!this.getSmsCode().equals(other.getSmsCode())) {
               return false;
            }
         } else if (other.getSmsCode() != null) {
            return false;
         }
         if (this.arguments.containsKey("customer_id") != other.arguments.containsKey("customer_id")) {
            return false;
         }
         if (this.getCustomerId() != null) {
            if (!this.getCustomerId().equals(other.getCustomerId())) {
               return false;
            }
         } else if (other.getCustomerId() != null) {
            return false;
         }
         if (this.arguments.containsKey("phone_number") != other.arguments.containsKey("phone_number")) {
            return false;
         }
         if (this.getPhoneNumber() != null) {
            if (!this.getPhoneNumber().equals(other.getPhoneNumber())) {
               return false;
            }
         } else if (other.getPhoneNumber() != null) {
            return false;
         }
         if (this.arguments.containsKey("document_length") != other.arguments.containsKey("document_length")) {
            return false;
         } else if (this.getDocumentLength() != other.getDocumentLength()) {
            return false;
         } else if (this.arguments.containsKey("document_max_attempts") != other.arguments.containsKey("document_max_attempts")) {
            return false;
         } else {
            return this.getDocumentMaxAttempts() == other.getDocumentMaxAttempts();
         }
      } else {
         return false;
      }
   }

   public String getCustomerId() {
      return (String)this.arguments.get("customer_id");
   }

   public int getDocumentLength() {
      // Unboxing relies on fromBundle having stored the key; on a map without it this throws
      // NullPointerException.
      return (Integer)this.arguments.get("document_length");
   }

   public int getDocumentMaxAttempts() {
      // Same unboxing rule as getDocumentLength: the key must be present.
      return (Integer)this.arguments.get("document_max_attempts");
   }

   public String getPhoneNumber() {
      return (String)this.arguments.get("phone_number");
   }

   public String getSmsCode() {
      return (String)this.arguments.get("sms_code");
   }

   @Override
   public int hashCode() {
      int smsCodeHash;
      if (this.getSmsCode() != null) {
         smsCodeHash = this.getSmsCode().hashCode();
      } else {
         smsCodeHash = 0;
      }
      int customerIdHash;
      if (this.getCustomerId() != null) {
         customerIdHash = this.getCustomerId().hashCode();
      } else {
         customerIdHash = 0;
      }
      int phoneNumberHash;
      if (this.getPhoneNumber() != null) {
         phoneNumberHash = this.getPhoneNumber().hashCode();
      } else {
         phoneNumberHash = 0;
      }
      int documentLength = this.getDocumentLength();
      int documentMaxAttempts = this.getDocumentMaxAttempts();
      // Folds the fields as h * 31 + next, starting from 31 + smsCodeHash, in int arithmetic that
      // wraps on overflow. Example with all three string hashes 0, documentLength 4 and
      // documentMaxAttempts 3: 31, 961, 29791, then 29791 * 31 + 4 = 923525, then 923525 * 31 + 3
      // = 28629278.
      return ((((smsCodeHash + 31) * 31 + customerIdHash) * 31 + phoneNumberHash) * 31 + documentLength) * 31 + documentMaxAttempts;
   }

   @Override
   public String toString() {
      // Lists all five fields in the same order as equals and hashCode.
      return GeneratedOutlineSupport.newStringBuilder("IdentityVerificationFragmentArgs{smsCode=").append(this.getSmsCode())
            .append(", customerId=").append(this.getCustomerId()).append(", phoneNumber=").append(this.getPhoneNumber())
            .append(", documentLength=").append(this.getDocumentLength()).append(", documentMaxAttempts=")
            .append(this.getDocumentMaxAttempts()).append("}").toString();
   }
}
