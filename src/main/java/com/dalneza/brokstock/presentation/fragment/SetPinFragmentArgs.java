package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/** Typed view of the bundle for SetPinFragment: "phone_number", a String that may be null (default null). */
public class SetPinFragmentArgs implements NavArgs {
  private String phoneNumber;

  @NonNull
  public static SetPinFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SetPinFragmentArgs result = new SetPinFragmentArgs();
    bundle.setClassLoader(SetPinFragmentArgs.class.getClassLoader());
    result.phoneNumber = bundle.containsKey("phone_number") ? bundle.getString("phone_number") : null;
    return result;
  }

  @Nullable
  public String getPhoneNumber() {
    return phoneNumber;
  }
}
