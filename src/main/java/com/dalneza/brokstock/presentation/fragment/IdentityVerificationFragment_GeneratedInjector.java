/*
 * Declares the one method that injects dependencies into an IdentityVerificationFragment.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface IdentityVerificationFragment_GeneratedInjector {
   void injectIdentityVerificationFragment(IdentityVerificationFragment fragment);
}
