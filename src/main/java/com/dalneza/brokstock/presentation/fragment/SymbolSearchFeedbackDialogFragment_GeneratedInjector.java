/*
 * Hilt entry point installed in the fragment component. Calling its void method injects the
 * dependencies of a SymbolSearchFeedbackDialogFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SymbolSearchFeedbackDialogFragment_GeneratedInjector {
  void injectSymbolSearchFeedbackDialogFragment(SymbolSearchFeedbackDialogFragment symbolSearchFeedbackDialogFragment);
}
