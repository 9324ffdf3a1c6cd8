/*
 * Builds the quote latency dialog action in two forms: with no latency, or with a latency array
 * added to its arguments afterwards.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.SymbolTradeModel;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class NavGraphBuySellDirections {
  private NavGraphBuySellDirections() {
  }

  @NonNull
  public static NavGraphBuySellDirections$ActionGlobalToQuoteLatencyDialogFragment actionGlobalToQuoteLatencyDialogFragment() {
    return new NavGraphBuySellDirections$ActionGlobalToQuoteLatencyDialogFragment(null);
  }

  /**
   * Starts from the same action as the overload above, then puts latency into its arguments map
   * under the key "latency"; the array goes in as given, with no length or null check.
   */
  public static NavGraphBuySellDirections$ActionGlobalToQuoteLatencyDialogFragment actionGlobalToQuoteLatencyDialogFragment(int[] latency) {
    NavGraphBuySellDirections$ActionGlobalToQuoteLatencyDialogFragment action = new NavGraphBuySellDirections$ActionGlobalToQuoteLatencyDialogFragment(null);
    action.arguments.put("latency", latency);
    return action;
  }
}
