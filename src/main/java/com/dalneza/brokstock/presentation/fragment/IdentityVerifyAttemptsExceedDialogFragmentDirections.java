package com.dalneza.brokstock.presentation.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Date;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class IdentityVerifyAttemptsExceedDialogFragmentDirections {
  private IdentityVerifyAttemptsExceedDialogFragmentDirections() {
  }

  @NonNull
  public static IdentityVerifyAttemptsExceedDialogFragmentDirections$ActionIdentityVerifyAttemptsExceedDialogToLiveTexChatFragment actionIdentityVerifyAttemptsExceedDialogToLiveTexChatFragment(@Nullable Date supportStartDate) {
    return new IdentityVerifyAttemptsExceedDialogFragmentDirections$ActionIdentityVerifyAttemptsExceedDialogToLiveTexChatFragment(supportStartDate, null);
  }
}
