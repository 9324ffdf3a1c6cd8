/*
 * Declares a single method through which a TabSymbolEventDescriptionDialog instance is injected.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface TabSymbolEventDescriptionDialog_GeneratedInjector {
  void injectTabSymbolEventDescriptionDialog(TabSymbolEventDescriptionDialog tabSymbolEventDescriptionDialog);
}
