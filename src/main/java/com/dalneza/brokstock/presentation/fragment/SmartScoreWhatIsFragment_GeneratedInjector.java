/*
 * Hilt entry point in the fragment component. Its void method injects the @Inject fields and
 * methods of a SmartScoreWhatIsFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SmartScoreWhatIsFragment_GeneratedInjector {
  void injectSmartScoreWhatIsFragment(SmartScoreWhatIsFragment smartScoreWhatIsFragment);
}
