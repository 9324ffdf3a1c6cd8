/*
 * Declares one method that receives a CardListFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface CardListFragment_GeneratedInjector {
   void injectCardListFragment(CardListFragment fragment);
}
