/*
 * Exposes a static factory for the news tab's one outgoing action.
 */
package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import com.dalneza.brokstock.presentation.model.NewsModel;

/** Navigation actions out of the symbol's news tab. */
public class TabSymbolNewsFragmentDirections {
  private TabSymbolNewsFragmentDirections() {
  }

  @NonNull
  public static TabSymbolNewsFragmentDirections$ActionTabSymbolNewsFragmentToNewsDetailFragment actionTabSymbolNewsFragmentToNewsDetailFragment(NewsModel news) {
    // Each call builds a new action; a null news throws IllegalArgumentException from its
    // constructor.
    return new TabSymbolNewsFragmentDirections$ActionTabSymbolNewsFragmentToNewsDetailFragment(news);
  }
}
