/*
 * Carries the five values needed to navigate from the attempts-exceeded dialog to the identity
 * verification screen. It gives them to the navigation library as a Bundle plus an action id. The
 * constructor checks the values and stores them in a map. getArguments copies that map into a new
 * Bundle under the same key names that CheckPasswordAttemptsExceedDialogFragmentArgs.fromBundle
 * and CheckPasswordFragmentArgs.fromBundle expect. The getters, equals, hashCode and toString read
 * the same map and also take in the action id.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

@SuppressWarnings("ConstantConditions")
public class CheckPasswordAttemptsExceedDialogFragmentDirections$ActionCheckPasswordAttemptsExceedDialogToIdentityVerificationFragment implements NavDirections {
  /**
   * Holds the constructor's values keyed by bundle key; it is public and mutable, and getArguments
   * writes only the keys present here.
   */
  public final HashMap arguments = new HashMap();

  /**
   * The marker parameter is never read; it only gives this constructor a distinct signature, so a
   * caller passes an instance of that type or null.
   */
  public CheckPasswordAttemptsExceedDialogFragmentDirections$ActionCheckPasswordAttemptsExceedDialogToIdentityVerificationFragment(String smsCode,
      String customerId, String phoneNumber, int documentLength, int documentMaxAttempts,
      CheckPasswordAttemptsExceedDialogFragmentDirections$1 marker) {
    // Strings are checked one at a time and each is stored before the next is checked, so a null
    // customerId throws after sms_code is already in the map of an object that is then discarded.
    if (smsCode == null) {
      throw new IllegalArgumentException("Argument \"sms_code\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("sms_code", smsCode);
    if (customerId == null) {
      throw new IllegalArgumentException("Argument \"customer_id\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("customer_id", customerId);
    if (phoneNumber == null) {
      throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("phone_number", phoneNumber);
    // The ints are boxed into Integer with no range check, so zero and negative values pass
    // through unchanged.
    this.arguments.put("document_length", documentLength);
    this.arguments.put("document_max_attempts", documentMaxAttempts);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // A new Bundle is built on every call, so changes a caller makes to it never reach the map.
    Bundle __result = new Bundle();
    // Each containsKey guard means a key removed from the map is simply left out of the Bundle,
    // and the shown fromBundle methods then reject that key as missing.
    if (arguments.containsKey("sms_code")) {
      String smsCode = (String) arguments.get("sms_code");
      __result.putString("sms_code", smsCode);
    }
    if (arguments.containsKey("customer_id")) {
      String customerId = (String) arguments.get("customer_id");
      __result.putString("customer_id", customerId);
    }
    if (arguments.containsKey("phone_number")) {
      String phoneNumber = (String) arguments.get("phone_number");
      __result.putString("phone_number", phoneNumber);
    }
    if (arguments.containsKey("document_length")) {
      // Cast back from the boxed Integer before putInt, so the Bundle stores a primitive int that
      // getInt can read.
      int documentLength = (int) arguments.get("document_length");
      __result.putInt("document_length", documentLength);
    }
    if (arguments.containsKey("document_max_attempts")) {
      int documentMaxAttempts = (int) arguments.get("document_max_attempts");
      __result.putInt("document_max_attempts", documentMaxAttempts);
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    // Resource id of the navigation action, which the navigation library uses to find the
    // destination.
    return R.id.action_checkPasswordAttemptsExceedDialog_to_identityVerificationFragment;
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
    if (object == null || CheckPasswordAttemptsExceedDialogFragmentDirections$ActionCheckPasswordAttemptsExceedDialogToIdentityVerificationFragment.class != object.getClass()) {
        return false;
    }
    CheckPasswordAttemptsExceedDialogFragmentDirections$ActionCheckPasswordAttemptsExceedDialogToIdentityVerificationFragment that = (CheckPasswordAttemptsExceedDialogFragmentDirections$ActionCheckPasswordAttemptsExceedDialogToIdentityVerificationFragment) object;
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
    // getActionId returns one constant, so this check always passes between two instances of this
    // class.
    if (getActionId() != that.getActionId()) {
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
    result = 31 * result + getDocumentLength();
    result = 31 * result + getDocumentMaxAttempts();
    // With the action id added last, this hash is 31 times the five-field hash plus the action id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionCheckPasswordAttemptsExceedDialogToIdentityVerificationFragment(actionId=" + getActionId() + "){"
        + "smsCode=" + getSmsCode()
        + ", customerId=" + getCustomerId()
        + ", phoneNumber=" + getPhoneNumber()
        + ", documentLength=" + getDocumentLength()
        + ", documentMaxAttempts=" + getDocumentMaxAttempts()
        + "}";
  }
}
