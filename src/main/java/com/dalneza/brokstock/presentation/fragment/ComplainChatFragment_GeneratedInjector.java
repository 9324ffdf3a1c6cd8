/*
 * Declares a single method that takes a ComplainChatFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ComplainChatFragment_GeneratedInjector {
    void injectComplainChatFragment(ComplainChatFragment complainChatFragment);
}
