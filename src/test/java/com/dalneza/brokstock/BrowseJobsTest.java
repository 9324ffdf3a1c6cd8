package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.bcstrade.R;
import com.dalneza.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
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

    /** The state sign-up leaves, then the PIN screen logs in to home. */
    private void signedUpAtHome() throws Exception {
        AppStart.signedUp(server, PHONE, "1234");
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

    private void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                Shots.write(activity, "timeout");
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private int destination() {
        return activity.getNavController().getCurrentDestination().getId();
    }

    private RecyclerView list(int id) throws Exception {
        waitFor(() -> {
            RecyclerView r = activity.findViewById(id);
            return r != null && r.isShown() && r.getAdapter() != null && r.getAdapter().getItemCount() > 0;
        });
        RecyclerView r = activity.findViewById(id);
        r.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        r.layout(0, 0, 720, r.getMeasuredHeight());
        return r;
    }

    private View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void collectionsOpenACategoryWatchlist() throws Exception {
        signedUpAtHome();
        assertEquals(3, list(R.id.collectionsRecyclerView).getAdapter().getItemCount());
        withText(activity.findViewById(R.id.categoriesMainLinearLayout), "Forex").performClick();
        waitFor(() -> destination() == R.id.watchlistFragment);
        // the stand-in's Forex category holds EURUSD and GBPUSD
        RecyclerView symbols = list(R.id.symbolsRecyclerView);
        assertEquals(2, symbols.getAdapter().getItemCount());
        assertTrue(withText(symbols, "EURUSD") != null || withText(symbols, "Euro vs US Dollar") != null);
    }

    @Test
    public void news() throws Exception {
        signedUpAtHome();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.news);
        RecyclerView news = list(R.id.newsRecyclerView);
        View item = news.getChildAt(0).findViewById(R.id.newsTitleTextView) != null ? news.getChildAt(0) : news.getChildAt(1);
        String title = ((TextView) item.findViewById(R.id.newsTitleTextView)).getText().toString();
        assertEquals("Apple unveils new product line", title);
        item.performClick();
        waitFor(() -> destination() == R.id.newsDetailFragment);
        assertEquals(title, ((TextView) activity.findViewById(R.id.newsTitleTextView)).getText().toString());
    }

    private boolean spotlightShown() {
        return withText(activity.getWindow().getDecorView(), activity.getString(R.string.spotlight_collections_search_text)) != null;
    }

    @Test
    public void featuredTutorialShowsOnce() throws Exception {
        signedUpAtHome();
        list(R.id.collectionsRecyclerView);
        waitFor(this::spotlightShown);
        assertTrue(context.getSharedPreferences("spotlight", Context.MODE_PRIVATE).getBoolean("featured", false));
        activity.finish();
        signedUpAtHome();
        list(R.id.collectionsRecyclerView);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(spotlightShown());
    }
}
