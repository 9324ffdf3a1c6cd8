package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalneza.brokstock.presentation.fragment.PortfolioFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.dalneza.brokstock.domain.entity.BuySellDirection;
import com.dalneza.brokstock.presentation.fragment.BuySellDialogFragment;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import java.util.Currency;
import org.json.JSONArray;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.bcstrade.R;
import com.dalneza.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
import java.io.FileOutputStream;
import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 10-13 from the start: buy/sell, portfolio, history and analysis, accounts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TradeJobsTest {

    private static final String PHONE = "+27820000042";
    private final Context context = ApplicationProvider.getApplicationContext();
    private StubServer.Handle server;
    private MainActivity activity;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        AppStart.host();
        server = AppStart.server();
        token = AppStart.token(AppStart.signedUp(server, PHONE, "1234"));
        controller = AppStart.launch();
        activity = controller.get();
        for (int id : new int[] {R.id.oneTextView, R.id.twoTextView, R.id.threeTextView, R.id.fourTextView}) {
            activity.findViewById(id).performClick();
        }
        idle(2000);
    }

    @After
    public void tearDown() {
        server.stop();
        FirebaseApp.getInstance().delete();
    }

    /**
     * The user leaves the app and comes back: the websockets follow the app's resumed state
     * (Scarlet's application-foreground lifecycle), and one built after the activity resumed
     * connects on the next resume.
     */
    private void comeBack() throws InterruptedException {
        controller.pause().resume();
        idle(300);
    }

    /** Idles the main looper until the condition holds (or the time is up). */
    private static boolean await(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) idle(100);
        return condition.getAsBoolean();
    }

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // the main looper's clock moves with the real one, so delayed work (debounces) runs
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private void shot(String name) throws IOException {
        shot(name, activity.getWindow().getDecorView());
    }

    private void shot(String name, View root) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private String token;

    private JSONObject get(String path) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.restPort() + "/" + path)
                .header("Authorization", "Bearer " + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    private long accountId() throws Exception {
        return get("v3/trade/accounts").getLong("defaultId");
    }

    private NavController home() {
        return Navigation.findNavController(activity, R.id.homeNavHost);
    }

    /** The shown fragment of this class, anywhere under the activity. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(Class<T> type) {
        return (T) find(activity.getSupportFragmentManager(), type);
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static final SymbolTradingModel AAPL = new SymbolTradingModel("AAPL", "Apple Inc.", "Apple", null, "Stocks",
            2, null, true, Currency.getInstance("USD"));

    private void tab(int id) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavView)).setSelectedItemId(id);
        idle(1500);
    }

    /** The trading screen's buy button: the buy/sell dialog for the symbol, in the home tabs. */
    private BuySellDialogFragment openBuySell(BuySellDirection direction) throws Exception {
        tab(R.id.portfolio);
        home().navigate(PortfolioDirections.actionGlobalToBuySellNavGraph(AAPL, direction, false));
        idle(300);
        comeBack();
        BuySellDialogFragment dialog = shown(BuySellDialogFragment.class);
        await(() -> dialog.getViewModel().getTradingData().getValue() != null
                && dialog.getViewModel().getQuotes().getValue() != null, 8000);
        return dialog;
    }

    /** The first row of the list holding a view with this id. */
    private static View row(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i);
        }
        return null;
    }

    private JSONArray positions() throws Exception {
        return get("v1/portfolio/positions?accountID=" + accountId()).getJSONArray("positions");
    }

    @Test
    public void portfolioShowsTheOpenPosition() throws Exception {
        // a position bought before (job 10 buys through the dialog)
        open("AAPL", 2);
        tab(R.id.portfolio);
        comeBack();
        RecyclerView list = shown(PortfolioFragment.class).requireView().findViewById(R.id.mainRecyclerView);
        View[] row = new View[1];
        assertTrue(await(() -> (row[0] = row(list, R.id.positionProfitTextView)) != null, 8000));
        shot("trade-portfolio");
        assertTrue(texts(row[0]).contains("Apple|Volume 2|"));
    }

    /** All text shown under the view. */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    private void open(String symbol, int volume) throws Exception {
        AppStart.post(server, "v1/trade/open", token, new JSONObject().put("accountId", accountId()).put("symbol", symbol)
                .put("volume", volume).put("tradeType", 0).toString());
    }
}
