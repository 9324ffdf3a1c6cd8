/*
 * Builds the four actions out of a symbol's chart tab: chart settings, details of an opened
 * position, a price-follow dialog with an optional name and price, and a fullscreen chart. Two of
 * them use dedicated action classes, one builds its bundle inline in an anonymous NavDirections,
 * and one carries no arguments.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class TabSymbolChartFragmentDirections {
  private TabSymbolChartFragmentDirections() {
  }

  @NonNull
  public static TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToChartSettingsDialogFragment actionTabSymbolChartFragmentToChartSettingsDialogFragment() {
    return new TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToChartSettingsDialogFragment();
  }

  @NonNull
  public static TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToOpenedPositionDetailedFragmentDialog actionTabSymbolChartFragmentToOpenedPositionDetailedFragmentDialog(@Nullable OpenedPositionModel openPosition) {
    // The position may be null. The second argument is null and the third is true, and the cast
    // gives the final null a type so that the intended constructor is chosen.
    return new TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToOpenedPositionDetailedFragmentDialog(openPosition, null, true, (TabSymbolChartFragmentDirectionsMarker) null);
  }

  /** The price-follow action with the symbol's name and the price, both optional. */
  @NonNull
  public static NavDirections actionTabSymbolChartFragmentToPriceFollowDialogFragment(@Nullable String symbolName, @Nullable Double price) {
    // The bundle is made once here, and every getArguments call returns this same instance.
    Bundle arguments = new Bundle();
    arguments.putString("symbol_name", symbolName);
    // putDouble takes a primitive, so a null price would fail on unboxing and is skipped instead,
    // which leaves no "price" key. A price of 12.5 is stored as 12.5.
    if (price != null) {
      arguments.putDouble("price", price);
    }
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_tabSymbolChartFragment_to_priceFollowDialogFragment;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }

  @NonNull
  public static NavDirections actionTabSymbolChartFragmentToFullscreenChartFragment() {
    return new ActionOnlyNavDirections(R.id.action_tabSymbolChartFragment_to_fullscreenChartFragment);
  }
}
