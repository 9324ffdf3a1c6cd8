/*
 * Declares one method that injects dependencies into a ProfileFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment fragment);
}
