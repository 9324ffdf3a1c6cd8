package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.AccountShowFunds;

/** Navigation actions of the payments graph, one factory method per action the screens use. */
public class PaymentsFragmentDirections {
  private PaymentsFragmentDirections() {
  }

  /** To the account selection dialog, showing the accounts' [fundsSource]. */
  @NonNull
  public static NavDirections actionGlobalAccountSelect(@Nullable AccountShowFunds fundsSource) {
    Bundle arguments = new Bundle();
    // the payments graph's dialog picks the account for the payment at hand
    arguments.putBoolean("select_for_payments", true);
    arguments.putSerializable("funds_source", fundsSource);
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_global_accountSelect;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }
}
