/*
 * Declares one method that accepts a ToolTipDialogFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ToolTipDialogFragment_GeneratedInjector {
  void injectToolTipDialogFragment(ToolTipDialogFragment toolTipDialogFragment);
}
