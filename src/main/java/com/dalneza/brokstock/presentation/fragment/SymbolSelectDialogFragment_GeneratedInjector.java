/*
 * Hilt entry point in the fragment component. Its method injects the @Inject members of a
 * SymbolSelectDialogFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SymbolSelectDialogFragment_GeneratedInjector {
  void injectSymbolSelectDialogFragment(SymbolSelectDialogFragment symbolSelectDialogFragment);
}
