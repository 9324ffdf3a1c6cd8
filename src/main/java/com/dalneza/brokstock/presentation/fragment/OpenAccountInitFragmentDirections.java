package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class OpenAccountInitFragmentDirections {
  private OpenAccountInitFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInitToOpenAccountDocsFragment() {
    return new ActionOnlyNavDirections(R.id.action_init_to_openAccountDocsFragment);
  }
}
