/*
 * Receives the bank account list fragment so its dependencies can be injected.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface BankAccountListFragment_GeneratedInjector {
  void injectBankAccountListFragment(BankAccountListFragment bankAccountListFragment);
}
