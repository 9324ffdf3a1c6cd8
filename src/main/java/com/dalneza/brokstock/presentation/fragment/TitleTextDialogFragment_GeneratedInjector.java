/*
 * Declares one method that accepts a TitleTextDialogFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface TitleTextDialogFragment_GeneratedInjector {
  void injectTitleTextDialogFragment(TitleTextDialogFragment titleTextDialogFragment);
}
