/*
 * Hilt entry point installed in the fragment component; its single method lets that component
 * inject dependencies into a CheckPasswordAttemptsExceedDialogFragment, the class named as the
 * originating element.
 */
package com.dalneza.brokstock.presentation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CheckPasswordAttemptsExceedDialogFragment.class
)
public interface CheckPasswordAttemptsExceedDialogFragment_GeneratedInjector {
  void injectCheckPasswordAttemptsExceedDialogFragment(
      CheckPasswordAttemptsExceedDialogFragment checkPasswordAttemptsExceedDialogFragment);
}
