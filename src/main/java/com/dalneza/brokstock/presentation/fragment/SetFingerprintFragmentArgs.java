/*
 * Reads the required String argument pin from a navigation Bundle into a map-backed value object.
 * fromBundle throws IllegalArgumentException both when the key is absent and when it maps to null.
 * As a result, getPin on an instance it returns yields a non-null string, and equals and hashCode
 * work from that value.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SetFingerprintFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static SetFingerprintFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SetFingerprintFragmentArgs __result = new SetFingerprintFragmentArgs();
    bundle.setClassLoader(SetFingerprintFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pin")) {
      String pin;
      // Bundle.getString returns null both for an explicit null and for a non-String value under
      // the key, so both cases end in the exception below.
      pin = bundle.getString("pin");
      if (pin == null) {
        throw new IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pin", pin);
    } else {
      // pin has no default, so navigating here without it fails at once.
      throw new IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getPin() {
    return (String) arguments.get("pin");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SetFingerprintFragmentArgs that = (SetFingerprintFragmentArgs) object;
    if (arguments.containsKey("pin") != that.arguments.containsKey("pin")) {
      return false;
    }
    // A null-safe comparison using String.equals, so two different instances holding the same pin
    // text are equal.
    if (getPin() != null ? !getPin().equals(that.getPin()) : that.getPin() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses String.hashCode of the pin, or 0 if the map was emptied, matching the null branch in
    // equals.
    result = 31 * result + (getPin() != null ? getPin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SetFingerprintFragmentArgs{"
        + "pin=" + getPin()
        + "}";
  }
}
