/*
 * Declares the single method through which a DeveloperReportFragment receives its injected
 * dependencies.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface DeveloperReportFragment_GeneratedInjector {
  void injectDeveloperReportFragment(DeveloperReportFragment developerReportFragment);
}
