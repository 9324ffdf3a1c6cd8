/*
 * Single-method interface that hands a YesNoDialogFragment instance to an implementer.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface YesNoDialogFragment_GeneratedInjector {
  void injectYesNoDialogFragment(YesNoDialogFragment yesNoDialogFragment);
}
