/*
 * Describes one navigation action from the profile accounts screen to account settings, carrying a
 * single non-null AccountModel under "account_model". The constructor validates and stores the
 * model, and getArguments turns the map into a Bundle for the navigator. getActionId names the
 * action resource, which hashCode also mixes in.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.AccountModel;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileAccountsFragmentDirections$ActionProfileAccountsFragmentToAccountSettingsFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * The second parameter only tells this constructor apart from others; its value is never read,
   * so null may be passed. A null model throws IllegalArgumentException before anything is stored.
   */
  public ProfileAccountsFragmentDirections$ActionProfileAccountsFragmentToAccountSettingsFragment(@NonNull AccountModel accountModel,
      ProfileAccountsFragmentDirections$1 marker) {
    if (accountModel == null) {
      throw new IllegalArgumentException("Argument \"account_model\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("account_model", accountModel);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor always stores this key, so the guard only matters if a caller has removed it
    // from the public map, in which case the Bundle comes back empty.
    if (arguments.containsKey("account_model")) {
      AccountModel accountModel = (AccountModel) arguments.get("account_model");
      // Chooses the Bundle method by class: Parcelable wins over Serializable, and a null value
      // also goes through putParcelable, since a null needs no type. If the class is neither, the
      // call throws UnsupportedOperationException.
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
    return R.id.action_profileAccountsFragment_to_accountSettingsFragment;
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
    if (object == null || ProfileAccountsFragmentDirections$ActionProfileAccountsFragmentToAccountSettingsFragment.class != object.getClass()) {
        return false;
    }
    ProfileAccountsFragmentDirections$ActionProfileAccountsFragmentToAccountSettingsFragment that = (ProfileAccountsFragmentDirections$ActionProfileAccountsFragmentToAccountSettingsFragment) object;
    if (arguments.containsKey("account_model") != that.arguments.containsKey("account_model")) {
      return false;
    }
    if (getAccountModel() != null ? !getAccountModel().equals(that.getAccountModel()) : that.getAccountModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getAccountModel() != null ? getAccountModel().hashCode() : 0);
    // Adding the action id keeps hashes of different action types apart even when their models are
    // equal; equals needs no such check because it already requires the exact same class.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionProfileAccountsFragmentToAccountSettingsFragment(actionId=" + getActionId() + "){"
        + "accountModel=" + getAccountModel()
        + "}";
  }
}
