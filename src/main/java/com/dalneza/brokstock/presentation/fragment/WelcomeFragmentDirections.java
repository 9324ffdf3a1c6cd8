package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class WelcomeFragmentDirections {
  private WelcomeFragmentDirections() {
  }

  @NonNull
  public static WelcomeFragmentDirections$ActionWelcomeFragmentToSignupFragment actionWelcomeFragmentToSignupFragment() {
    return new WelcomeFragmentDirections$ActionWelcomeFragmentToSignupFragment();
  }
}
