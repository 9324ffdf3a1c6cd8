/*
 * Describes the navigation action from the leverage selection dialog to the leverage change
 * warning dialog, carrying a required int new_leverage. The constructor stores the value in the
 * arguments map, and getArguments copies it into a Bundle as an int. Equality, hash and string
 * form are derived from getNewLeverage.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class AccountSettingsLeverageDialogFragmentDirections$ActionAccountSettingsLeverageSelectDialogFragmentToLeverageChangeWarningDialogFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * This is the only constructor and it requires the leverage, so every instance starts with the
   * key present. The marker argument is unused.
   */
  public AccountSettingsLeverageDialogFragmentDirections$ActionAccountSettingsLeverageSelectDialogFragmentToLeverageChangeWarningDialogFragment(
      int newLeverage, AccountSettingsLeverageDialogFragmentDirections$1 marker) {
    // The value is autoboxed to Integer in the raw map, and getNewLeverage unboxes it back.
    this.arguments.put("new_leverage", newLeverage);
  }

  @Override
  public int getActionId() {
    return R.id.action_accountSettingsLeverageSelectDialogFragment_to_leverageChangeWarningDialogFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Skips the key if a caller removed it from the public map, leaving the Bundle without it
    // rather than writing null.
    if (arguments.containsKey("new_leverage")) {
      int newLeverage = (int) arguments.get("new_leverage");
      __result.putInt("new_leverage", newLeverage);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getNewLeverage() {
    return (int) arguments.get("new_leverage");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AccountSettingsLeverageDialogFragmentDirections$ActionAccountSettingsLeverageSelectDialogFragmentToLeverageChangeWarningDialogFragment.class != object.getClass()) {
        return false;
    }
    AccountSettingsLeverageDialogFragmentDirections$ActionAccountSettingsLeverageSelectDialogFragmentToLeverageChangeWarningDialogFragment that = (AccountSettingsLeverageDialogFragmentDirections$ActionAccountSettingsLeverageSelectDialogFragmentToLeverageChangeWarningDialogFragment) object;
    if (arguments.containsKey("new_leverage") != that.arguments.containsKey("new_leverage")) {
      return false;
    }
    if (getNewLeverage() != that.getNewLeverage()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, leverage 10 gives 31*1+10 = 41. The next step yields 31*41 = 1271 plus the
    // fixed constant. Int arithmetic wraps silently on overflow.
    result = 31 * result + getNewLeverage();
    result = 31 * result + 2131361901;
    return result;
  }

  @Override
  public String toString() {
    return GeneratedOutlineSupport.newStringBuilder("ActionAccountSettingsLeverageSelectDialogFragmentToLeverageChangeWarningDialogFragment(actionId=",
        R.id.action_accountSettingsLeverageSelectDialogFragment_to_leverageChangeWarningDialogFragment,
        "){newLeverage=").append(getNewLeverage()).append("}").toString();
  }
}
