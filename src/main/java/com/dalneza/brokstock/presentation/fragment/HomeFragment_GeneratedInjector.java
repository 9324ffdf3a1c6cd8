/*
 * Declares the one method that injects dependencies into a HomeFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface HomeFragment_GeneratedInjector {
   void injectHomeFragment(HomeFragment fragment);
}
