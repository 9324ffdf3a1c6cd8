/*
 * Builds the navigation from sign-up to the SMS code screen and reads it back through the SMS code
 * screen's generated argument class. It checks that the action id and both arguments come through
 * the bundle unchanged.
 */
package com.dalneza.brokstock.presentation.fragment;

import static org.junit.Assert.assertEquals;

import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone number and request time chosen at sign-up reach the SMS code screen. */
@RunWith(RobolectricTestRunner.class)
public class SignupDirectionsTest {

  @Test
  public void signupHandsPhoneAndTimestampToSmsCodeScreen() {
    NavDirections directions =
        SignupFragmentDirections.actionSignupFragmentToCheckSmsCodeFragment("+27821234567", 1700000000L);

    // Parsing with fromBundle, rather than reading the bundle by key, also checks that the
    // argument names match those the SMS code screen expects.
    CheckSmsCodeFragmentArgs args = CheckSmsCodeFragmentArgs.fromBundle(directions.getArguments());

    assertEquals(R.id.action_signupFragment_to_checkSmsCodeFragment, directions.getActionId());
    assertEquals("+27821234567", args.getPhoneNumber());
    assertEquals(1700000000L, args.getRequestTimestamp());
  }
}
