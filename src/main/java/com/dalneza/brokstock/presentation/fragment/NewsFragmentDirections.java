/*
 * Two factories build this screen's own action classes, one from a news model and one from a
 * symbols model. Each forwards its argument with null added as the last constructor argument.
 * Neither parameter is marked @NonNull, and nothing here checks for null before the hand-off.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.NewsModel;
import com.dalneza.brokstock.presentation.model.SymbolsTradingModel;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class NewsFragmentDirections {
  private NewsFragmentDirections() {
  }

  @NonNull
  public static NewsFragmentDirections$ActionNewsFragmentToNewsDetailFragment actionNewsFragmentToNewsDetailFragment(NewsModel news) {
    return new NewsFragmentDirections$ActionNewsFragmentToNewsDetailFragment(news, null);
  }

  @NonNull
  public static NewsFragmentDirections$ActionNewsFragmentToSymbolSelectDialogFragment actionNewsFragmentToSymbolSelectDialogFragment(SymbolsTradingModel symbols) {
    return new NewsFragmentDirections$ActionNewsFragmentToSymbolSelectDialogFragment(symbols, null);
  }
}
