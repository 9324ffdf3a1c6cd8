package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class UserSuspendedDialogFragmentDirections {
  private UserSuspendedDialogFragmentDirections() {
  }

  @NonNull
  public static UserSuspendedDialogFragmentDirections$ActionUserSuspendedDialogToLiveTexChatFragment actionUserSuspendedDialogToLiveTexChatFragment() {
    return new UserSuspendedDialogFragmentDirections$ActionUserSuspendedDialogToLiveTexChatFragment(null, null);
  }
}
