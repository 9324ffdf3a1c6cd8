package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.brokstock.utility.ixvevio.ChartDealDetailAnnotation;
import com.dalneza.brokstock.utility.ixvevio.CustomIxveVioSurface;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import androidx.navigation.NavController;
import com.dalneza.brokstock.presentation.fragment.FullscreenChartFragment;
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastOhlcRenderableSeries;
import org.robolectric.Robolectric;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dalneza.brokstock.presentation.adapter.ChartDealsListAdapter;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;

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
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Trading screen, symbol tabs, chart tools and price alert, from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SymbolJobsTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private StubServer.Handle server;
    @Rule
    public final AppStart.Host app = new AppStart.Host(s -> server = s);
    private MainActivity activity;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    /** Waits with the looper's clock moving (the countdowns tick). */
    static void waitFor(AppStart.Check done) {
        assertTrue("timed out", AppStart.await(done, 10000));
        ShadowLooper.idleMainLooper();
    }

    /** The signed-up user logs in with the PIN and reaches home. */
    private void home() {
        controller = AppStart.launch();
        activity = controller.get();
        AppStart.pin(activity, "1357");
        waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.homeFragment);
        // the tutorial over For you closes with back
        AppStart.closeTutorial(activity, R.string.spotlight_collections_search_text);
    }

    /**
     * The trading screen shows the first tradable favourite with its hour bars from the server on the chart and
     * its live price; buy opens the buy/sell dialog and the fullscreen button the chart activity for that symbol;
     * picking a favourite whose market is closed counts down to its opening with trading off.
     */
    @Test
    public void tradingScreenPicksAFavouriteSymbol() throws Exception {
        String token = AppStart.token(AppStart.signedUp(server, "+27820000042", "1357"));
        AppStart.post(server, "v1/lists/add-fav-symbol", token, "{\"symbol\":\"US500\"}");
        home();
        Navigation.findNavController(activity, R.id.homeNavHost).navigate(R.id.tradingFragment);
        waitFor(() -> activity.findViewById(R.id.chartSurface) != null);
        TextView name = activity.findViewById(R.id.symbolNameTextView);
        TradingFragment trading = FragmentManager.findFragment(activity.findViewById(R.id.chartSurface));
        TradingSymbolSelectAdapter picker = trading.getTradingSymbolSelectAdapter();
        waitFor(() -> picker.getCurrentList().size() > 1 && name.getText().length() > 0);
        SymbolTradingModel first = picker.getCurrentList().get(0);
        assertEquals(first.getDisplayTitle(), name.getText().toString());
        // the symbol dropdown says what it opens
        assertEquals(context.getString(R.string.trading_symbol_select), ((TextView) activity.findViewById(R.id.symbolSelectButton)).getText().toString());

        // the chart's series holds the server's hour bars of the symbol (the last one moves with the quotes)
        CustomIxveVioSurface surface = activity.findViewById(R.id.chartSurface);
        waitFor(() -> surface.getXyDataSeries().getCount() > 10);
        timeFrames(activity.findViewById(R.id.timeFramesLinearLayout));
        // no position on it: no positions' summary
        assertFalse(activity.findViewById(R.id.positionsVolumeTextView).isShown());
        IXyDataSeriesValues<Date, Double> series = surface.getXyDataSeries();
        int n = series.getCount();
        JsonArray bars = history(token, first.getName(), series.getXValues().get(0), series.getXValues().get(n - 1), "1Hour");
        assertEquals(n, bars.size());
        for (int i = 0; i < n - 1; i++) {
            JsonObject bar = bars.get(i).getAsJsonObject();
            assertEquals(bar.get("datetime").getAsLong() * 1000, series.getXValues().get(i).getTime());
            assertEquals(bar.get("close").getAsDouble(), series.getYValues().get(i), 1e-9);
        }

        // the price follows the quotes the socket pushes
        TextView buy = activity.findViewById(R.id.buyTextView);
        waitFor(() -> buy.getText().length() > 0);
        String price = buy.getText().toString();
        waitFor(() -> !price.contentEquals(buy.getText()));
        assertTrue(activity.findViewById(R.id.buyButton).isEnabled());

        AppStart.tap(activity.findViewById(R.id.buyButton));
        waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.buySellDialogFragment);
        SymbolTradingModel dialogSymbol = activity.getNavController().getCurrentBackStackEntry().getArguments().getParcelable("symbol");
        assertEquals(first.getName(), dialogSymbol.getName());
        waitFor(() -> lastFragment() instanceof androidx.fragment.app.DialogFragment);
        ((androidx.fragment.app.DialogFragment) lastFragment()).requireDialog().onBackPressed();
        waitFor(() -> activity.getNavController().getCurrentDestination().getId() != R.id.buySellDialogFragment);

        AppStart.tap(activity.findViewById(R.id.fullscreenChartButton));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chart = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenChartActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals(first.getName(), chart.getExtras().<SymbolTradingModel>getParcelable("symbol").getName());

        // a favourite whose market opens in 90 minutes (the stand-in's US500), tapped in the favourites' dropdown
        SymbolTradingModel closed = picker.getCurrentList().get(picker.getCurrentList().size() - 1);
        assertEquals("US500", closed.getName());
        RecyclerView favourites = favourites();
        waitFor(() -> first.getDisplayTitle().contentEquals(((TextView) favourites.getChildAt(0).findViewById(R.id.symbolNameTextView)).getText()));
        // the popup has its own background, and its rows are as tall as their content
        assertNotNull(((View) favourites.getParent()).getBackground());
        assertTrue(favourites.getChildCount() > 1);
        favourites.scrollToPosition(picker.getCurrentList().size() - 1);
        waitFor(() -> AppStart.rowWithText(favourites, closed.getDisplayTitle()) != null);
        AppStart.tap(AppStart.rowWithText(favourites, closed.getDisplayTitle()));
        waitFor(() -> closed.getDisplayTitle().contentEquals(name.getText()));
        TextView countdown = activity.findViewById(R.id.tradingStartTextView);
        waitFor(() -> countdown.getVisibility() == View.VISIBLE);
        long left = closed.getTradeStart().getTime() - System.currentTimeMillis();
        assertTrue(left > 80 * 60000);
        String shown = countdown.getText().toString();
        assertTrue(shown, shown.startsWith("Trading starts 01:"));
        assertFalse(activity.findViewById(R.id.buyButton).isEnabled());
        assertFalse(activity.findViewById(R.id.sellButton).isEnabled());
        waitFor(() -> !shown.contentEquals(countdown.getText()));
        assertEquals(first.getName(), picker.getCurrentList().get(0).getName());
        // its details: no countdown over the chart tab, a few seconds on; it shows over another tab
        AppStart.tap(activity.findViewById(R.id.symbolInfoButton));
        waitFor(() -> ((ChipGroup) activity.findViewById(R.id.tabButtonsChipGroup)).getChildCount() > 0);
        AppStart.idle(2500);
        assertFalse(activity.findViewById(R.id.tradingStartToolbarTextView).isShown());
        AppStart.tap(SymbolTabsJobsTest.withText(activity.findViewById(R.id.tabButtonsChipGroup), "Description"));
        waitFor(() -> activity.findViewById(R.id.tradingStartToolbarTextView).isShown());
    }

    /** Taps the trading screen's symbol dropdown: the favourites' list in its popup. */
    private RecyclerView favourites() {
        AppStart.tap(activity.findViewById(R.id.symbolSelectButton));
        return shadowOf((Application) context).getLatestPopupWindow().getContentView().findViewById(android.R.id.list);
    }

    /**
     * The trading screen's chart sums up the user's open position on its symbol; the fullscreen chart opened
     * from there shows the symbol's bars; the chart settings switch the
     * series between candles, OHLC bars and mountain over the same bars, and a time frame reloads the bars in that frame.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fullscreenChartSettings() throws Exception {
        String token = AppStart.token(AppStart.signedUp(server, "+27820000042", "1357"));
        long account = get(token, "v3/trade/accounts").getAsJsonObject().get("defaultId").getAsLong();
        AppStart.post(server, "v1/trade/open", token, "{\"accountId\":" + account + ",\"symbol\":\"AAPL\",\"volume\":3,\"tradeType\":0}");
        home();
        Navigation.findNavController(activity, R.id.homeNavHost).navigate(R.id.tradingFragment);
        waitFor(() -> activity.findViewById(R.id.chartSurface) != null);
        TextView name = activity.findViewById(R.id.symbolNameTextView);
        waitFor(() -> name.getText().length() > 0);
        // the user's open position on the symbol is summed up on the chart
        TextView volume = activity.findViewById(R.id.positionsVolumeTextView);
        waitFor(() -> volume.getText().length() > 0);
        String prefix = activity.getString(R.string.fmt_portfolio_position_volume, "");
        assertEquals(0, new BigDecimal(volume.getText().toString().substring(prefix.length())).compareTo(BigDecimal.valueOf(3)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.positionsSummaryGroup).getVisibility());
        AppStart.tap(activity.findViewById(R.id.fullscreenChartButton));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        FullscreenChartActivity chart = Robolectric.buildActivity(FullscreenChartActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        CustomIxveVioSurface surface = chart.findViewById(R.id.chartSurface);
        waitFor(() -> surface.getXyDataSeries().getCount() > 10);
        FullscreenChartFragment fragment = FragmentManager.findFragment(surface);
        assertEquals("AAPL", fragment.getViewModel().getActiveSymbol().getValue().getName());
        int n = surface.getXyDataSeries().getCount();
        assertTrue(surface.getRenderableSeries().get(0) instanceof FastMountainRenderableSeries);

        NavController nav = Navigation.findNavController(chart, R.id.activity_nav_host);
        AppStart.tap(chart.findViewById(R.id.changeChartTypeButton));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.chartSettingsDialogFragment);
        View settings = fragment.getParentFragmentManager().getFragments().get(fragment.getParentFragmentManager().getFragments().size() - 1).requireView();
        AppStart.tap(settings.findViewById(R.id.candleImageButton));
        waitFor(() -> surface.getRenderableSeries().get(0) instanceof FastCandlestickRenderableSeries && surface.getXyDataSeries().getCount() >= n);
        // the chosen chart type is drawn apart from the others
        View candleButton = settings.findViewById(R.id.candleImageButton), barsButton = settings.findViewById(R.id.barsImageButton);
        assertTrue(((GradientDrawable) candleButton.getBackground()).getColor().getColorForState(candleButton.getDrawableState(), 0) != ((GradientDrawable) barsButton.getBackground()).getColor().getColorForState(barsButton.getDrawableState(), 0));
        // each type shows its own shape, and says what it is
        View mountainButton = settings.findViewById(R.id.mountainImageButton);
        assertFalse(AppStart.shape(candleButton).sameAs(AppStart.shape(barsButton)) || AppStart.shape(barsButton).sameAs(AppStart.shape(mountainButton)) || AppStart.shape(mountainButton).sameAs(AppStart.shape(candleButton)));
        assertEquals("Candlestick chart|Bar chart|Mountain chart", candleButton.getContentDescription() + "|" + barsButton.getContentDescription() + "|" + mountainButton.getContentDescription());
        OhlcDataSeries<Date, Double> bars = (OhlcDataSeries<Date, Double>) surface.getXyDataSeries();
        JsonObject bar = history(token, "AAPL", bars.getXValues().get(0), bars.getXValues().get(n - 1), "1Hour").get(0).getAsJsonObject();
        assertEquals(bar.get("open").getAsDouble(), bars.getOpenValues().get(0), 1e-9);
        assertEquals(bar.get("high").getAsDouble(), bars.getHighValues().get(0), 1e-9);
        assertEquals(bar.get("low").getAsDouble(), bars.getLowValues().get(0), 1e-9);
        AppStart.tap(settings.findViewById(R.id.barsImageButton));
        waitFor(() -> surface.getRenderableSeries().get(0) instanceof FastOhlcRenderableSeries && surface.getXyDataSeries().getCount() >= n);
        AppStart.tap(settings.findViewById(R.id.mountainImageButton));
        waitFor(() -> surface.getRenderableSeries().get(0) instanceof FastMountainRenderableSeries && surface.getXyDataSeries().getCount() >= n);
        FragmentManager.<androidx.fragment.app.DialogFragment>findFragment(settings).requireDialog().onBackPressed();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.fullscreenChartFragment);

        AppStart.tap(chart.findViewById(R.id.timeFrame2Btn));
        waitFor(() -> surface.getXyDataSeries().getCount() > 2 && surface.getXyDataSeries().getXValues().get(1).getTime()
                - surface.getXyDataSeries().getXValues().get(0).getTime() == 5 * 60000);
        assertTrue(chart.findViewById(R.id.timeFrame2Btn).isSelected());
        // a week frame fills the chart too: the stand-in's week bars
        TextView week = chart.findViewById(R.id.timeFrame8Btn);
        assertEquals("1W", week.getText().toString());
        AppStart.tap(week);
        waitFor(() -> surface.getXyDataSeries().getCount() > 1 && surface.getXyDataSeries().getXValues().get(1).getTime()
                - surface.getXyDataSeries().getXValues().get(0).getTime() == 7 * 86400000L);
        IXyDataSeriesValues<Date, Double> weeks = surface.getXyDataSeries();
        JsonArray weekBars = history(token, "AAPL", weeks.getXValues().get(0), weeks.getXValues().get(weeks.getCount() - 1), "1Week");
        assertEquals(weeks.getCount(), weekBars.size());
        assertEquals(weekBars.get(0).getAsJsonObject().get("close").getAsDouble(), weeks.getYValues().get(0), 1e-9);
    }

    /**
     * On the fullscreen chart the positions button lists the user's deals on the symbol, each with its open
     * position's details (the dialog gets the open positions the chart loaded along with the deals).
     */
    @Test
    public void fullscreenChartListsTheDeals() throws Exception {
        String token = AppStart.token(AppStart.signedUp(server, "+27820000042", "1357"));
        long account = get(token, "v3/trade/accounts").getAsJsonObject().get("defaultId").getAsLong();
        AppStart.post(server, "v1/trade/open", token, "{\"accountId\":" + account + ",\"symbol\":\"AAPL\",\"volume\":3,\"tradeType\":0}");
        JsonObject opened = AppStart.post(server, "v1/portfolio/symbol-deals", token, "{\"accountID\":" + account + ",\"symbol\":\"AAPL\"}")
                .getAsJsonArray("positions").get(0).getAsJsonObject();
        home();
        Navigation.findNavController(activity, R.id.homeNavHost).navigate(R.id.tradingFragment);
        waitFor(() -> activity.findViewById(R.id.chartSurface) != null);
        TextView name = activity.findViewById(R.id.symbolNameTextView);
        waitFor(() -> name.getText().length() > 0);
        AppStart.tap(activity.findViewById(R.id.fullscreenChartButton));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        FullscreenChartActivity chart = Robolectric.buildActivity(FullscreenChartActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView volume = chart.findViewById(R.id.positionsVolumeTextView);
        FullscreenChartFragment fragment = FragmentManager.findFragment(chart.findViewById(R.id.chartSurface));
        waitFor(() -> volume.getText().length() > 0);
        waitFor(() -> fragment.getViewModel().get_openPositions$brokstock().getValue() != null);
        // the chart settings put the deals on the chart
        NavController nav = Navigation.findNavController(chart, R.id.activity_nav_host);
        AppStart.tap(chart.findViewById(R.id.changeChartTypeButton));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.chartSettingsDialogFragment);
        List<Fragment> dialogs = fragment.getParentFragmentManager().getFragments();
        waitFor(() -> dialogs.get(dialogs.size() - 1).getView() != null);
        AppStart.tap(dialogs.get(dialogs.size() - 1).requireView().findViewById(R.id.showDealsSwitch));
        ((androidx.fragment.app.DialogFragment) dialogs.get(dialogs.size() - 1)).requireDialog().onBackPressed();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.fullscreenChartFragment);
        AppStart.tap(chart.findViewById(R.id.positionsButton));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.dealPositionsDialogFragment);
        List<Fragment> shown = fragment.getParentFragmentManager().getFragments();
        waitFor(() -> shown.get(shown.size() - 1).getView() != null);
        RecyclerView list = shown.get(shown.size() - 1).requireView().findViewById(R.id.positionsRecyclerView);
        ChartDealsListAdapter deals = (ChartDealsListAdapter) list.getAdapter();
        waitFor(() -> deals.getItemCount() == 1 && deals.getPositions() != null);
        assertEquals(1, deals.getPositions().size());
        OpenedPositionModel position = deals.getPositions().get(0);
        assertEquals(opened.get("positionId").getAsLong(), position.getId());
        assertEquals(deals.getCurrentList().get(0).getPositionId(), position.getId());
        assertEquals("AAPL", position.getSymbol());
        assertEquals(0, position.getVolume().compareTo(BigDecimal.valueOf(3)));
        assertEquals(0, position.getPriceOpen().compareTo(opened.get("priceOpen").getAsBigDecimal()));

        // the deal tapped in the list is shown on the chart with its detail
        waitFor(() -> list.getChildCount() == 1);
        AppStart.tap(list.getChildAt(0));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.fullscreenChartFragment);
        CustomIxveVioSurface surface = chart.findViewById(R.id.chartSurface);
        waitFor(() -> surface.getAnnotations().stream().anyMatch(a -> a instanceof ChartDealDetailAnnotation));
    }

    /**
     * Two deals in one bar (two buys of Tesla): each, picked from the fullscreen chart's deals list, shows its
     * own detail on the chart, not the bar's two-deal list again.
     */
    @Test
    public void fullscreenChartShowsEachDealOfABar() throws Exception {
        String token = AppStart.token(AppStart.signedUp(server, "+27820000042", "1357"));
        long account = get(token, "v3/trade/accounts").getAsJsonObject().get("defaultId").getAsLong();
        for (int volume = 1; volume <= 2; volume++) {
            AppStart.post(server, "v1/trade/open", token, "{\"accountId\":" + account + ",\"symbol\":\"TSLA\",\"volume\":" + volume + ",\"tradeType\":0}");
        }
        home();
        // Tesla in the Tech giants collection opens its details; their chart tab's fullscreen button, the chart
        AppStart.click(activity, R.id.collectionTitleTextView);
        waitFor(() -> AppStart.rowWithText(activity.findViewById(R.id.watchListRecyclerView), "Tesla") != null);
        AppStart.tap(AppStart.rowWithText(activity.findViewById(R.id.watchListRecyclerView), "Tesla"));
        AppStart.click(activity, R.id.fullscreenChartButton);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        FullscreenChartActivity chart = Robolectric.buildActivity(FullscreenChartActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        CustomIxveVioSurface surface = chart.findViewById(R.id.chartSurface);
        // the settings put the deals on the chart: one circle holds both
        AppStart.click(chart, R.id.changeChartTypeButton);
        AppStart.click(chart, R.id.showDealsSwitch);
        chart.onBackPressed();
        waitFor(() -> surface.getAnnotations().stream().anyMatch(a -> a instanceof com.dalneza.brokstock.utility.ixvevio.ChartDealCircleAnnotation
                && ((com.dalneza.brokstock.utility.ixvevio.ChartDealCircleAnnotation) a).getDeals().size() == 2));
        for (String volume : new String[]{"1", "2"}) {
            AppStart.click(chart, R.id.positionsButton);
            waitFor(() -> AppStart.view(chart, R.id.positionsRecyclerView) != null && ((RecyclerView) AppStart.view(chart, R.id.positionsRecyclerView)).getChildCount() == 2);
            String shown = activity.getString(R.string.fmt_portfolio_position_volume, volume);
            AppStart.tap(AppStart.rowWithText(AppStart.view(chart, R.id.positionsRecyclerView), shown + "|"));
            // the chart's detail of that one deal (the chart draws nothing unlicensed: its annotations are read)
            waitFor(() -> {
                List<View> details = surface.getAnnotations().stream().filter(a -> a instanceof ChartDealDetailAnnotation).map(a -> (View) a).collect(java.util.stream.Collectors.toList());
                String text = ((TextView) details.get(0).findViewById(R.id.dealVolumeTextView)).getText().toString();
                return details.size() == 1 && new BigDecimal(text.substring(shown.length() - 1)).compareTo(new BigDecimal(volume)) == 0;
            });
            assertEquals(R.id.fullscreenChartFragment, Navigation.findNavController(chart, R.id.activity_nav_host).getCurrentDestination().getId());
        }
    }

    /** The buy/sell dialog opened from a symbol with delayed quotes (the stand-in's AAPL) opens the latency tooltip. */
    @Test
    public void buySellOpensTheQuoteLatencyTooltip() throws IOException {
        symbolInfoFromTheTradingScreen();
        String latency = activity.getString(R.string.fmt_quote_latency, "15");
        waitFor(() -> activity.findViewById(R.id.buyButton) != null && activity.findViewById(R.id.buyButton).isShown()
                && latency.contentEquals(((TextView) activity.findViewById(R.id.quoteLatencyTextView)).getText()));
        AppStart.tap(activity.findViewById(R.id.buyButton));
        waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.buySellDialogFragment);
        waitFor(() -> lastFragment().getView() != null
                && latency.contentEquals(((TextView) lastFragment().requireView().findViewById(R.id.quoteLatencyTextView)).getText()));
        AppStart.tap(lastFragment().requireView().findViewById(R.id.quoteLatencyTextView));
        waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.quoteLatencyDialogFragment);
        waitFor(() -> lastFragment().getView() != null);
        TextView title = lastFragment().requireView().findViewById(R.id.toolTipTitleTextView);
        waitFor(() -> title.getText().length() > 0);
        assertEquals(activity.getString(R.string.quote_latency_tooltip_title, "15"), title.getText().toString());
        assertTrue(title.isShown());
    }

    /** The top fragment shown: the last one, searched down through the nested fragment managers. */
    private Fragment lastFragment() {
        Fragment top = null;
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        while (!all.isEmpty()) {
            top = all.get(all.size() - 1);
            all = top.getChildFragmentManager().getFragments();
        }
        return top;
    }

    /** The countdown to a market's opening: hours only when there are any, the time part after the label. */
    @Test
    public void tradeStartCountdownFormat() {
        assertEquals("Trading starts 01:02:03", TradingFragment.Companion.formatTradeStart(context, 3_723_000L, R.string.trading_start).toString());
        assertEquals("Trading starts 02:05", TradingFragment.Companion.formatTradeStart(context, 125_999L, R.string.trading_start).toString());
    }

    private JsonArray history(String token, String symbol, Date from, Date to, String timeFrame) throws IOException {
        return get(token, "v1/quotes/history?symbol=" + symbol + "&from=" + from.getTime() / 1000 + "&to=" + (to.getTime() / 1000 + 1)
                + "&timeFrame=" + timeFrame).getAsJsonArray();
    }

    private JsonElement get(String token, String path) throws IOException {
        return JsonParser.parseString(AppStart.get(server, path, token));
    }

    /** The symbol's info opens its details with one tab chip per tab the server lists. */
    @Test
    public void symbolDetailsShowTheServersTabs() throws IOException {
        symbolInfoFromTheTradingScreen();
        waitFor(() -> activity.findViewById(R.id.tabButtonsChipGroup) != null);
        ChipGroup chips = activity.findViewById(R.id.tabButtonsChipGroup);
        waitFor(() -> chips.getChildCount() > 0);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < chips.getChildCount(); i++) tabs.append(((TextView) chips.getChildAt(i)).getText()).append(';');
        // the stand-in lists these tabs for AAPL, in this order
        assertEquals("Chart;Description;Smart Score;Indicators;Specification;News;Events;", tabs.toString());

        fullscreenFromTheChartTab("AAPL");

        // up to the trading screen, another favourite, its details: the same for that symbol
        NavController home = Navigation.findNavController(activity, R.id.homeNavHost);
        activity.onBackPressed();
        waitFor(() -> home.getCurrentDestination().getId() == R.id.tradingFragment && activity.findViewById(R.id.chartSurface) != null);
        TradingSymbolSelectAdapter picker = FragmentManager.<TradingFragment>findFragment(activity.findViewById(R.id.chartSurface)).getTradingSymbolSelectAdapter();
        SymbolTradingModel second = picker.getCurrentList().get(1);
        RecyclerView favourites = favourites();
        waitFor(() -> AppStart.rowWithText(favourites, second.getDisplayTitle()) != null);
        AppStart.tap(AppStart.rowWithText(favourites, second.getDisplayTitle()));
        TextView name = activity.findViewById(R.id.symbolNameTextView);
        waitFor(() -> second.getDisplayTitle().contentEquals(name.getText()));
        AppStart.tap(activity.findViewById(R.id.symbolInfoButton));
        waitFor(() -> activity.findViewById(R.id.tabButtonsChipGroup) != null && ((ChipGroup) activity.findViewById(R.id.tabButtonsChipGroup)).getChildCount() > 0);
        fullscreenFromTheChartTab(second.getName());
    }

    /** The symbol details' chart tab: its fullscreen button opens the chart activity on the symbol. */
    private void fullscreenFromTheChartTab(String symbol) {
        View tab = activity.findViewById(R.id.tabSymbolNavHost);
        waitFor(() -> tab.findViewById(R.id.fullscreenChartButton) != null && tab.findViewById(R.id.fullscreenChartButton).isShown());
        // loaded, the chart shows with no shimmer over it
        waitFor(() -> tab.findViewById(R.id.chartSurface).isShown() && !tab.findViewById(R.id.chartShimmer).isShown());
        timeFrames(tab.findViewById(R.id.timeFramesLinearLayout));
        AppStart.tap(tab.findViewById(R.id.fullscreenChartButton));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        FullscreenChartActivity chart = Robolectric.buildActivity(FullscreenChartActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        CustomIxveVioSurface surface = chart.findViewById(R.id.chartSurface);
        waitFor(() -> surface.getXyDataSeries().getCount() > 10);
        assertEquals(symbol, FragmentManager.<FullscreenChartFragment>findFragment(surface).getViewModel().getActiveSymbol().getValue().getName());
        timeFrames(chart.findViewById(R.id.timeFramesLinearLayout));
    }

    /** The chart's time frames read as written ("1m" a minute, not "1M" the month); the chosen one, the hour, is drawn apart. */
    private static void timeFrames(View frames) {
        TextView minute = frames.findViewById(R.id.timeFrame1Btn), hour = frames.findViewById(R.id.timeFrame5Btn);
        assertEquals("1m", minute.getLayout().getText().toString());
        assertTrue(hour.isSelected() && AppStart.tint(hour) != AppStart.tint(minute));
    }

    /** A signed-up user logs in, opens the trading screen and taps its symbol's info; the tutorial over its quote latency closes with back. */
    private void symbolInfoFromTheTradingScreen() throws IOException {
        AppStart.signedUp(server, "+27820000042", "1357");
        home();
        Navigation.findNavController(activity, R.id.homeNavHost).navigate(R.id.tradingFragment);
        waitFor(() -> activity.findViewById(R.id.chartSurface) != null);
        TextView name = activity.findViewById(R.id.symbolNameTextView);
        waitFor(() -> name.getText().length() > 0);
        AppStart.tap(activity.findViewById(R.id.symbolInfoButton));
        AppStart.closeTutorial(activity, R.string.spotlight_quote_latency_text);
    }
}
