/*
 * Hilt entry point in the fragment component. Calling its method injects the @Inject members of
 * the given SlTpSetDialogFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SlTpSetDialogFragment_GeneratedInjector {
  void injectSlTpSetDialogFragment(SlTpSetDialogFragment slTpSetDialogFragment);
}
