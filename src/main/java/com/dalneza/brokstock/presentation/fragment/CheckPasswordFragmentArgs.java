/*
 * Reads the five navigation arguments of the password check screen from a Bundle and rejects any
 * missing key or null string. It keeps the values in a map keyed by the bundle keys. The key names
 * and checks match those of CheckPasswordAttemptsExceedDialogFragmentArgs, so a Bundle accepted by
 * one is accepted by the other. The getters read the map back, and equals, hashCode and toString
 * are built on the getters, so instances compare by value.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CheckPasswordFragmentArgs implements NavArgs {
  /**
   * Maps each bundle key to its value, with ints boxed as Integer; the map is public and mutable,
   * and every getter, equals and hashCode read it directly.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static CheckPasswordFragmentArgs fromBundle(Bundle bundle) {
    CheckPasswordFragmentArgs __result = new CheckPasswordFragmentArgs();
    // Set first so that any value unparcelled from the bundle is resolved with this app's class
    // loader.
    bundle.setClassLoader(CheckPasswordFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order and the first failure throws, so a bundle missing both
    // sms_code and customer_id reports only sms_code.
    if (bundle.containsKey("sms_code")) {
      String smsCode;
      smsCode = bundle.getString("sms_code");
      // A key that is present but holds null fails here with a different message from a missing
      // key.
      if (smsCode == null) {
        throw new IllegalArgumentException("Argument \"sms_code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sms_code", smsCode);
    } else {
      throw new IllegalArgumentException("Required argument \"sms_code\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("customer_id")) {
      String customerId;
      customerId = bundle.getString("customer_id");
      if (customerId == null) {
        throw new IllegalArgumentException("Argument \"customer_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("customer_id", customerId);
    } else {
      throw new IllegalArgumentException("Required argument \"customer_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("phone_number")) {
      String phoneNumber;
      phoneNumber = bundle.getString("phone_number");
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone_number", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("document_length")) {
      int documentLength;
      // The key was checked just above, so getInt returns the stored value rather than its default
      // of 0; a stored value of another type still reads as 0.
      documentLength = bundle.getInt("document_length");
      __result.arguments.put("document_length", documentLength);
    } else {
      throw new IllegalArgumentException("Required argument \"document_length\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("document_max_attempts")) {
      int documentMaxAttempts;
      documentMaxAttempts = bundle.getInt("document_max_attempts");
      __result.arguments.put("document_max_attempts", documentMaxAttempts);
    } else {
      throw new IllegalArgumentException("Required argument \"document_max_attempts\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSmsCode() {
    return (String) arguments.get("sms_code");
  }

  @SuppressWarnings("unchecked")
  public String getCustomerId() {
    return (String) arguments.get("customer_id");
  }

  @SuppressWarnings("unchecked")
  public String getPhoneNumber() {
    return (String) arguments.get("phone_number");
  }

  @SuppressWarnings("unchecked")
  public int getDocumentLength() {
    // Unboxes the stored Integer; an instance made with the plain constructor has no such entry,
    // and the unboxing then throws NullPointerException.
    return (int) arguments.get("document_length");
  }

  @SuppressWarnings("unchecked")
  public int getDocumentMaxAttempts() {
    return (int) arguments.get("document_max_attempts");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Requires the exact class, so an instance of a subclass is never equal to this one.
    if (object == null || CheckPasswordFragmentArgs.class != object.getClass()) {
        return false;
    }
    CheckPasswordFragmentArgs that = (CheckPasswordFragmentArgs) object;
    // Presence is compared before value, so an absent key and a null value are told apart; two
    // absent string entries count as equal, since both getters return null.
    if (arguments.containsKey("sms_code") != that.arguments.containsKey("sms_code")) {
      return false;
    }
    if (getSmsCode() != null ? !getSmsCode().equals(that.getSmsCode()) : that.getSmsCode() != null) {
      return false;
    }
    if (arguments.containsKey("customer_id") != that.arguments.containsKey("customer_id")) {
      return false;
    }
    if (getCustomerId() != null ? !getCustomerId().equals(that.getCustomerId()) : that.getCustomerId() != null) {
      return false;
    }
    if (arguments.containsKey("phone_number") != that.arguments.containsKey("phone_number")) {
      return false;
    }
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    if (arguments.containsKey("document_length") != that.arguments.containsKey("document_length")) {
      return false;
    }
    if (getDocumentLength() != that.getDocumentLength()) {
      return false;
    }
    if (arguments.containsKey("document_max_attempts") != that.arguments.containsKey("document_max_attempts")) {
      return false;
    }
    if (getDocumentMaxAttempts() != that.getDocumentMaxAttempts()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSmsCode() != null ? getSmsCode().hashCode() : 0);
    result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    // With the three string entries absent, each step multiplies by 31: 1, 31, 961, 29791;
    // documentLength 6 then gives 923527, and documentMaxAttempts 3 gives 28629340.
    result = 31 * result + getDocumentLength();
    result = 31 * result + getDocumentMaxAttempts();
    return result;
  }

  @Override
  public String toString() {
    return "CheckPasswordFragmentArgs{"
        + "smsCode=" + getSmsCode()
        + ", customerId=" + getCustomerId()
        + ", phoneNumber=" + getPhoneNumber()
        + ", documentLength=" + getDocumentLength()
        + ", documentMaxAttempts=" + getDocumentMaxAttempts()
        + "}";
  }
}
