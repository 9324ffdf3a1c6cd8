/*
 * Declares one method that receives a ChartSettingsDialogFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ChartSettingsDialogFragment_GeneratedInjector {
   void injectChartSettingsDialogFragment(ChartSettingsDialogFragment fragment);
}
