/*
 * Holds a phone number and a request time and writes them into the bundle of the action to the SMS
 * code check.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

/** From sign-up to the SMS code check, with the phone number and the time the code was requested. */
public class SignupFragmentDirections$ActionSignupFragmentToCheckSmsCodeFragment implements NavDirections {
  private final String phoneNumber;
  private final long requestTimestamp;

  public SignupFragmentDirections$ActionSignupFragmentToCheckSmsCodeFragment(@NonNull String phoneNumber, long requestTimestamp) {
    // Only the phone number is checked. The timestamp is a primitive long, so any value, zero
    // included, is accepted as it is.
    if (phoneNumber == null) {
      throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
    }
    this.phoneNumber = phoneNumber;
    this.requestTimestamp = requestTimestamp;
  }

  @Override
  public int getActionId() {
    return R.id.action_signupFragment_to_checkSmsCodeFragment;
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // These key names are the contract with whatever reads the bundle: phone_number as a String
    // and request_timestamp as a long.
    result.putString("phone_number", phoneNumber);
    result.putLong("request_timestamp", requestTimestamp);
    return result;
  }
}
