/*
 * Describes one AndroidX Navigation action that carries a single required AccountModel, for
 * passing to NavController.navigate, which reads getActionId and getArguments. The constructor
 * null-checks the model and stores it in the arguments map. getArguments copies it into a fresh
 * Bundle under the same key. equals, hashCode and toString all read it back through
 * getAccountModel, so two instances match when their models are equal.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.AccountModel;

import java.io.Serializable;
import java.util.HashMap;

public class ForYouDirections$ActionAccountSelectDialogFragmentToAccountSettingsFragment implements NavDirections {
  /**
   * Backing store keyed by bundle name; it is public and mutable, so a later put or remove changes
   * what getArguments and equals see.
   */
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionAccountSelectDialogFragmentToAccountSettingsFragment(
      @NonNull AccountModel accountModel, ForYouDirections$1 ignored) {
    // Rejects null at construction, so the account_model key is present when getArguments runs
    // unless the public map was edited.
    if (accountModel == null) {
      throw new IllegalArgumentException("Argument \"account_model\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("account_model", accountModel);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("account_model")) {
      AccountModel accountModel = (AccountModel) arguments.get("account_model");
      // Picks the Bundle write from the declared type, not the instance: Parcelable types, or a
      // null value, use putParcelable; Serializable types use putSerializable; any other type
      // throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(AccountModel.class) || accountModel == null) {
        __result.putParcelable("account_model", Parcelable.class.cast(accountModel));
      } else if (Serializable.class.isAssignableFrom(AccountModel.class)) {
        __result.putSerializable("account_model", Serializable.class.cast(accountModel));
      } else {
        throw new UnsupportedOperationException(AccountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_accountSelectDialogFragment_to_accountSettingsFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AccountModel getAccountModel() {
    return (AccountModel) arguments.get("account_model");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && ForYouDirections$ActionAccountSelectDialogFragmentToAccountSettingsFragment.class == object.getClass()) {
      ForYouDirections$ActionAccountSelectDialogFragmentToAccountSettingsFragment that = (ForYouDirections$ActionAccountSelectDialogFragmentToAccountSettingsFragment) object;
      // Key presence is compared before values, so an instance whose key maps to null differs from
      // one whose key was removed.
      if (arguments.containsKey("account_model") != that.arguments.containsKey("account_model")) {
        return false;
      }
      if (getAccountModel() != null ? !getAccountModel().equals(that.getAccountModel()) : that.getAccountModel() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds each part as 31 * result + part; a model with hash h gives 31 * (31 +
    // h) + actionId.
    result = 31 * result + (getAccountModel() != null ? getAccountModel().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAccountSelectDialogFragmentToAccountSettingsFragment(actionId=" + getActionId() + "){"
        + "accountModel=" + getAccountModel()
        + "}";
  }
}
