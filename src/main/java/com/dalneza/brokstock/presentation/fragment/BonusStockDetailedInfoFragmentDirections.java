/*
 * The one factory forwards the gift stock model and the string unchanged to the action class
 * constructor, with null added as the last constructor argument. Neither argument is checked here,
 * so a null model or string reaches that constructor as it is.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.PromoGiftStockModel;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class BonusStockDetailedInfoFragmentDirections {
  private BonusStockDetailedInfoFragmentDirections() {
  }

  @NonNull
  public static BonusStockDetailedInfoFragmentDirections$ActionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened actionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened(PromoGiftStockModel promoGiftStockModel, String str) {
    return new BonusStockDetailedInfoFragmentDirections$ActionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened(promoGiftStockModel, str, null);
  }
}
