/*
 * Single-method interface that hands a UserSuspendedDialogFragment instance to an implementer.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface UserSuspendedDialogFragment_GeneratedInjector {
  void injectUserSuspendedDialogFragment(UserSuspendedDialogFragment userSuspendedDialogFragment);
}
