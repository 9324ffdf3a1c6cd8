/*
 * Checks which screen the app opens on by launching MainActivity through AppStart and reading its
 * nav controller's current destination; a phone number stored in the "client" preferences is what
 * switches the expected start from sign-up to the PIN screen.
 */
package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.bcstrade.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts to its first screen: sign-up for a new user, the PIN screen for a signed-up one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Rule
    public final AppStart.Host app = new AppStart.Host();

    private int firstScreen() {
        MainActivity activity = AppStart.launch().get();
        return activity.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void newUserStartsAtSignUp() {
        assertEquals(R.id.signupFragment, firstScreen());
    }

    @Test
    public void signedUpUserStartsAtThePinScreen() {
        // Written before firstScreen() launches the activity, with commit() so the value is stored
        // synchronously by then.
        context.getSharedPreferences("client", Context.MODE_PRIVATE).edit()
                .putString("phone_number", "+27820000001").commit();
        assertEquals(R.id.authPinFragment, firstScreen());
    }
}
