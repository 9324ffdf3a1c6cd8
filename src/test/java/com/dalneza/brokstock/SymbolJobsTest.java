package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentManager;
import com.dalneza.brokstock.presentation.adapter.TradingSymbolSelectAdapter;
import com.dalneza.brokstock.presentation.fragment.TradingFragment;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import android.widget.TextView;
import com.google.android.material.chip.ChipGroup;
import androidx.navigation.Navigation;
import com.dalneza.bcstrade.R;
import com.dalneza.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
import java.io.IOException;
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
        AppStart.signedUp(server, "+27820000042", "1357");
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
