/*
 * Holds a non-null PIN and writes it into the bundle of the action to the fingerprint screen.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

/** From setting the PIN to the fingerprint offer, carrying the chosen PIN. */
public class SetPinFragmentDirections$ActionSetPinFragmentToSetFingerprintFragment implements NavDirections {
  private final String pin;

  public SetPinFragmentDirections$ActionSetPinFragmentToSetFingerprintFragment(@NonNull String pin) {
    // @NonNull is only an annotation, so Java callers can still pass null. This check fails at
    // construction rather than when the bundle is read.
    if (pin == null) {
      throw new IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.");
    }
    this.pin = pin;
  }

  @Override
  public int getActionId() {
    return R.id.action_setPinFragment_to_setFingerprintFragment;
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    result.putString("pin", pin);
    return result;
  }
}
