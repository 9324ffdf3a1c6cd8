/*
 * Declares one method that injects dependencies into a QuoteLatencyTooltipDialogFragment instance.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface QuoteLatencyTooltipDialogFragment_GeneratedInjector {
  void injectQuoteLatencyTooltipDialogFragment(
      QuoteLatencyTooltipDialogFragment quoteLatencyTooltipDialogFragment);
}
