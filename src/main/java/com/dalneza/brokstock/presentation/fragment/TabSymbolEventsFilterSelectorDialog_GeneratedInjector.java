/*
 * Declares one method taking a TabSymbolEventsFilterSelectorDialog, the entry point for injecting
 * that dialog.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface TabSymbolEventsFilterSelectorDialog_GeneratedInjector {
  void injectTabSymbolEventsFilterSelectorDialog(
      TabSymbolEventsFilterSelectorDialog tabSymbolEventsFilterSelectorDialog);
}
