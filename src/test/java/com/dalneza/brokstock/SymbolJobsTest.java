package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import com.dalneza.brokstock.presentation.adapter.TradingSymbolSelectAdapter;
import com.dalneza.brokstock.presentation.fragment.TradingFragment;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import android.widget.TextView;
import com.google.android.material.chip.ChipGroup;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.data.FirebaseIdProvider;
import com.dalneza.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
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
import org.robolectric.shadows.ShadowLooper;

/** Jobs 6-9: trading screen, symbol tabs, chart tools, price alert, from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SymbolJobsTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private StubServer.Handle server;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        AppStart.host();
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
        FirebaseApp.getInstance().delete();
    }

    private JsonObject post(String path, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.restPort() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** A signed-up user (sign-up and PIN as the app posts them) logs in with the PIN and reaches home. */
    private void home() throws IOException {
        String phone = "+27820000042";
        String device = new FirebaseIdProvider().getId();
        post("v1/auth/send-sms", "{\"phoneNumber\":\"" + phone + "\",\"deviceId\":\"" + device + "\"}", null);
        String token = post("v2/auth/check-sms-code", "{\"phoneNumber\":\"" + phone + "\",\"smsCode\":\""
                + server.lastSmsCode() + "\",\"deviceId\":\"" + device + "\"}", null).get("token").getAsString();
        post("v1/profile/set-pin", "{\"pin\":\"1357\",\"deviceId\":\"" + device + "\"}", token);
        context.getSharedPreferences("client", Context.MODE_PRIVATE).edit().putString("phone_number", phone).commit();
        activity = AppStart.launch().get();
        for (int key : new int[] {R.id.oneTextView, R.id.threeTextView, R.id.fiveTextView, R.id.sevenTextView}) {
            activity.findViewById(key).performClick();
        }
        waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.homeFragment);
    }

    /** Job 6: the trading screen shows the first tradable favourite the server lists; picking another shows it. */
    @Test
    public void tradingScreenPicksAFavouriteSymbol() throws IOException {
        home();
        Navigation.findNavController(activity, R.id.homeNavHost).navigate(R.id.tradingFragment);
        waitFor(() -> activity.findViewById(R.id.chartSurface) != null);
        TextView name = activity.findViewById(R.id.symbolNameTextView);
        TradingFragment trading = FragmentManager.findFragment(activity.findViewById(R.id.chartSurface));
        TradingSymbolSelectAdapter picker = trading.getTradingSymbolSelectAdapter();
        waitFor(() -> picker.getCurrentList().size() > 1 && name.getText().length() > 0);
        assertEquals(picker.getCurrentList().get(0).getDisplayTitle(), name.getText().toString());
        SymbolTradingModel other = picker.getCurrentList().get(1);
        picker.getOnItemClick().invoke(other);
        waitFor(() -> other.getDisplayTitle().contentEquals(name.getText()));
        assertEquals(other.getName(), picker.getSelectedItem());
    }

    /** Job 7: the symbol's info opens its details with one tab chip per tab the server lists. */
    @Test
    public void symbolDetailsShowTheServersTabs() throws IOException {
        home();
        Navigation.findNavController(activity, R.id.homeNavHost).navigate(R.id.tradingFragment);
        waitFor(() -> activity.findViewById(R.id.chartSurface) != null);
        TextView name = activity.findViewById(R.id.symbolNameTextView);
        waitFor(() -> name.getText().length() > 0);
        activity.findViewById(R.id.symbolInfoButton).performClick();
        waitFor(() -> activity.findViewById(R.id.tabButtonsChipGroup) != null);
        ChipGroup chips = activity.findViewById(R.id.tabButtonsChipGroup);
        waitFor(() -> chips.getChildCount() > 0);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < chips.getChildCount(); i++) tabs.append(((TextView) chips.getChildAt(i)).getText()).append(';');
        // the stand-in lists these tabs for AAPL, in this order
        assertEquals("Chart;Description;Smart Score;Indicators;Specification;News;Events;", tabs.toString());
    }
}
