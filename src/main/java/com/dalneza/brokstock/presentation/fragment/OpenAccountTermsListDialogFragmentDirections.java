package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class OpenAccountTermsListDialogFragmentDirections {
  private OpenAccountTermsListDialogFragmentDirections() {
  }

  @NonNull
  public static OpenAccountTermsListDialogFragmentDirections$ActionTermsAndConditionsListDialogFragmentToTermsAndConditionsDetailFragment actionTermsAndConditionsListDialogFragmentToTermsAndConditionsDetailFragment(
      int termsIndex, OpenAccountTermsListDialogFragmentDirections$1 marker) {
    return new OpenAccountTermsListDialogFragmentDirections$ActionTermsAndConditionsListDialogFragmentToTermsAndConditionsDetailFragment(termsIndex, marker);
  }
}
