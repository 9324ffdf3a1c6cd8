/*
 * Reads the required phone number for the password screen out of its argument bundle and exposes
 * it as a non-null String.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** Typed view of the bundle for SetPasswordFragment: "phone_number", a required String. */
public class SetPasswordFragmentArgs implements NavArgs {
  private String phoneNumber;

  @NonNull
  public static SetPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SetPasswordFragmentArgs result = new SetPasswordFragmentArgs();
    bundle.setClassLoader(SetPasswordFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null fail with separate messages, so the exception shows
    // which of the two the caller got wrong. In either case no args object is returned.
    if (!bundle.containsKey("phone_number")) {
      throw new IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue");
    }
    String phoneNumber = bundle.getString("phone_number");
    if (phoneNumber == null) {
      throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
    }
    result.phoneNumber = phoneNumber;
    return result;
  }

  @NonNull
  public String getPhoneNumber() {
    return phoneNumber;
  }
}
