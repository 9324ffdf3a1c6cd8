/*
 * Declares one method that accepts a UserDeletedFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface UserDeletedFragment_GeneratedInjector {
  void injectUserDeletedFragment(UserDeletedFragment userDeletedFragment);
}
