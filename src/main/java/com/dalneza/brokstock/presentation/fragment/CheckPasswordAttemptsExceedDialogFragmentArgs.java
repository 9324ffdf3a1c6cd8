/*
 * Reads the five navigation arguments of the attempts-exceeded dialog out of a Bundle, checks
 * them, and keeps them in a map keyed by the bundle keys. After fromBundle, an instance holds
 * three non-null strings and two ints. The getters read that map back. equals, hashCode and
 * toString are built from the getters, so two instances compare by their values, not by identity.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CheckPasswordAttemptsExceedDialogFragmentArgs implements NavArgs {
  /**
   * Keyed by the same strings as the Bundle; strings are stored as String and ints as boxed
   * Integer. The map is public and mutable, so anything put here after fromBundle changes what the
   * getters, equals and hashCode see.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static CheckPasswordAttemptsExceedDialogFragmentArgs fromBundle(Bundle bundle) {
    CheckPasswordAttemptsExceedDialogFragmentArgs __result = new CheckPasswordAttemptsExceedDialogFragmentArgs();
    // Set before any read so that values unparcelled from the bundle resolve against this app's
    // classes.
    bundle.setClassLoader(CheckPasswordAttemptsExceedDialogFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order and the first failure throws, so a bundle missing both
    // phone_number and document_length reports only phone_number.
    if (bundle.containsKey("sms_code")) {
      String smsCode;
      smsCode = bundle.getString("sms_code");
      // A key that is present but holds null is rejected just like a missing key; only the message
      // differs.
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
      // No null check is needed here: getInt returns a primitive, and the key is known to exist.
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
    // Unboxes the stored Integer; if the map has no document_length entry, as in an instance made
    // with the plain constructor, the unboxing throws NullPointerException.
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
    // Requires the exact class, so an instance of a subclass never equals this one.
    if (object == null || CheckPasswordAttemptsExceedDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    CheckPasswordAttemptsExceedDialogFragmentArgs that = (CheckPasswordAttemptsExceedDialogFragmentArgs) object;
    // Each field is compared first by key presence and then by value, in the same order that
    // fromBundle reads them.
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
    // Fields are folded in a fixed order, so swapping two values changes the hash: from a running
    // value x, documentLength 4 then maxAttempts 3 gives 961x+127, while 3 then 4 gives 961x+97, a
    // gap of 30.
    result = 31 * result + getDocumentLength();
    result = 31 * result + getDocumentMaxAttempts();
    return result;
  }

  @Override
  public String toString() {
    return "CheckPasswordAttemptsExceedDialogFragmentArgs{"
        + "smsCode=" + getSmsCode()
        + ", customerId=" + getCustomerId()
        + ", phoneNumber=" + getPhoneNumber()
        + ", documentLength=" + getDocumentLength()
        + ", documentMaxAttempts=" + getDocumentMaxAttempts()
        + "}";
  }
}
