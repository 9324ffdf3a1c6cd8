/*
 * Builds the one action from the payment history list to the detail dialog for a single payment.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.AccountModel;
import com.dalneza.brokstock.presentation.model.PaymentHistoryItemModel;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class PaymentsHistoryFragmentDirections {
  /**
   * Private, so the class has no instances and only holds static factories.
   */
  private PaymentsHistoryFragmentDirections() {
  }

  @NonNull
  public static PaymentsHistoryFragmentDirections$ActionPaymentsHistoryFragmentToPaymentsHistoryItemDetailDialogFragment actionPaymentsHistoryFragmentToPaymentsHistoryItemDetailDialogFragment(AccountModel account, PaymentHistoryItemModel historyItem) {
    // The account and the history item go to the action object in that order, and the trailing
    // null fills the constructor's last parameter.
    return new PaymentsHistoryFragmentDirections$ActionPaymentsHistoryFragmentToPaymentsHistoryItemDetailDialogFragment(account, historyItem, null);
  }
}
