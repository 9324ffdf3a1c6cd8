/*
 * Describes a global navigation action with a required AccountScreen and two optional arguments, a
 * boolean defaulting to false and a String flow defaulting to null. The constructor stores the
 * screen. setFlow adds the flow and returns the same instance, so it can be chained before
 * navigating. getArguments writes every key, using the defaults for absent ones, and the getters
 * apply the same defaults.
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

public class ForYouDirections$ActionGlobalToOpenAccount implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionGlobalToOpenAccount(@NonNull AccountScreen openScreen,
      ForYouDirections$1 ignored) {
    // Only open_screen is null-checked; the other two keys are left absent until written.
    if (openScreen == null) {
      throw new IllegalArgumentException("Argument \"open_screen\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("open_screen", openScreen);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("open_screen")) {
      AccountScreen openScreen = (AccountScreen) arguments.get("open_screen");
      // The Bundle method is chosen from the declared AccountScreen type; a null value would go
      // through putParcelable.
      if (Parcelable.class.isAssignableFrom(AccountScreen.class) || openScreen == null) {
        __result.putParcelable("open_screen", Parcelable.class.cast(openScreen));
      } else if (Serializable.class.isAssignableFrom(AccountScreen.class)) {
        __result.putSerializable("open_screen", Serializable.class.cast(openScreen));
      } else {
        throw new UnsupportedOperationException(AccountScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Only a direct put into the public map sets this key; otherwise the Bundle receives false.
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
      // Writes an explicit null string when setFlow was never called, so the key appears in every
      // produced Bundle.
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
    // Returns the same false default that getArguments writes, so the getter and the Bundle agree
    // on absence.
    if (!arguments.containsKey("incomplete_registration_process")) {
      return false;
    }
    return (boolean) arguments.get("incomplete_registration_process");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  @NonNull
  public ForYouDirections$ActionGlobalToOpenAccount setFlow(@Nullable String flow) {
    // Storing null still creates the key, which matters to equals: after setFlow(null) the action
    // is not equal to a fresh one, though getFlow returns null for both.
    this.arguments.put("flow", flow);
    return this;
  }

  public String getFlow() {
    return (String) arguments.get("flow");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && ForYouDirections$ActionGlobalToOpenAccount.class == object.getClass()) {
      ForYouDirections$ActionGlobalToOpenAccount that = (ForYouDirections$ActionGlobalToOpenAccount) object;
      // Presence and value are compared for each of the three keys in turn, so defaults held
      // explicitly and defaults by absence make unequal instances.
      if (arguments.containsKey("open_screen") != that.arguments.containsKey("open_screen")) {
        return false;
      }
      if (getOpenScreen() != null ? !getOpenScreen().equals(that.getOpenScreen()) : that.getOpenScreen() != null) {
        return false;
      }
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
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOpenScreen() != null ? getOpenScreen().hashCode() : 0);
    // Folds screen hash, 1 or 0 for the flag, the flow hash (0 when null) and the action id, each
    // as 31 * result + part.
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
