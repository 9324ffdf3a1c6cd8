/*
 * Carries the single required account_model argument for the navigation action whose id
 * getActionId returns, and turns it into a Bundle when the navigator asks for arguments. The
 * constructor rejects null and stores the model in the arguments map. getArguments, the getter,
 * equals, hashCode and toString all read that same map, so what the constructor stores is what
 * every other method sees.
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

public class PortfolioDirections$ActionGlobalToAccountSettingsFragment implements NavDirections {
  /**
   * Maps each argument name to its value. The constructor fills it, and both key presence and
   * value drive getArguments and equals.
   */
  public final HashMap arguments = new HashMap();

  public PortfolioDirections$ActionGlobalToAccountSettingsFragment(AccountModel accountModel,
      PortfolioDirectionsMarker marker) {
    if (accountModel == null) {
      throw new IllegalArgumentException("Argument \"account_model\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("account_model", accountModel);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("account_model")) {
      AccountModel accountModel = (AccountModel) arguments.get("account_model");
      // A Parcelable type, or a null value whatever the type, goes through putParcelable.
      // Otherwise a Serializable type, which includes every Java enum, goes through
      // putSerializable, and any other type throws when the Bundle is built rather than at
      // construction.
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
    return R.id.action_global_to_accountSettingsFragment;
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
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PortfolioDirections$ActionGlobalToAccountSettingsFragment that = (PortfolioDirections$ActionGlobalToAccountSettingsFragment) object;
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
    // With a model whose hashCode is h, the result is 31 * (31 + h) + actionId. The action id is
    // the same for every instance of this class, so it shifts the hash without telling instances
    // apart.
    result = 31 * result + (getAccountModel() != null ? getAccountModel().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToAccountSettingsFragment(actionId=" + getActionId() + "){"
        + "accountModel=" + getAccountModel()
        + "}";
  }
}
