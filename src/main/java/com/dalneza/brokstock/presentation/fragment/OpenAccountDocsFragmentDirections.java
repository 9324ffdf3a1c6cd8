package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class OpenAccountDocsFragmentDirections {
  private OpenAccountDocsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOpenAccountDocsFragmentToTermsAndConditionsListFragment() {
    return new ActionOnlyNavDirections(R.id.action_openAccountDocsFragment_to_termsAndConditionsListFragment);
  }
}
