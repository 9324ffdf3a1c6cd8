/*
 * Hilt entry point installed in the fragment component. Its single method performs member
 * injection on a SmartScoreFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SmartScoreFragment_GeneratedInjector {
  void injectSmartScoreFragment(SmartScoreFragment smartScoreFragment);
}
