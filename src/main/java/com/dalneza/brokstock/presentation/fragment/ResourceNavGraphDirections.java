/*
 * Builds three global actions that carry no arguments, for any screen of the graph to fire.
 */
package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class ResourceNavGraphDirections {
  /**
   * Private, so the class is never instantiated.
   */
  private ResourceNavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalAccountAddressFragment() {
    // ActionOnlyNavDirections carries only the action id and an empty argument bundle, so none of
    // these targets receives arguments from here.
    return new ActionOnlyNavDirections(R.id.action_global_accountAddressFragment);
  }

  @NonNull
  public static NavDirections actionGlobalToOpenAccountApplicantFormFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_to_openAccountApplicantFormFragment);
  }

  @NonNull
  public static NavDirections actionGlobalToOpenAccountStatusFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_to_openAccountStatusFragment);
  }
}
