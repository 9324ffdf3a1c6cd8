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
public class UserDeletedFragmentDirections {
  private UserDeletedFragmentDirections() {
  }

  @NonNull
  public static UserDeletedFragmentDirections$ActionUserDeletedFragmentToLiveTexChatFragment actionUserDeletedFragmentToLiveTexChatFragment() {
    return new UserDeletedFragmentDirections$ActionUserDeletedFragmentToLiveTexChatFragment(null, null);
  }
}
