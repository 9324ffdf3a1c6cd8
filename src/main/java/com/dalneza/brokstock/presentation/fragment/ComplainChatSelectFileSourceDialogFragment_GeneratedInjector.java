/*
 * Declares a single method that takes a ComplainChatSelectFileSourceDialogFragment instance and
 * returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ComplainChatSelectFileSourceDialogFragment_GeneratedInjector {
    void injectComplainChatSelectFileSourceDialogFragment(ComplainChatSelectFileSourceDialogFragment complainChatSelectFileSourceDialogFragment);
}
