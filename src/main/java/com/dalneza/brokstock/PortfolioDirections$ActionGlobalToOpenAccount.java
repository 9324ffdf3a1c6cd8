/*
 * Holds the arguments for the open-account navigation action: a required open_screen value from
 * the constructor, plus an incomplete_registration_process flag and a flow string that the
 * constructor never sets. getArguments turns the map into a Bundle, writing false and null for the
 * two optional keys when they are absent. The getters, equals, hashCode and toString all read the
 * map directly.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.AccountScreen;

import java.io.Serializable;
import java.util.HashMap;

public class PortfolioDirections$ActionGlobalToOpenAccount implements NavDirections {
  /**
   * Starts with only open_screen. The other two keys appear only if a caller puts them into this
   * public map.
   */
  public final HashMap arguments = new HashMap();

  public PortfolioDirections$ActionGlobalToOpenAccount(AccountScreen openScreen,
      PortfolioDirectionsMarker marker) {
    if (openScreen == null) {
      throw new IllegalArgumentException("Argument \"open_screen\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("open_screen", openScreen);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("open_screen")) {
      AccountScreen openScreen = (AccountScreen) arguments.get("open_screen");
      // A null value or a Parcelable type goes through putParcelable, and a Serializable type such
      // as an enum goes through putSerializable. Any other type throws when the Bundle is built.
      if (Parcelable.class.isAssignableFrom(AccountScreen.class) || openScreen == null) {
        __result.putParcelable("open_screen", Parcelable.class.cast(openScreen));
      } else if (Serializable.class.isAssignableFrom(AccountScreen.class)) {
        __result.putSerializable("open_screen", Serializable.class.cast(openScreen));
      } else {
        throw new UnsupportedOperationException(AccountScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // An absent flag is written as false, so the destination always finds the key.
    if (arguments.containsKey("incomplete_registration_process")) {
      boolean incompleteRegistrationProcess = (boolean) arguments.get("incomplete_registration_process");
      __result.putBoolean("incomplete_registration_process", incompleteRegistrationProcess);
    } else {
      __result.putBoolean("incomplete_registration_process", false);
    }
    if (arguments.containsKey("flow")) {
      String flow = (String) arguments.get("flow");
      __result.putString("flow", flow);
    } else {
      // flow defaults to a null string, so the Bundle has the key with no value rather than
      // lacking it.
      __result.putString("flow", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_openAccount;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AccountScreen getOpenScreen() {
    return (AccountScreen) arguments.get("open_screen");
  }

  @SuppressWarnings("unchecked")
  public boolean getIncompleteRegistrationProcess() {
    // This reads the map, not the Bundle, and an absent flag reads as false, as in getArguments.
    Object value = arguments.get("incomplete_registration_process");
    return value != null && (boolean) value;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getFlow() {
    // Returns null both when the key is absent and when it holds null. equals still tells those
    // two cases apart through its key check.
    return (String) arguments.get("flow");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PortfolioDirections$ActionGlobalToOpenAccount that = (PortfolioDirections$ActionGlobalToOpenAccount) object;
    if (arguments.containsKey("open_screen") != that.arguments.containsKey("open_screen")) {
      return false;
    }
    if (getOpenScreen() != null ? !getOpenScreen().equals(that.getOpenScreen()) : that.getOpenScreen() != null) {
      return false;
    }
    // Presence is checked first, so a flag put explicitly as false is not equal to an absent flag,
    // although both getters return false and both hashes match.
    if (arguments.containsKey("incomplete_registration_process") != that.arguments.containsKey("incomplete_registration_process")) {
      return false;
    }
    if (getIncompleteRegistrationProcess() != that.getIncompleteRegistrationProcess()) {
      return false;
    }
    if (arguments.containsKey("flow") != that.arguments.containsKey("flow")) {
      return false;
    }
    if (getFlow() != null ? !getFlow().equals(that.getFlow()) : that.getFlow() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOpenScreen() != null ? getOpenScreen().hashCode() : 0);
    // Worked step: with screen hash s and the flag true, the first two steps give 31 * (31 + s) +
    // 1.
    result = 31 * result + (getIncompleteRegistrationProcess() ? 1 : 0);
    result = 31 * result + (getFlow() != null ? getFlow().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToOpenAccount(actionId=" + getActionId() + "){"
        + "openScreen=" + getOpenScreen()
        + ", incompleteRegistrationProcess=" + getIncompleteRegistrationProcess()
        + ", flow=" + getFlow()
        + "}";
  }
}
