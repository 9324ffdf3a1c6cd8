/*
 * Declares one injection method for a MarginTradingWarningDialog instance's dependencies.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface MarginTradingWarningDialog_GeneratedInjector {
    void injectMarginTradingWarningDialog(MarginTradingWarningDialog marginTradingWarningDialog);
}
