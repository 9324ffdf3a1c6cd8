/*
 * Two factories for actions reached from this graph: one builds the chat action directly, the
 * other hands off to PaymentsFragmentDirections and returns its result only as NavDirections, so
 * callers can't reach that action's own type.
 */
package com.dalneza.bcstrade;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.dalneza.brokstock.NavGraphMainDirections$ActionGlobalToLiveTexChatFragment;
import com.dalneza.brokstock.presentation.fragment.PaymentsFragmentDirections;
import com.dalneza.brokstock.presentation.model.AccountShowFunds;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class NavGraphDirections {
  private NavGraphDirections() {
  }

  @NonNull
  public static NavGraphMainDirections$ActionGlobalToLiveTexChatFragment actionGlobalToLiveTexChatFragment(@Nullable Date supportStartDate) {
    // supportStartDate may be null and is passed on as is.
    return new NavGraphMainDirections$ActionGlobalToLiveTexChatFragment(supportStartDate, null);
  }

  @NonNull
  public static NavDirections actionGlobalAccountSelect(@Nullable AccountShowFunds fundsSource) {
    return PaymentsFragmentDirections.actionGlobalAccountSelect(fundsSource);
  }
}
