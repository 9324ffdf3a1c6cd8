/*
 * Describes the navigation action from the PIN screen to the home screen, carrying one optional
 * target screen. Callers chain setTargetScreen on a new instance. getArguments then turns the
 * stored map into the Bundle the navigator receives, and writes a null entry when nothing was set.
 * Equality depends on whether the key was set, not only on its value.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.TargetScreenModel;

import java.io.Serializable;
import java.util.HashMap;

public class AuthPinFragmentDirections$ActionAuthPinFragmentToHomeFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public AuthPinFragmentDirections$ActionAuthPinFragmentToHomeFragment() {
  }

  /**
   * Takes a marker of the tag type so this overload stays separate from the public no-argument
   * one; the marker itself is ignored.
   */
  public AuthPinFragmentDirections$ActionAuthPinFragmentToHomeFragment(AuthPinFragmentDirections$1 marker) {
  }

  /**
   * Returns this so the call can be chained. Passing null still puts the key, which changes the
   * result of equals against an instance where the key was never set.
   */
  public AuthPinFragmentDirections$ActionAuthPinFragmentToHomeFragment setTargetScreen(TargetScreenModel targetScreen) {
    this.arguments.put("target_screen", targetScreen);
    return this;
  }

  @SuppressWarnings("unchecked")
  public TargetScreenModel getTargetScreen() {
    return (TargetScreenModel) arguments.get("target_screen");
  }

  @Override
  public int getActionId() {
    return R.id.action_authPinFragment_to_homeFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("target_screen")) {
      TargetScreenModel targetScreen = (TargetScreenModel) arguments.get("target_screen");
      // A null value takes the putParcelable branch whatever the type implements, since casting
      // null cannot fail.
      if (Parcelable.class.isAssignableFrom(TargetScreenModel.class) || targetScreen == null) {
        __result.putParcelable("target_screen", Parcelable.class.cast(targetScreen));
      } else if (Serializable.class.isAssignableFrom(TargetScreenModel.class)) {
        __result.putSerializable("target_screen", Serializable.class.cast(targetScreen));
      } else {
        throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(TargetScreenModel.class,
            new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    } else {
      // An absent key still yields a target_screen entry whose value is null, so the receiving
      // side reads null in both cases.
      __result.putSerializable("target_screen", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AuthPinFragmentDirections$ActionAuthPinFragmentToHomeFragment.class != object.getClass()) {
        return false;
    }
    AuthPinFragmentDirections$ActionAuthPinFragmentToHomeFragment that = (AuthPinFragmentDirections$ActionAuthPinFragmentToHomeFragment) object;
    // Example: a fresh instance and one after setTargetScreen(null) both return null from
    // getTargetScreen, yet this check makes them unequal.
    if (arguments.containsKey("target_screen") != that.arguments.containsKey("target_screen")) {
      return false;
    }
    if (getTargetScreen() != null ? !getTargetScreen().equals(that.getTargetScreen()) : that.getTargetScreen() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return GeneratedOutlineSupport.sumTimesScalePlusOffset(getTargetScreen() != null ? getTargetScreen().hashCode() : 0, 31, 31,
        R.id.action_authPinFragment_to_homeFragment);
  }

  @Override
  public String toString() {
    return GeneratedOutlineSupport.newStringBuilder("ActionAuthPinFragmentToHomeFragment(actionId=",
        R.id.action_authPinFragment_to_homeFragment, "){targetScreen=").append(getTargetScreen()).append("}")
        .toString();
  }
}
