/*
 * Carries the single required, non-null AccountModel argument. fromBundle accepts a bundle only if
 * it holds account_model with a non-null value of a Parcelable or Serializable type, and throws
 * otherwise. It stores the value in a name-keyed map that the getter, equality, hash and string
 * form all read.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.brokstock.presentation.model.AccountModel;

import java.io.Serializable;
import java.util.HashMap;

public class AccountSettingsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AccountSettingsFragmentArgs fromBundle(Bundle bundle) {
    AccountSettingsFragmentArgs __result = new AccountSettingsFragmentArgs();
    if (GeneratedOutlineSupport.containsKeyWithClassLoader(AccountSettingsFragmentArgs.class, bundle, "account_model")) {
      // The type test is on the AccountModel class itself, so it gives the same answer for every
      // bundle.
      if (Parcelable.class.isAssignableFrom(AccountModel.class) || Serializable.class.isAssignableFrom(AccountModel.class)) {
        AccountModel accountModel = (AccountModel) bundle.get("account_model");
        // A key present with a null value is rejected separately from a missing key, and each case
        // has its own message.
        if (accountModel == null) {
          throw new IllegalArgumentException("Argument \"account_model\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("account_model", accountModel);
      } else {
        throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(AccountModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    } else {
      throw new IllegalArgumentException("Required argument \"account_model\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AccountModel getAccountModel() {
    return (AccountModel) arguments.get("account_model");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AccountSettingsFragmentArgs.class != object.getClass()) {
        return false;
    }
    AccountSettingsFragmentArgs that = (AccountSettingsFragmentArgs) object;
    // Key presence is compared before values, so a parsed instance never equals a bare new one,
    // whose map is empty.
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
    // Seeded at 1, the hash is 31 plus the model's hash code, or 31 when the model is null.
    result = 31 * result + (getAccountModel() != null ? getAccountModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return GeneratedOutlineSupport.newStringBuilder("AccountSettingsFragmentArgs{accountModel=").append(getAccountModel())
        .append("}").toString();
  }
}
