package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import com.dalneza.brokstock.domain.entity.PaymentSignatureEntity;

/** Navigation actions out of the replenishment screen, one factory method per action the screens use. */
public class ReplenishmentFragmentDirections {
  private ReplenishmentFragmentDirections() {
  }

  @NonNull
  public static ReplenishmentFragmentDirections$ActionReplenishmentFragmentToReplenishmentExternalFragment actionReplenishmentFragmentToReplenishmentExternalFragment(
      @NonNull PaymentSignatureEntity paymentSignature) {
    return new ReplenishmentFragmentDirections$ActionReplenishmentFragmentToReplenishmentExternalFragment(paymentSignature, null);
  }
}
