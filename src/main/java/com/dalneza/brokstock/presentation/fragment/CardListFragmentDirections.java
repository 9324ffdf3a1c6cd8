package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class CardListFragmentDirections {
  private CardListFragmentDirections() {
  }

  @NonNull
  public static CardListFragmentDirections$ActionCardListFragmentToCardDeleteDialog actionCardListFragmentToCardDeleteDialog(long cardId) {
    return new CardListFragmentDirections$ActionCardListFragmentToCardDeleteDialog(cardId, null);
  }
}
