/*
 * Parses and holds two required navigation arguments: a select_for_payments flag and a non-null
 * AccountShowFunds funds source. fromBundle throws IllegalArgumentException when either key is
 * missing or the funds source is null, so an instance it returns has both keys set. Getters read
 * from the shared map. Equality, hash and string form are built from the getters.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.brokstock.presentation.model.AccountShowFunds;

import java.io.Serializable;
import java.util.HashMap;

public class AccountSelectSimpleDialogFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AccountSelectSimpleDialogFragmentArgs fromBundle(Bundle bundle) {
    AccountSelectSimpleDialogFragmentArgs __result = new AccountSelectSimpleDialogFragmentArgs();
    // The flag's presence is checked through GeneratedOutlineSupport, while funds_source below is
    // checked with bundle.containsKey directly.
    if (GeneratedOutlineSupport.containsKeyWithClassLoader(AccountSelectSimpleDialogFragmentArgs.class, bundle, "select_for_payments")) {
      boolean selectForPayments = bundle.getBoolean("select_for_payments");
      __result.arguments.put("select_for_payments", selectForPayments);
    } else {
      throw new IllegalArgumentException("Required argument \"select_for_payments\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("funds_source")) {
      // This is a class-level check on AccountShowFunds. If the class is neither Parcelable nor
      // Serializable, fromBundle throws UnsupportedOperationException before using the value.
      if (Parcelable.class.isAssignableFrom(AccountShowFunds.class) || Serializable.class.isAssignableFrom(AccountShowFunds.class)) {
        AccountShowFunds fundsSource = (AccountShowFunds) bundle.get("funds_source");
        // A present key with a null value is rejected, so an instance fresh from fromBundle never
        // holds a null funds source.
        if (fundsSource == null) {
          throw new IllegalArgumentException("Argument \"funds_source\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("funds_source", fundsSource);
      } else {
        throw new UnsupportedOperationException(GeneratedOutlineSupport.appendClassNameAndSuffix(AccountShowFunds.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    } else {
      throw new IllegalArgumentException("Required argument \"funds_source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getSelectForPayments() {
    // Requires the key to be present, because unboxing a missing entry throws
    // NullPointerException.
    return (boolean) arguments.get("select_for_payments");
  }

  @SuppressWarnings("unchecked")
  public AccountShowFunds getFundsSource() {
    return (AccountShowFunds) arguments.get("funds_source");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AccountSelectSimpleDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    AccountSelectSimpleDialogFragmentArgs that = (AccountSelectSimpleDialogFragmentArgs) object;
    // Each argument is compared by key presence first, then by value. The flag is compared with ==
    // and the funds source with null-aware equals.
    if (arguments.containsKey("select_for_payments") != that.arguments.containsKey("select_for_payments")) {
      return false;
    }
    if (getSelectForPayments() != that.getSelectForPayments()) {
      return false;
    }
    if (arguments.containsKey("funds_source") != that.arguments.containsKey("funds_source")) {
      return false;
    }
    if (getFundsSource() != null ? !getFundsSource().equals(that.getFundsSource()) : that.getFundsSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The flag contributes 1 or 0. For example, true with a null funds source gives 31*1+1 = 32,
    // then 31*32+0 = 992.
    result = 31 * result + (getSelectForPayments() ? 1 : 0);
    result = 31 * result + (getFundsSource() != null ? getFundsSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return GeneratedOutlineSupport.newStringBuilder("AccountSelectSimpleDialogFragmentArgs{selectForPayments=")
        .append(getSelectForPayments()).append(", fundsSource=").append(getFundsSource()).append("}").toString();
  }
}
