/*
 * Declares one method that injects dependencies into a ProfileAccountsFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ProfileAccountsFragment_GeneratedInjector {
  void injectProfileAccountsFragment(ProfileAccountsFragment fragment);
}
