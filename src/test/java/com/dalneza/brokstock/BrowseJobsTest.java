package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.data.FirebaseIdProvider;
import com.dalneza.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 5, 19, 20, 21, 23: browse, news, referral, promos, tutorials, from the start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class BrowseJobsTest {

    private static final String PHONE = "+27820000042";
    private final Context context = ApplicationProvider.getApplicationContext();
    private StubServer.Handle server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppStart.host();
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
        FirebaseApp.getInstance().delete();
    }

    private String post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.restPort() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The state sign-up leaves: the customer with a PIN for this device on the server, the phone in the app's prefs; then the PIN screen logs in to home. */
    private void signedUpAtHome() throws Exception {
        String device = new FirebaseIdProvider().getId();
        post("v1/auth/send-sms", "{\"phoneNumber\":\"" + PHONE + "\",\"deviceId\":\"" + device + "\"}", null);
        String answer = post("v2/auth/check-sms-code", "{\"phoneNumber\":\"" + PHONE + "\",\"smsCode\":\"" + server.lastSmsCode()
                + "\",\"deviceId\":\"" + device + "\"}", null);
        String token = answer.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        post("v1/profile/set-pin", "{\"pin\":\"1234\",\"deviceId\":\"" + device + "\"}", token);
        context.getSharedPreferences("client", Context.MODE_PRIVATE).edit().putString("phone_number", PHONE).commit();
        activity = AppStart.launch().get();
        for (int id : new int[] {R.id.oneTextView, R.id.twoTextView, R.id.threeTextView, R.id.fourTextView}) {
            click(id);
        }
        waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.homeFragment);
    }

    private void click(int id) {
        View v = activity.findViewById(id);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void collections() throws Exception {
        signedUpAtHome();
        Shots.write(activity, "home");
    }
}
