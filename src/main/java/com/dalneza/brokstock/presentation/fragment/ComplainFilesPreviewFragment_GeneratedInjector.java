/*
 * Declares a single method that takes a ComplainFilesPreviewFragment and returns nothing.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface ComplainFilesPreviewFragment_GeneratedInjector {
    void injectComplainFilesPreviewFragment(ComplainFilesPreviewFragment complainFilesPreviewFragment);
}
