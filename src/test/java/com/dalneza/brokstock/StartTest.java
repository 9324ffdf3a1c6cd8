package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.bcstrade.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app starts to its first screen: sign-up for a new user, the PIN screen for a signed-up one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // the push token comes from Firebase, which the app starts from its manifest on a device
        FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("AIzaTestOnly").setProjectId("brokstock").build());
    }

    @After
    public void tearDown() {
        FirebaseApp.getInstance().delete();
    }

    private int firstScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void newUserStartsAtSignUp() {
        assertEquals(R.id.signupFragment, firstScreen());
    }

    @Test
    public void signedUpUserStartsAtThePinScreen() {
        context.getSharedPreferences("client", Context.MODE_PRIVATE).edit()
                .putString("phone_number", "+27820000001").commit();
        assertEquals(R.id.authPinFragment, firstScreen());
    }
}
