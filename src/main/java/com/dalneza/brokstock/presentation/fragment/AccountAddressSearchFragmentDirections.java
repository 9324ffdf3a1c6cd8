package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dalneza.brokstock.presentation.model.AddressModel;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class AccountAddressSearchFragmentDirections {
  private AccountAddressSearchFragmentDirections() {
  }

  /** To the address edit screen with [address] (null: manual entry). */
  @NonNull
  @SuppressWarnings("unchecked")
  public static AccountAddressSearchFragmentDirections$ActionAccountAddressSearchFragmentToAccountAddressEditFragment actionAccountAddressSearchFragmentToAccountAddressEditFragment(
      @Nullable AddressModel address) {
    AccountAddressSearchFragmentDirections$ActionAccountAddressSearchFragmentToAccountAddressEditFragment action =
        new AccountAddressSearchFragmentDirections$ActionAccountAddressSearchFragmentToAccountAddressEditFragment();
    action.arguments.put("address", address);
    return action;
  }
}
