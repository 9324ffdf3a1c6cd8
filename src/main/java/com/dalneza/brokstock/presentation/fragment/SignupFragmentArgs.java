/*
 * Reads the sign-up screen's two flags from its argument bundle, and each is false when its key is
 * absent.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** Typed view of the bundle for SignupFragment: "back_button_hidden" and "is_password_recovery", both false by default. */
public class SignupFragmentArgs implements NavArgs {
  private boolean backButtonHidden;
  private boolean isPasswordRecovery;

  @NonNull
  public static SignupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignupFragmentArgs result = new SignupFragmentArgs();
    bundle.setClassLoader(SignupFragmentArgs.class.getClassLoader());
    // Missing keys fall back to false. For example, a bundle holding only back_button_hidden set
    // to true gives hidden true and password recovery false.
    result.backButtonHidden = bundle.getBoolean("back_button_hidden", false);
    result.isPasswordRecovery = bundle.getBoolean("is_password_recovery", false);
    return result;
  }

  public boolean getBackButtonHidden() {
    return backButtonHidden;
  }

  public boolean getIsPasswordRecovery() {
    return isPasswordRecovery;
  }
}
