/*
 * An interface with one void method that receives a SelectionOfBannersFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface SelectionOfBannersFragment_GeneratedInjector {
  void injectSelectionOfBannersFragment(SelectionOfBannersFragment selectionOfBannersFragment);
}
