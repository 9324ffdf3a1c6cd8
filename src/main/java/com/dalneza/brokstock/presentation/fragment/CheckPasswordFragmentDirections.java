/*
 * Three factories build actions that carry arguments. Two take the same five values (SMS code,
 * customer id, phone number and two document counts), and one takes only the phone number. Each
 * passes its parameters through in order, adds null as the last constructor argument and keeps no
 * state of its own.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class CheckPasswordFragmentDirections {
  private CheckPasswordFragmentDirections() {
  }

  /**
   * Takes the same five values in the same order as the identity verification action below, so a
   * caller holding those values can reach either target.
   */
  @NonNull
  public static CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToCheckPasswordAttemptsExceedDialog actionCheckPasswordFragmentToCheckPasswordAttemptsExceedDialog(@NonNull String smsCode, @NonNull String customerId, @NonNull String phoneNumber, int documentLength, int documentMaxAttempts) {
    return new CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToCheckPasswordAttemptsExceedDialog(smsCode, customerId, phoneNumber, documentLength, documentMaxAttempts, null);
  }

  @NonNull
  public static CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToIdentityVerificationFragment actionCheckPasswordFragmentToIdentityVerificationFragment(@NonNull String smsCode, @NonNull String customerId, @NonNull String phoneNumber, int documentLength, int documentMaxAttempts) {
    return new CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToIdentityVerificationFragment(smsCode, customerId, phoneNumber, documentLength, documentMaxAttempts, null);
  }

  @NonNull
  public static CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToSetPinFragment actionCheckPasswordFragmentToSetPinFragment(@NonNull String phoneNumber) {
    return new CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToSetPinFragment(phoneNumber, null);
  }
}
