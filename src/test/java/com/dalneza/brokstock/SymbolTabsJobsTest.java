package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.utility.view.SmartScoreChartView;
import com.dalneza.stubserver.StubServer;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Symbol details tabs and the price alert, from the app's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SymbolTabsJobsTest {

    private static final String PHONE = "+27820000077";
    private static final String PIN = "1357";

    private StubServer.Handle server;
    @Rule
    public final AppStart.Host app = new AppStart.Host(s -> server = s);
    private MainActivity activity;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private String token;

    // ---------------------------------------------------------------- the way there

    /** Waits with the looper's clock moving. */
    static void waitFor(String what, AppStart.Check done) {
        assertTrue("timed out: " + what, AppStart.await(done, 15000));
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the texts under the view (laid out) contain every one of the given texts. */
    static String waitForTexts(Supplier<View> view, String... wanted) {
        String[] seen = {""};
        try {
            waitFor(String.join(", ", wanted), () -> {
                View v = view.get();
                if (v == null) return false;
                seen[0] = texts(v);
                for (String w : wanted) if (!seen[0].contains(w)) return false;
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in " + seen[0]);
        }
        return seen[0];
    }

    /** The texts a person sees under the view, in order, "|"-separated. */
    static String texts(View v) {
        // a tall frame, laid out now, so lists bind all their rows and groups apply their visibility
        View root = v.getRootView();
        int width = root.getWidth();
        int height = root.getHeight();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 5000);
        StringBuilder out = new StringBuilder();
        collect(v, out);
        // back to the window's size, where a person taps
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('|');
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            // every row as the list binds it, whatever fits on the screen
            RecyclerView list = (RecyclerView) v;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                row.itemView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                collect(row.itemView, out);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The visible view under root showing exactly this text. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The signed-up user logs in with the PIN, opens the trading screen and its symbol's details (AAPL). */
    private void signedUp() throws Exception {
        token = AppStart.token(AppStart.signedUp(server, PHONE, PIN));
    }

    private void symbolDetails() throws Exception {
        controller = AppStart.launch();
        activity = controller.get();
        AppStart.pin(activity, PIN);
        waitFor("home", () -> activity.getNavController().getCurrentDestination().getId() == R.id.homeFragment);
        // the tutorial over For you closes with back
        AppStart.closeTutorial(activity, R.string.spotlight_collections_search_text);
        Navigation.findNavController(activity, R.id.homeNavHost).navigate(R.id.tradingFragment);
        waitFor("trading screen", () -> activity.findViewById(R.id.symbolNameTextView) != null
                && ((TextView) activity.findViewById(R.id.symbolNameTextView)).getText().length() > 0);
        assertEquals("Apple", ((TextView) activity.findViewById(R.id.symbolNameTextView)).getText().toString());
        AppStart.tap(activity.findViewById(R.id.symbolInfoButton));
        waitFor("tabs", () -> activity.findViewById(R.id.tabButtonsChipGroup) != null
                && ((ChipGroup) activity.findViewById(R.id.tabButtonsChipGroup)).getChildCount() > 0);
        // the tutorial over the chart's quote latency closes with back
        AppStart.closeTutorial(activity, R.string.spotlight_quote_latency_text);
    }

    private NavController tabs() {
        return Navigation.findNavController(activity, R.id.tabSymbolNavHost);
    }

    private View tabView() {
        return activity.findViewById(R.id.tabSymbolNavHost);
    }

    /** Taps the tab chip with this name and waits for its screen. */
    private void tab(String name, int destination) {
        ChipGroup chips = activity.findViewById(R.id.tabButtonsChipGroup);
        View chip = withText(chips, name);
        assertNotNull(name, chip);
        AppStart.tap(chip);
        waitFor(name, () -> tabs().getCurrentDestination().getId() == destination);
    }

    /** The view of the dialog shown over the symbol's tabs, if any. */
    private View tabDialog() {
        DialogFragment f = tabDialogFragment();
        return f == null ? null : f.getView();
    }

    private DialogFragment tabDialogFragment() {
        Fragment tabsFragment = FragmentManager.findFragment(tabView());
        Fragment host = tabsFragment.getChildFragmentManager().findFragmentById(R.id.tabSymbolNavHost);
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        for (Fragment f : shown) {
            if (f instanceof DialogFragment && f.getView() != null) return (DialogFragment) f;
        }
        return null;
    }

    private String get(String path) throws Exception {
        return AppStart.get(server, path, token);
    }

    // ---------------------------------------------------------------- symbol details tabs

    /** Each tab the stand-in lists for AAPL shows the stand-in's data; the smart score leads on to the forecast (on a phone tall enough for its list under the score). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the star is drawn
    public void symbolTabsShowTheirData() throws Exception {
        // a position on AAPL with a stop loss and a take profit (and no order): the chart tab lists it
        signedUp();
        AppStart.post(server, "v1/trade/open", token, "{\"symbol\":\"AAPL\",\"volume\":2,\"tradeType\":0,\"priceSL\":150,\"priceTP\":250}");
        symbolDetails();
        assertEquals("Chart;Description;Smart Score;Indicators;Specification;News;Events;", chipTexts());

        // AAPL is a favourite (the stand-in seeds the popular symbols): the star takes it off and puts it back
        ImageButton star = activity.findViewById(R.id.favoriteImageButton);
        waitFor("favourite star", () -> star.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.ic_star_favorite, shadowOf(star.getDrawable()).getCreatedFromResId());
        // a button of its own size with a word, whose star looks other once taken off
        assertTrue(star.getWidth() > 0 && star.getWidth() < activity.getResources().getDisplayMetrics().widthPixels / 4 && "Favourite".contentEquals(star.getContentDescription()));
        android.graphics.Bitmap favourite = AppStart.shape(star);
        AppStart.tap(star);
        waitFor("removed", () -> star.isClickable() && shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_star);
        assertFalse(AppStart.shape(star).sameAs(favourite));
        assertFalse(get("v2/lists/get-favorite-symbols").contains("\"AAPL\""));
        AppStart.tap(star);
        waitFor("added", () -> star.isClickable() && shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_favorite);
        assertTrue(get("v2/lists/get-favorite-symbols").contains("\"title\":\"AAPL\""));

        waitFor("chart tab info", () -> {
            texts(tabView());
            return activity.findViewById(R.id.positionsGroup).getVisibility() == View.VISIBLE;
        });
        assertEquals(View.GONE, activity.findViewById(R.id.ordersGroup).getVisibility());
        // AAPL trades as usual: no trade tag (the stop icon) beside its price
        assertFalse(activity.findViewById(R.id.tagStopImageView).isShown());
        // its row shows both badges
        String row = texts(((ViewGroup) activity.findViewById(R.id.tabSymbolPositionsLinearLayout)).getChildAt(0));
        assertTrue(row, row.contains("|SL|TP|"));
        // the position's row opens its details over the tabs
        AppStart.tap(((ViewGroup) activity.findViewById(R.id.tabSymbolPositionsLinearLayout)).getChildAt(0));
        waitFor("position details", () -> tabs().getCurrentDestination().getId() == R.id.openedPositionDetailedFragmentDialog);
        waitFor("volume", () -> ((TextView) tabDialog().findViewById(R.id.volumeValueTextView)).getText().toString().contains("2"));
        tabDialogFragment().getDialog().onBackPressed();
        waitFor("back on the chart tab", () -> tabs().getCurrentDestination().getId() == R.id.tabSymbolChartFragment);

        tab("Description", R.id.tabSymbolAboutFragment);
        waitForTexts(this::tabView, "Designs and sells smartphones, personal computers, tablets, wearables and services.");
        assertFalse(tabView().findViewById(R.id.descriptionShimmer).isShown());


        tab("Indicators", R.id.tabSymbolIndicatorsFragment);
        // after three tabs only the open one is chosen, drawn apart from the others, its word readable on both
        ChipGroup chips = activity.findViewById(R.id.tabButtonsChipGroup);
        Chip open = (Chip) withText(chips, "Indicators"), other = (Chip) withText(chips, "Description");
        assertEquals(List.of(open.getId()), chips.getCheckedChipIds());
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(AppStart.tint(open), AppStart.tint(other)) >= 1.5);
        for (Chip c : new Chip[] {open, other}) assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(c.getCurrentTextColor(), AppStart.tint(c)) >= 4.5);
        waitForTexts(this::tabView, "Day high", "Valuation|P/E|29.4|", "Profitability|ROE, %|147.2|Net margin, %|25.3|");

        tab("Specification", R.id.tabSymbolSpecsFragment);
        waitForTexts(this::tabView, "General|Spread|4|Minimum volume|1 lots|Maximum volume|1000 lots|Volume step|1 lots|");

        tab("News", R.id.tabSymbolNewsFragment);
        String news = waitForTexts(this::tabView, "Apple unveils new product line", "The company presented new devices at its autumn event.");
        assertFalse(news, news.contains("No news yet"));

        tab("Events", R.id.tabSymbolEventsFragment);
        waitForTexts(this::tabView, "Non-farm payrolls", "US crude oil inventories");
        assertFalse(tabView().findViewById(R.id.eventsShimmer).isShown());

        // the score the stand-in computes, its analysts (2 buy, 1 hold, 0 sell) and their average target
        tab("Smart Score", R.id.smartScoreFragment);
        String score = waitForTexts(this::tabView, "|3|analysts|2|1|0|", "$212.33");
        assertTrue(score, score.startsWith(score.contains("Technical analysis: Positive") ? "7|" : "6|")); // the quotes' walk sets that driver
        // the score's card shows its number on the screen (laid out as texts() lays it out)
        TextView label = tabView().findViewById(R.id.smartScoreLabelTextView);
        assertTrue(label.getHeight() > 0 && label.getGlobalVisibleRect(new android.graphics.Rect()));
        // the analysts' card, swiped up to, leads on to the forecast with each analyst's target
        RecyclerView cards = tabView().findViewById(R.id.smartScoreRecyclerView);
        View analysts = AppStart.swipedTo(cards, list -> list.findViewById(R.id.wallStrAnalystsContainer));
        // its recommendation counts the analysts once
        assertEquals("2 of 3 analysts say buying", ((TextView) analysts.findViewById(R.id.wallStrAnalystsTitleTextView)).getText().toString());
        AppStart.tap(analysts);
        NavController home = Navigation.findNavController(activity, R.id.homeNavHost);
        waitFor("forecast", () -> home.getCurrentDestination().getId() == R.id.forecastFragment);
        // the chart row shows the analysts' highest and lowest targets
        waitForTexts(() -> activity.findViewById(R.id.homeNavHost), "AAPL Wall Street analysts|3|analysts|$212.33|", "$230.00|$192.00|",
                "Dana Brooks| From North Ridge Capital|", "$215.00|", "Iris Tanaka| From Summit Equity|", "$230.00|");
        // its rows are as tall as their content, not a screen each
        assertTrue(((ViewGroup) activity.findViewById(R.id.homeNavHost).findViewById(R.id.recyclerView)).getChildCount() > 1);
        // further down, each analyst's row opens the analyst's profile with the symbols that analyst recommends
        analystProfile(home, "Dana Brooks", "$215.00");
        analystProfile(home, "Iris Tanaka", "$230.00");
    }

    /** Swipes the forecast down to the analyst's row and taps it: the profile lists AAPL at the analyst's target; up to the forecast. */
    private void analystProfile(NavController home, String name, String target) {
        RecyclerView forecast = activity.findViewById(R.id.homeNavHost).findViewById(R.id.recyclerView);
        AppStart.tap((View) AppStart.swipedTo(forecast, list -> withText(list, name)).getParent());
        waitFor("analyst profile", () -> home.getCurrentDestination().getId() == R.id.analyticProfileFragment);
        waitForTexts(() -> activity.findViewById(R.id.recommendationsRecyclerView), "Apple Inc.", target);
        // the row's change is the target's difference over the shown price, to two places
        View row = AppStart.rowWithText(activity.findViewById(R.id.recommendationsRecyclerView), "Apple Inc.");
        double price = Double.parseDouble(((TextView) row.findViewById(R.id.instrumentPriceTextView)).getText().toString().replaceAll("[^0-9.]", ""));
        assertEquals(String.format(java.util.Locale.US, "%.2f%%", (Double.parseDouble(target.substring(1)) - price) / price * 100),
                ((TextView) row.findViewById(R.id.forecastChartMinPriceTextView)).getText().toString());
        // the number of recommendations stands beside their word
        String total = waitForTexts(() -> activity.findViewById(R.id.ideasBreakdown), "recommendation");
        assertFalse(total, total.contains("%"));
        // the back arrow stands clear of the analyst's name
        waitForTexts(() -> activity.findViewById(R.id.analyticNameTextView), name);
        ViewGroup toolbar = activity.findViewById(R.id.profileCoordinatorLayout).findViewById(R.id.toolbar);
        android.graphics.Rect arrow = new android.graphics.Rect(), shown = new android.graphics.Rect(), below = new android.graphics.Rect();
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).getGlobalVisibleRect(arrow);
        activity.findViewById(R.id.analyticNameTextView).getGlobalVisibleRect(shown);
        activity.findViewById(R.id.ideasBreakdown).getGlobalVisibleRect(below);
        assertTrue(arrow + " " + shown + " " + below, !arrow.isEmpty() && !shown.isEmpty() && !android.graphics.Rect.intersects(arrow, shown) && !android.graphics.Rect.intersects(below, shown));
        activity.onBackPressed();
        waitFor("forecast", () -> home.getCurrentDestination().getId() == R.id.forecastFragment);
    }

    /** The analysts' card draws its donut as a ring, not a hairline. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void smartScoreAnalystsDonutIsARing() throws Exception {
        signedUp();
        symbolDetails();
        tab("Smart Score", R.id.smartScoreFragment);
        waitForTexts(this::tabView, "|3|analysts|2|1|0|");
        RecyclerView cards = tabView().findViewById(R.id.smartScoreRecyclerView);
        View donut = AppStart.swipedTo(cards, list -> list.findViewById(R.id.wallStrAnalystsDonutView));
        waitFor("donut laid out", () -> donut.getWidth() > 0);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(donut.getWidth(), donut.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        donut.draw(new android.graphics.Canvas(drawn));
        // the row through its middle crosses the ring twice, each crossing far wider than a pixel or two
        int painted = 0;
        for (int x = 0; x < drawn.getWidth(); x++) if (android.graphics.Color.alpha(drawn.getPixel(x, drawn.getHeight() / 2)) > 0) painted++;
        assertTrue(painted + " of " + drawn.getWidth(), painted > drawn.getWidth() / 8);
    }

    /** The smart score's "What is" draws its chart of both series, the scored symbols' and the S&P 500's. */
    @Test
    public void smartScoreWhatIsDrawsBothSeries() throws Exception {
        signedUp();
        symbolDetails();
        tab("Smart Score", R.id.smartScoreFragment);
        waitFor("what is", () -> tabView().findViewById(R.id.smartScoreWhatIsTextView) != null);
        AppStart.tap(tabView().findViewById(R.id.smartScoreWhatIsTextView));
        NavController home = Navigation.findNavController(activity, R.id.homeNavHost);
        waitFor("what is screen", () -> home.getCurrentDestination().getId() == R.id.smartScoreWhatIsFragment);
        waitFor("chart", () -> activity.findViewById(R.id.smartScoreWhatIsChartSurface) != null
                && !((SmartScoreChartView) activity.findViewById(R.id.smartScoreWhatIsChartSurface)).getSmartScoreChartPoints().isEmpty());
        SmartScoreChartView chart = activity.findViewById(R.id.smartScoreWhatIsChartSurface);
        assertFalse(chart.getSpChartPoints().isEmpty());
        texts(chart);
        // loaded: the chart shows, Retry doesn't
        assertTrue(chart.isShown() && chart.getHeight() > 0);
        assertFalse(activity.findViewById(R.id.smartScoreWhatIsErrorRefreshButton).isShown());
        AppStart.shot("smart-score-what-is", activity.getWindow().getDecorView());
    }

    /** The events filter: choosing the high influence leaves the symbol's high-influence events only. */
    @Test
    public void eventsFilterKeepsTheChosenInfluence() throws Exception {
        signedUp();
        symbolDetails();
        tab("Events", R.id.tabSymbolEventsFragment);
        waitForTexts(this::tabView, "Non-farm payrolls", "US crude oil inventories");
        AppStart.tap(withText(tabView().findViewById(R.id.eventsRecyclerView), "Influence"));
        waitForTexts(this::tabDialog, "Low|", "Medium|", "High|");
        AppStart.tap(withText(tabDialog(), "High"));
        // the "Apply" row (its text is part of the row a person taps)
        AppStart.tap((View) withText(tabDialog(), "Apply").getParent());
        // the chip names the chosen influence; the stand-in answers with that influence's events only
        String events = waitForTexts(this::tabView, "Country|Currency|High|Period|", "Non-farm payrolls");
        assertFalse(events, events.contains("US crude oil inventories"));
    }

    // ---------------------------------------------------------------- price alert

    /** A reach-price alert for AAPL is set, changed and cleared; it is kept per symbol on the device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bell is drawn
    public void priceAlertIsSetChangedAndCleared() throws Exception {
        signedUp();
        symbolDetails();
        android.content.SharedPreferences aapl = activity.getSharedPreferences("AAPL", android.content.Context.MODE_PRIVATE);
        ImageButton bell = activity.findViewById(R.id.notifyButton);
        waitFor("no alert yet", () -> bell.getDrawable() != null && shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.ic_bell);
        // a button of its own size with a word, whose bell looks other once an alert is set
        assertTrue(bell.getWidth() > 0 && bell.getWidth() < activity.getResources().getDisplayMetrics().widthPixels / 4 && "Price alert".contentEquals(bell.getContentDescription()));
        android.graphics.Bitmap noAlert = AppStart.shape(bell);

        View dialog = openAlerts(bell);
        // 210 typed, the percent off the price shown reads to two places, not in whole percents
        TextView percent = dialog.findViewById(R.id.percentEditText), current = dialog.findViewById(R.id.currentPrice);
        EditText field = dialog.findViewById(R.id.priceEditText);
        field.requestFocus();
        // the keyboard is a number one, with a point, and a minus in the percent only: a letter or a minus typed into the price is refused
        android.view.inputmethod.EditorInfo keys = new android.view.inputmethod.EditorInfo(), percentKeys = new android.view.inputmethod.EditorInfo();
        field.onCreateInputConnection(keys).commitText("-15o.4", 1);
        percent.onCreateInputConnection(percentKeys);
        assertEquals("15.4", field.getText().toString());
        assertEquals(AppStart.DECIMAL, keys.inputType);
        assertEquals(keys.inputType | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED, percentKeys.inputType);
        field.setText("210");
        waitFor("percent to two places", () -> {
            double bid = Double.parseDouble(current.getText().toString().replaceAll("[^0-9.]", ""));
            return percent.getText().toString().matches("-?\\d+\\.\\d\\d") && Math.abs(Double.parseDouble(percent.getText().toString()) - 100 * (210 - bid) / bid) < 0.0051;
        });
        // the field says it is a percent
        assertEquals("Change, %", percent.getHint().toString());
        alert(dialog, "210");
        waitFor("alert set", () -> aapl.getAll().keySet().equals(Set.of("210.00")));
        waitForTexts(() -> dialog.findViewById(R.id.priceChipGroup), "210.00|");
        // with an alert listed, "set alert" stays on the window (laid out at the screen's size)
        View set = dialog.findViewById(R.id.setAlertButton);
        android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        set.getRootView().measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        set.getRootView().layout(0, 0, screen.widthPixels, screen.heightPixels);
        assertTrue(set.getHeight() > 0 && set.getGlobalVisibleRect(new android.graphics.Rect()));

        // change: the 210 alert is taken off (its chip's close icon) and one at 215.5 set
        tapCloseIcon((Chip) withText(dialog.findViewById(R.id.priceChipGroup), "210.00"));
        waitFor("alert taken off", () -> aapl.getAll().isEmpty());
        alert(dialog, "215.5");
        waitFor("alert changed", () -> aapl.getAll().keySet().equals(Set.of("215.50")));
        assertEquals("215.50|", waitForTexts(() -> dialog.findViewById(R.id.priceChipGroup), "215.50|"));
        // the same price again is refused
        field.setText("215.50");
        waitForTexts(() -> dialog, "An alert for this price is already set");
        assertFalse(dialog.findViewById(R.id.setAlertButton).isEnabled());
        tabDialogFragment().getDialog().onBackPressed();
        waitFor("alert shown on the bell", () -> tabDialog() == null
                && shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.ic_bell_notified);
        assertFalse(AppStart.shape(bell).sameAs(noAlert));

        // the alert is kept for AAPL: the dialog lists it again, and clearing it leaves none
        View again = openAlerts(bell);
        tapCloseIcon((Chip) withText(again.findViewById(R.id.priceChipGroup), "215.50"));
        waitFor("alert cleared", () -> aapl.getAll().isEmpty()
                && again.findViewById(R.id.priceChipGroup).getVisibility() == View.GONE);
        tabDialogFragment().getDialog().onBackPressed();
        waitFor("no alert on the bell", () -> tabDialog() == null
                && shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.ic_bell);
    }

    /** Taps the chip's close icon, at the chip's end, as a finger does. */
    private static void tapCloseIcon(Chip chip) {
        assertTrue(chip.isCloseIconVisible() && AppStart.untappable(chip) == null);
        // drawn, as the screen shows it, the chip knows where its icon is
        chip.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chip.getWidth(), chip.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        android.graphics.RectF icon = new android.graphics.RectF();
        ((com.google.android.material.chip.ChipDrawable) chip.getChipDrawable()).getCloseIconTouchBounds(icon);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            chip.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, icon.centerX(), icon.centerY(), 0));
        }
        ShadowLooper.idleMainLooper();
    }

    private View openAlerts(ImageButton bell) {
        AppStart.tap(bell);
        waitFor("alert dialog with the live price", () -> tabDialog() != null
                && ((TextView) tabDialog().findViewById(R.id.currentPrice)).getText().length() > 0);
        return tabDialog();
    }

    /** Types the price into the dialog and taps "set". */
    private void alert(View dialog, String price) {
        EditText field = dialog.findViewById(R.id.priceEditText);
        field.requestFocus();
        field.setText(price);
        waitFor("percent for " + price, () -> ((TextView) dialog.findViewById(R.id.percentEditText)).getText().length() > 0
                && dialog.findViewById(R.id.setAlertButton).isEnabled());
        AppStart.tap(dialog.findViewById(R.id.setAlertButton));
    }

    private String chipTexts() {
        ChipGroup chips = activity.findViewById(R.id.tabButtonsChipGroup);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < chips.getChildCount(); i++) tabs.append(((TextView) chips.getChildAt(i)).getText()).append(';');
        return tabs.toString();
    }
}
