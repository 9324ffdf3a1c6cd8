/*
 * Declares one method that accepts a TitleTextLoadingDescriptionDialog instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface TitleTextLoadingDescriptionDialog_GeneratedInjector {
  void injectTitleTextLoadingDescriptionDialog(
      TitleTextLoadingDescriptionDialog titleTextLoadingDescriptionDialog);
}
