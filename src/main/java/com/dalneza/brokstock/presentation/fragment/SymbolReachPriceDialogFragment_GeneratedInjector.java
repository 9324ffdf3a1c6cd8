/*
 * Hilt entry point in the fragment component. Its one method injects the @Inject members of a
 * SymbolReachPriceDialogFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SymbolReachPriceDialogFragment_GeneratedInjector {
  void injectSymbolReachPriceDialogFragment(SymbolReachPriceDialogFragment symbolReachPriceDialogFragment);
}
