/*
 * Robolectric tests that launch the app against a test server and drive the portfolio, its pending
 * orders, the analysis, the operations history and the position and order details. Each test signs
 * up a customer on the server first and then starts the app and logs in. It places trades or
 * accounts through the server's HTTP API with that customer's token, taps through the screens, and
 * checks both what the views show and what the server holds afterwards. One group of helpers reads
 * the app: fragments from the support fragment manager, nav controllers, and RecyclerView rows
 * forced into layout. The other group reads the server as a second client would. Every check that
 * waits on asynchronous work is wrapped in await with a timeout and its result asserted.
 */
package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dalneza.brokstock.AppStart.await;
import static com.dalneza.brokstock.AppStart.idle;
import static com.dalneza.brokstock.AppStart.texts;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.domain.entity.AccountExecutionType;
import com.dalneza.brokstock.domain.entity.AccountInfoEntity;
import com.dalneza.brokstock.domain.entity.SwapMode;
import com.dalneza.brokstock.presentation.adapter.PortfolioAdapter;
import com.dalneza.brokstock.presentation.fragment.HistoryOperationsFragment;
import com.dalneza.brokstock.presentation.fragment.OpenedPositionCloseHomeDialogFragment;
import com.dalneza.brokstock.presentation.fragment.OperationsInfoDialogFragment;
import com.dalneza.brokstock.presentation.fragment.PendingOrdersFragment;
import com.dalneza.brokstock.presentation.fragment.PortfolioAnalysisFragment;
import com.dalneza.brokstock.presentation.fragment.PortfolioFragment;
import com.dalneza.brokstock.presentation.model.ActiveDealsModel;
import com.dalneza.brokstock.presentation.model.EquityModel;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import com.dalneza.brokstock.presentation.model.OpenedPositionModelNew;
import com.dalneza.brokstock.presentation.model.PendingOrderModel;
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction;
import com.dalneza.brokstock.presentation.model.ProfitModel;
import com.dalneza.brokstock.presentation.model.ProfitType;
import com.dalneza.brokstock.presentation.viewmodel.AccountInfoObserver;
import com.dalneza.brokstock.presentation.viewmodel.ActiveDealsObserver;
import com.dalneza.brokstock.utility.view.OperationsHistoryDealView;
import com.dalneza.stubserver.StubServer;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.util.Currency;
import kotlin.Pair;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** From the start: the portfolio's positions and pending orders, its analysis and the operations history. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioJobsTest {

    private StubServer.Handle server;
    @Rule
    public final AppStart.Host app = new AppStart.Host(s -> server = s);
    /**
     * Set by start; tearDown destroys through it, which works because every test here calls start
     * first.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The signed-up customer's token; every call in post and get sends it, so the helpers see that
     * customer's accounts.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // The customer exists on the server before the app launches, so the app's first account
        // load already finds it; the PIN given here is the one start enters.
        token = AppStart.token(AppStart.signedUp(server, "+27820000043", "1234"));
    }

    /** The app starts and the user logs in with the PIN: the accounts it then loads are those the server has now. */
    private void start() throws Exception {
        // Nothing before this line touches the activity, so tests may still change the server's
        // accounts first, as the pending-order and paging tests do.
        controller = AppStart.launch();
        activity = controller.get();
        AppStart.pin(activity, "1234");
        // The bottom navigation appears only once the PIN is accepted, so its presence marks the
        // end of the login.
        assertTrue("home", await(() -> activity.findViewById(R.id.bottomNavView) != null, 10000));
        // the tutorial over For you, shown once its lists are in, closes with back
        AppStart.closeTutorial(activity, R.string.spotlight_collections_search_text);
    }

    @After
    public void tearDown() {
        // the app closes: screens stop (their view models registered for other screens go)
        controller.pause().stop().destroy();
    }

    @Test
    public void openPositionsProfitMovesWithTheQuotesAndClosesFromHome() throws Exception {
        start();
        // A market buy (tradeType 0) of volume 2, placed on the server's default account; the app
        // learns of it only through its own refresh, which waitRow waits for.
        post("v1/trade/open", "{\"accountId\":" + accountId() + ",\"symbol\":\"AAPL\",\"volume\":2,\"tradeType\":0}");
        PortfolioFragment portfolio = portfolio();
        // The first laid-out row holding a profit view, so an open position's row.
        View row = waitRow(portfolio, R.id.positionProfitTextView);
        // The expected fragment ends each text with a bar, matching how texts joins a row's texts,
        // so the name and volume must be whole texts next to each other.
        assertTrue(texts(row), texts(row).contains("Apple|Volume 2|"));
        // the header's profit: the deals' summed P/L, then the account info's
        assertTrue("header profit", await(() -> headerProfit(portfolio) != null, 10000));
        // The profit text is captured once; the check below compares fresh rows against it.
        String first = text(waitRow(portfolio, R.id.positionProfitTextView), R.id.positionProfitTextView);
        // The row is looked up again on every check, since the list may rebind or replace the view
        // it showed before.
        assertTrue("P/L moves with the quotes", await(() -> {
            View r = row(list(portfolio), R.id.positionProfitTextView);
            return r != null && !text(r, R.id.positionProfitTextView).equals(first);
        }, 15000));
        // The pair's second half is the equity model, which stays null until the account info
        // reaches the header, as the header-profit test traces.
        assertTrue("account info reached the header", await(() -> headerProfit(portfolio).getSecond() != null, 15000));

        // the home trading screen's chart offers the close of the position (TradingViewModel.closeChartDeal)
        JsonObject p = positions().get(0).getAsJsonObject();
        tab(R.id.for_you);
        // The trading screen goes on the back stack first, so dismissing the close dialog leads
        // back to it.
        home().navigate(R.id.tradingFragment);
        idle(300);
        home().navigate(ForYouDirections.actionGlobalToOpenedPositionCloseDialog(model(p), false));
        // Waits until the dialog fragment has a view; the fragment itself is fetched next for its
        // dialog window.
        dialogView(OpenedPositionCloseHomeDialogFragment.class);
        OpenedPositionCloseHomeDialogFragment close = shown(OpenedPositionCloseHomeDialogFragment.class);
        // The title carries the symbol only once the dialog is filled in, so the confirm tap waits
        // for it.
        assertTrue("close price", await(() -> close.getDialog().findViewById(R.id.titleTextView) != null
                && ((TextView) close.getDialog().findViewById(R.id.titleTextView)).getText().toString().contains("AAPL"), 10000));
        AppStart.tap(close.getDialog().findViewById(R.id.positiveButton));
        // The server closed the position when its list is empty; this was the only open position.
        assertTrue("closed on the server", await(() -> positions().size() == 0, 10000));
        assertTrue("back on the trading screen", await(() -> home().getCurrentDestination().getId() == R.id.tradingFragment, 5000));
        // Both the opening and the closing deal of the position carry its id, so whichever deal
        // the server lists first must match.
        JsonObject deal = operations().get(0).getAsJsonObject().getAsJsonObject("deal");
        assertEquals(p.get("positionID").getAsLong(), deal.get("positionId").getAsLong());

        // the same position again (a stale chart): the server knows it no more, the dialog says so and goes
        home().navigate(ForYouDirections.actionGlobalToOpenedPositionCloseDialog(model(p), false));
        dialogView(OpenedPositionCloseHomeDialogFragment.class);
        OpenedPositionCloseHomeDialogFragment again = shown(OpenedPositionCloseHomeDialogFragment.class);
        // The positive button being shown is also awaited, since the tap below needs it visible.
        assertTrue("close price", await(() -> again.getDialog().findViewById(R.id.positiveButton).isShown()
                && ((TextView) again.getDialog().findViewById(R.id.titleTextView)).getText().toString().contains("AAPL"), 10000));
        AppStart.tap(again.getDialog().findViewById(R.id.positiveButton));
        // Read from resources, so the check follows the app's own strings rather than a fixed
        // text.
        String error = activity.getString(R.string.common_error_input_data_validation);
        assertTrue("input error shown", await(() -> texts(activity.getWindow().getDecorView()).contains(error), 10000));
        // The refused close still dismisses the dialog and returns to the trading screen.
        assertTrue("dialog gone", await(() -> home().getCurrentDestination().getId() == R.id.tradingFragment, 5000));
    }

    @Test
    public void pendingOrderIsListedAndDeleted() throws Exception {
        // Read before the real account is created, so this is the customer's first account.
        long demo = accountId();
        long real = com.dalneza.stubserver.Customers.realAccount(server, "+27820000043", 20);
        // Creating the real account makes it the server's default, as the paging test shows, so
        // the demo account is made the default again before the app starts.
        post("v1/trade/set-default-account", "{\"accountId\":" + demo + "}");
        start();
        // the app's sockets open a moment after it comes to the foreground (Scarlet throttles its lifecycle)
        assertTrue("notify socket", await(() -> server.log().stream().anyMatch(l -> l.contains("websocket open /notify")), 10000));
        // The current ask; the pending order is placed below it, so it stays pending rather than
        // filling.
        double ask = quote("AAPL");
        // Math.floor returns a double, so an ask of 187.4 gives 168.66, floored to 168.0 in the
        // JSON; the list check below casts it to the long 168.
        post("v1/trade/open", "{\"accountId\":" + accountId() + ",\"symbol\":\"AAPL\",\"volume\":1,\"tradeType\":0,\"pending\":1,\"priceOrder\":"
                + Math.floor(ask * 0.9) + "}");
        // the stand-in tells of the placed order on /notify: home shows it
        assertTrue("order snackbar", await(() -> texts(activity.getWindow().getDecorView()).contains("Order placed"), 10000));
        PortfolioFragment portfolio = portfolio();
        // The portfolio's row with an order title leads to the pending orders list.
        View orders = waitRow(portfolio, R.id.orderTitleTextView);
        AppStart.tap(orders);
        idle(500);
        PendingOrdersFragment pending = shown(PendingOrdersFragment.class);
        RecyclerView list = pending.requireView().findViewById(R.id.recyclerView);
        // A one-element array lets the awaited lambda hand back the row it found.
        View[] order = new View[1];
        // The date view marks an order row in this list.
        assertTrue("order row", await(() -> (order[0] = row(list, R.id.forecastAnalyticDateTextView)) != null, 10000));
        assertTrue(texts(order[0]), texts(order[0]).contains(String.valueOf((long) Math.floor(ask * 0.9))));
        // its texts stand apart: each begins a gap past the end of the one before it
        float gap = 4 * activity.getResources().getDisplayMetrics().density;
        // The views in left-to-right order; each pair of neighbours must keep the gap.
        int[] ids = {R.id.forecastAnalyticAvatarSimpleDraweeView, R.id.priceOrederTextView, R.id.costTextView, R.id.lotTextView};
        // Starts at 1 so each view is compared with the one before it: its left edge minus the
        // previous one's right edge.
        for (int i = 1; i < ids.length; i++) {
            assertTrue(texts(order[0]), order[0].findViewById(ids[i]).getLeft() - order[0].findViewById(ids[i - 1]).getRight() >= gap);
        }
        // The tap on the row's date view starts the delete that the next lines wait for.
        tapRow(list, order[0], R.id.forecastAnalyticDateTextView);
        // the delete waits for the undo time, then goes to the server; the list shows it gone once the server answered
        assertTrue("no orders shown", await(() -> pending.requireView().findViewById(R.id.noOrderAvailableTextView).isShown(), 10000));
        // Counts orders over every symbol, so an order left under any symbol fails the check.
        assertEquals("deleted on the server", 0, activeOrders());
        // back on the portfolio, which refreshes after the delete: the header keeps the accounts' pages in their order
        activity.onBackPressed();
        // The pager is read from the portfolio fragment shown after going back, not from an
        // earlier one.
        androidx.viewpager2.widget.ViewPager2 pager = portfolio().requireView().findViewById(R.id.accountViewPager);
        // Gives the post-delete refresh time to rebuild the pages before their ids are read.
        idle(3000);
        // The demo account, created first, must stay before the real one after the refresh.
        assertEquals(java.util.Arrays.asList(demo, real), pageIds(pager));
    }

    @Test
    public void analysisShowsTheStructureAndHistoryTheOperations() throws Exception {
        start();
        // Three market buys; the second symbol is traded in a fractional volume of 0.01.
        for (String open : new String[] {"\"AAPL\",\"volume\":1", "\"BTCUSD\",\"volume\":0.01", "\"TSLA\",\"volume\":1"}) {
            post("v1/trade/open", "{\"accountId\":" + accountId() + ",\"symbol\":" + open + ",\"tradeType\":0}");
        }
        // Closes the third listed position, which the history check below expects to be the last
        // symbol opened; two instruments stay open.
        post("v1/trade/close-position", "{\"accountId\":" + accountId() + ",\"positionId\":" + positions().get(2).getAsJsonObject().get("positionID") + "}");
        PortfolioFragment portfolio = portfolio();
        waitRow(portfolio, R.id.positionProfitTextView);
        // the portfolio header's analysis action
        clickHeader(portfolio, R.id.accountAnalysisButton);
        PortfolioAnalysisFragment analysis = shown(PortfolioAnalysisFragment.class);
        ChipGroup chips = analysis.requireView().findViewById(R.id.buttonsLayout);
        // Two chips, the first of which is the categories grouping.
        assertTrue("structure groups", await(() -> chips.getChildCount() == 2, 10000));
        assertEquals("Categories", ((TextView) chips.getChildAt(0)).getText().toString());
        RecyclerView parts = analysis.requireView().findViewById(R.id.recyclerView);
        // under the donut, a row per part with its share of the portfolio: the shares make up the whole
        assertTrue("structure parts", await(() -> rows(parts, com.dalneza.brokstock.utility.view.ProportionView.class).size() == 2, 10000));
        // The tolerance covers the rounding of each shown percent, as with 66.67 and 33.33, which
        // sum to 100.00.
        assertEquals(100, shares(parts), 0.02);
        // the chosen chip (the first, then the one tapped) is drawn apart from the other
        com.google.android.material.chip.Chip first = (com.google.android.material.chip.Chip) chips.getChildAt(0), second = (com.google.android.material.chip.Chip) chips.getChildAt(1);
        // The chip's background colour for its current drawable state, with 0 if the colour state
        // list has no entry for that state.
        java.util.function.ToIntFunction<com.google.android.material.chip.Chip> fill = c -> c.getChipBackgroundColor().getColorForState(c.getDrawableState(), 0);
        // At first only the first chip is checked, and the two fills differ.
        assertTrue(first.isChecked() && !second.isChecked() && fill.applyAsInt(first) != fill.applyAsInt(second));
        AppStart.tap(second);
        assertTrue(second.isChecked() && !first.isChecked() && fill.applyAsInt(first) != fill.applyAsInt(second));
        // After the tap, the rows name instruments, one row per open position.
        assertTrue("instruments", await(() -> texts(parts).contains("Apple|") && texts(parts).contains("Bitcoin|"), 5000));
        assertEquals(100, shares(parts), 0.02);

        // back on the portfolio (the toolbar's up), the header's operations history
        up(analysis);
        // The portfolio is fetched again, since going back may have given it a new view.
        clickHeader(portfolio(), R.id.accountHistoryButton);
        HistoryOperationsFragment history = shown(HistoryOperationsFragment.class);
        RecyclerView items = history.requireView().findViewById(R.id.itemsRecyclerView);
        // a row per deal on the server: three openings, one closing; only the closing reads "Closed"
        assertTrue("deal rows", await(() -> rows(items, OperationsHistoryDealView.class).size() == operations().size(), 10000));
        // Three openings and one closing give four operations.
        assertEquals(4, operations().size());
        View apple = null;
        for (View deal : rows(items, OperationsHistoryDealView.class)) {
            TextView sum = deal.findViewById(R.id.operationsSumTextView);
            // The closing is the sell of the position closed above; only its status reads the
            // closed reason, and an opening's status is empty.
            boolean closing = texts(deal).contains("Sell Tesla");
            assertEquals(texts(deal), closing ? activity.getString(R.string.portfolio_deal_reason_closed) : "",
                    text(deal, R.id.operationsStatusTextView));
            // an opening's figure is its commission, a cost
            if (!closing) assertTrue(texts(deal), sum.getText().toString().startsWith("-") && sum.getCurrentTextColor() != activity.getColor(R.color.color_buy));
            // Keeps the row of the first symbol's opening buy for the details below.
            if (texts(deal).contains("Buy Apple")) apple = deal;
        }
        // View.NO_ID makes tapRow tap the whole row rather than a view inside it.
        tapRow(items, apple, View.NO_ID);
        idle(500);
        OperationsInfoDialogFragment info = shown(OperationsInfoDialogFragment.class);
        // The details are filled in once the dialog's title names the tapped deal.
        assertTrue("operation details", await(() -> info.getView() != null
                && ((TextView) info.getView().findViewById(R.id.titleTextView)).getText().toString().equals("Buy Apple"), 10000));
        RecyclerView params = info.getView().findViewById(R.id.itemsRecyclerView);
        // More than three parameter rows mean the details have loaded.
        assertTrue("deal params", await(() -> params.getChildCount() > 3, 5000));
        // no closing reason, and the commission paid is no gain
        rows(params, View.class);
        assertTrue(texts(params), texts(AppStart.rowWithText(params, "Trade profit")).startsWith("-") && !texts(params).contains("Reason"));
        // the volume stands apart from its word
        assertTrue(texts(params), texts(AppStart.rowWithText(params, "Trade volume")).startsWith("1 lot|"));
    }

    /** The percents the rows of the analysis show, summed. */
    private static double shares(RecyclerView parts) {
        // Sums the percents over the analysis rows; the rows are laid out first by rows.
        double sum = 0;
        for (View row : rows(parts, com.dalneza.brokstock.utility.view.ProportionView.class)) {
            // Strips every character except digits and points, so a text like "66.67 %" parses as
            // 66.67.
            sum += Double.parseDouble(text(row, R.id.positionPercentTextView).replaceAll("[^0-9.]", ""));
        }
        return sum;
    }

    @Test
    public void pagingToAnotherAccountMakesItPrimaryWhoseDepositAndSettingsTheHeaderOpens() throws Exception {
        // The first account; it is no longer the default once the real account exists.
        long demo = accountId();
        // Creates the real account, which becomes the server's default, so the app opens on its
        // page.
        long real = com.dalneza.stubserver.Customers.realAccount(server, "+27820000043", 20);
        start();
        PortfolioFragment portfolio = portfolio();
        androidx.viewpager2.widget.ViewPager2 pager = portfolio.requireView().findViewById(R.id.accountViewPager);
        // a page per account, on the primary one's (the new real account, the server's default now), showing its balance
        assertTrue("a page per account", await(() -> pager.getAdapter().getItemCount() == 2 && accountOnPage(pager) == real, 10000));
        assertTrue("the real account's balance", await(() -> balanceShown(pager, real), 5000));
        // no position yet: the list offers to find instruments, on a button with its word
        String find = activity.getString(R.string.portfolio_empty_positions_button) + "|";
        assertTrue("empty positions", await(() -> texts(list(portfolio)).contains(find), 5000));
        // the user swipes to the other page: its account becomes the primary one, in the app and on the server
        pager.setCurrentItem(1 - pager.getCurrentItem(), true);
        // accountId reads the server's default, which the swipe must have changed to the demo
        // account.
        assertTrue("primary on the server", await(() -> accountId() == demo, 10000));
        // The app's client manager holds the primary account; it must follow the swipe too.
        assertTrue("primary in the app", await(() -> activity.clientManager.getPrimaryAccount().getValue().getId() == demo, 5000));
        assertTrue("the demo account's balance", await(() -> balanceShown(pager, demo), 5000));
        // the header's deposit: the top-up of the primary account; back, the header's settings of that account
        clickHeader(portfolio, R.id.accountDepositButton);
        Fragment topUp = shown(com.dalneza.brokstock.presentation.fragment.ReplenishmentFragment.class);
        assertTrue("top-up of the demo account", await(() -> text(topUp.requireView(), R.id.accountTypeTextView).contains("demo"), 5000));
        // Goes back through the toolbar's up button to the portfolio.
        up(topUp);
        // The portfolio is fetched again after the navigation, and its header's settings action is
        // tapped.
        clickHeader(portfolio(), R.id.accountSettingsButton);
        assertTrue("settings", await(() -> shown(com.dalneza.brokstock.presentation.fragment.AccountSettingsFragment.class) != null, 5000));
        // the leverage's tooltip has no title: its text alone shows
        View settings = shown(com.dalneza.brokstock.presentation.fragment.AccountSettingsFragment.class).requireView();
        assertTrue("leverage", await(() -> settings.findViewById(R.id.leverageTooltipImageView).isShown(), 5000));
        AppStart.tap(settings.findViewById(R.id.leverageTooltipImageView));
        // Waits until the tooltip dialog fragment has a view.
        View tip = dialogView(com.dalneza.brokstock.presentation.fragment.ToolTipDialogFragment.class);
        assertEquals(activity.getString(R.string.tooltip_leverage), text(tip, R.id.toolTipTextView));
        assertTrue(!tip.findViewById(R.id.toolTipTitleTextView).isShown());
    }

    /**
     * The ids of the pager adapter's current list, in page order.
     */
    private static java.util.List<Long> pageIds(androidx.viewpager2.widget.ViewPager2 pager) {
        java.util.List<Long> ids = new java.util.ArrayList<>();
        for (com.dalneza.brokstock.presentation.model.AccountModel a
                : ((com.dalneza.brokstock.presentation.adapter.AccountViewPagerAdapter) pager.getAdapter()).getCurrentList()) ids.add(a.getId());
        return ids;
    }

    @Test
    public void positionProfitSignPicksItsFormatColourAndPercentOfTheInvestedMoney() throws Exception {
        start();
        // Inflated with no parent and bound through a holder built by hand, so no list, adapter or
        // server is involved; start supplies the activity as context.
        View row = android.view.LayoutInflater.from(activity).inflate(R.layout.item_portfolio_open_position, null);
        // Builds the holder around the inflated row directly.
        PortfolioAdapter.PositionItemHolder holder = new PortfolioAdapter.PositionItemHolder(row);
        TextView profit = row.findViewById(R.id.positionProfitTextView);
        TextView percent = row.findViewById(R.id.positionProfitInPercentTextView);
        Currency usd = Currency.getInstance("USD");
        // a loss of 10 on a position now worth 90: 10 of the 100 invested
        holder.updatePL(new BigDecimal("90"), new BigDecimal("-10"), usd);
        // Either decimal separator and any non-digit currency text around the number match, so the
        // check does not depend on the locale's format.
        assertTrue(profit.getText().toString(), profit.getText().toString().matches("-\\D*10[.,]00\\D*"));
        // The percent opens with a bracket and the minus sign (U+2212), not a hyphen.
        assertTrue(percent.getText().toString(), percent.getText().toString().startsWith("(−"));
        assertTrue(percent.getText().toString(), percent.getText().toString().contains("10"));
        assertEquals(activity.getColor(R.color.color_sell), profit.getCurrentTextColor());
        // a gain, and no profit on nothing invested, count as gains
        holder.updatePL(new BigDecimal("120"), new BigDecimal("20"), usd);
        assertTrue(profit.getText().toString(), profit.getText().toString().matches("\\+\\D*20[.,]00\\D*"));
        assertTrue(percent.getText().toString(), percent.getText().toString().startsWith("(+") && percent.getText().toString().contains("20"));
        assertEquals(activity.getColor(R.color.color_buy), profit.getCurrentTextColor());
        // With nothing invested the value minus the profit is zero; the sign and colour still
        // follow the gain case.
        holder.updatePL(BigDecimal.ZERO, BigDecimal.ZERO, usd);
        assertTrue(profit.getText().toString(), profit.getText().toString().startsWith("+"));
        // Here the percent's colour is checked, not the profit's.
        assertEquals(activity.getColor(R.color.color_buy), percent.getCurrentTextColor());
    }

    @Test
    public void detailsEditTheStopLossAndThePendingOrdersOpenPrice() throws Exception {
        start();
        long account = accountId();
        double ask = quote("AAPL");
        // Ten percent above the ask, rounded up to a whole number: an ask of 187.4 gives 206.14,
        // which rounds up to 207 and is expected below as "207.00".
        long takeProfit = (long) Math.ceil(ask * 1.1);
        // A market buy with only a take profit set, so the details show the stop loss as not set.
        post("v1/trade/open", "{\"accountId\":" + account + ",\"symbol\":\"AAPL\",\"volume\":1,\"tradeType\":0,\"priceTP\":" + takeProfit + "}");
        // A buy limit ten percent under the ask, rounded down to a whole number.
        long orderPrice = (long) Math.floor(ask * 0.9);
        post("v1/trade/open", "{\"accountId\":" + account + ",\"symbol\":\"AAPL\",\"volume\":1,\"tradeType\":0,\"pending\":1,\"priceOrder\":"
                + orderPrice + "}");
        PortfolioFragment portfolio = portfolio();
        waitRow(portfolio, R.id.positionProfitTextView);

        // the position's details from its row in the chart tab of the trading screen's symbol, then its stop loss
        JsonObject p = positions().get(0).getAsJsonObject();
        tab(R.id.for_you);
        home().navigate(R.id.tradingFragment);
        // The trading screen is ready once its symbol name is filled in.
        assertTrue("trading screen", await(() -> activity.findViewById(R.id.symbolNameTextView) != null
                && ((TextView) activity.findViewById(R.id.symbolNameTextView)).getText().length() > 0, 10000));
        // Opens the symbol's tabs, where the chart tab lists the symbol's positions.
        AppStart.tap(activity.findViewById(R.id.symbolInfoButton));
        // the tutorial over the chart's quote latency closes with back
        AppStart.closeTutorial(activity, R.string.spotlight_quote_latency_text);
        View[] position = new View[1];
        // The first position in the chart tab, scrolled into view, with AppStart.untappable
        // finding nothing against tapping it.
        assertTrue("the chart tab's position", await(() -> (position[0] = ((android.view.ViewGroup) activity.findViewById(R.id.tabSymbolPositionsLinearLayout)).getChildAt(0)) != null
                && AppStart.untappable(AppStart.scrolledTo(position[0])) == null, 10000));
        AppStart.tap(position[0]);
        View details = dialogView(com.dalneza.brokstock.presentation.fragment.OpenedPositionDetailedFragmentDialog.class);
        // The details are filled in once the volume value shows.
        assertTrue("details", await(() -> text(details, R.id.volumeValueTextView).contains("1"), 10000));
        // each row a user taps says what it changes, its value under it
        assertTrue(texts(details), texts(details).contains("|Stop loss|Not set|Take profit|" + takeProfit + ".00|"));
        // The ticket row shows the server's position id, and its label is visible.
        assertTrue(texts(details), texts(details).contains("|Ticket|" + p.get("positionID").getAsLong() + "|") && details.findViewById(R.id.ticketLabelTextView).isShown());
        AppStart.tap(details.findViewById(R.id.stopLossView));
        idle(500);
        View slTp = dialogView(com.dalneza.brokstock.presentation.fragment.SlTpSetDialogFragment.class);
        // the dialog proposes a stop loss 15 % under the current price
        boolean proposed = await(() -> slTp.findViewById(R.id.mainActionButton).isEnabled()
                && text(slTp, R.id.priceEditText).length() > 0, 10000);
        assertTrue("stop loss proposed: " + texts(slTp), proposed);
        // The signed flag lets the percent field take the minus a stop under the price needs.
        assertEquals("its percent, under the price, takes a minus", AppStart.DECIMAL
                | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED, ((TextView) slTp.findViewById(R.id.percentEditText)).getInputType());
        AppStart.tap(slTp.findViewById(R.id.mainActionButton));
        // A stop loss above zero and below the opening price is one under the price, as proposed.
        assertTrue("stop loss set on the server", await(() -> {
            double sl = positions().get(0).getAsJsonObject().get("priceSL").getAsDouble();
            return sl > 0 && sl < p.get("priceOpen").getAsDouble();
        }, 10000));
        // the take profit, not sent, stays
        assertEquals(takeProfit, positions().get(0).getAsJsonObject().get("priceTP").getAsDouble(), 0);

        // back leaves the details for the chart tab; on the portfolio, the pending order's details, then a new open price
        NavController tabs = Navigation.findNavController(activity, R.id.tabSymbolNavHost);
        // After the stop loss is set, the tab returns to the position's details.
        assertTrue("back on the details", await(() -> tabs.getCurrentDestination().getId() == R.id.openedPositionDetailedFragmentDialog, 5000));
        // Closing the details dialog through its own back handling returns the tab to the chart.
        shown(com.dalneza.brokstock.presentation.fragment.OpenedPositionDetailedFragmentDialog.class).requireDialog().onBackPressed();
        assertTrue("back on the chart tab", await(() -> tabs.getCurrentDestination().getId() == R.id.tabSymbolChartFragment, 5000));
        // back leaves the symbol and the trading screen for For you, under the tabs
        for (int i = 0; i < 4 && home().getCurrentDestination().getId() != R.id.collectionsFragment; i++) {
            activity.onBackPressed();
            idle(500);
        }
        // Switches to the portfolio tab and waits for its fragment.
        portfolio();
        assertTrue("on the portfolio", await(() -> home().getCurrentDestination().getId() == R.id.portfolioFragment, 5000));
        // The arguments are built with the keys the pending order's details destination reads: no
        // opened position, this order's model, and not an opened position's view.
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("opened_position_model", null);
        // The server's first listed order, which is the only one placed.
        JsonObject pending = activeOrder();
        // Builds the model from the server's order JSON, the same way the portfolio hands it to
        // its details.
        args.putParcelable("pending_order_model", order(pending, account));
        args.putBoolean("is_opened_position_view", false);
        home().navigate(R.id.pendingOrderDetailed, args);
        View order = dialogView(com.dalneza.brokstock.presentation.fragment.PendingOrderDetailedFragmentDialog.class);
        // The details are filled in once the opening price shows the order's price.
        assertTrue("order details", await(() -> text(order, R.id.openingPriceValueTextView).contains(String.valueOf(orderPrice)), 10000));
        assertEquals("Opening price", text(order, R.id.priceOrderView));
        // its ticket and swap rows read with their names
        String swap = String.format(java.util.Locale.US, "%.2f", pending.get("swap").getAsDouble()), shown = texts(order);
        assertTrue(shown, shown.contains("|Ticket|" + pending.get("orderId").getAsLong() + "|") && shown.contains("|Swap|" + swap + "|")
                && order.findViewById(R.id.ticketLabelTextView).isShown() && order.findViewById(R.id.swapLabelTextView).isShown());
        AppStart.tap(order.findViewById(R.id.priceOrderView));
        idle(500);
        View price = dialogView(com.dalneza.brokstock.presentation.fragment.ChangeOpenPriceFragmentDialog.class);
        // Five below the current order price, so the price is still under the ask.
        long newPrice = orderPrice - 5;
        // A decimal keyboard without the signed flag, unlike the stop loss percent.
        assertEquals("a number keyboard with a point", AppStart.DECIMAL, ((TextView) price.findViewById(R.id.openingPriceEditText)).getInputType());
        ((TextView) price.findViewById(R.id.openingPriceEditText)).setText(String.valueOf(newPrice));
        assertTrue("save enabled", await(() -> price.findViewById(R.id.saveChangesBtn).isEnabled(), 5000));
        AppStart.tap(price.findViewById(R.id.saveChangesBtn));
        // The long newPrice widens to a double, so the exact comparison holds once the server
        // stores the whole number.
        assertTrue("open price changed on the server", await(() -> activeOrder().get("priceOrder").getAsDouble() == newPrice, 10000));
        // the server tells of the changed order: its row's label and its value stand apart
        View changed = dialogView(com.dalneza.brokstock.presentation.fragment.OrderStateChangedFragment.class);
        View[] field = new View[1];
        // The first field row of the notice; a one-element array carries it out of the lambda.
        assertTrue("order state", await(() -> (field[0] = ((RecyclerView) changed.findViewById(R.id.eventsFieldsRecyclerView)).getChildAt(0)) != null, 10000));
        TextView label = field[0].findViewById(R.id.eventTitleTextView), value = field[0].findViewById(R.id.eventValueTextView);
        // The value starts with "Order " and stands at least 8 density-independent pixels right of
        // its label.
        assertTrue(texts(field[0]), value.getText().toString().startsWith("Order ") && value.getLeft() - label.getRight() >= 8 * activity.getResources().getDisplayMetrics().density);
    }

    @Test
    public void headerProfitIsTheDealsSumUntilTheAccountInfoArrives() throws Exception {
        start();
        // A bare MediatorLiveData serves as the header's holder; the observers write into it
        // directly, with no screen involved.
        androidx.lifecycle.MediatorLiveData<Object> header = new androidx.lifecycle.MediatorLiveData<>();
        // Totals: 12.50 - 2.50 + 4 = 14.00, and dailies: -1.25 + 0.75 + 4 = 3.50. The expected
        // values keep the sums' scale of two, since BigDecimal equality compares scale.
        java.util.List<ActiveDealsModel> deals = java.util.Arrays.asList(
                new ActiveDealsModel(null, "Apple", "Stocks", null, java.util.Arrays.asList(position("12.50", "-1.25"), position("-2.50", "0.75")), null),
                new ActiveDealsModel(null, "Tesla", "Stocks", null, java.util.Collections.singletonList(position("4", "4")), null));
        new ActiveDealsObserver(header).onChanged(deals);
        // The pair's first half is the profit model with the daily sum first; the equity half
        // stays null until account info arrives.
        assertEquals(new Pair<>(new ProfitModel(new BigDecimal("3.50"), new BigDecimal("14.00")), null), header.getValue());
        // the account's own figures replace the sum, and later deal lists don't overwrite them
        new AccountInfoObserver(header).onChanged(new AccountInfoEntity(1, BigDecimal.TEN, BigDecimal.ONE, new BigDecimal("15"), new BigDecimal("2")));
        // The same deal list again; the account's figures set before it must survive it.
        new ActiveDealsObserver(header).onChanged(deals);
        assertEquals(new Pair<>(new ProfitModel(new BigDecimal("2"), new BigDecimal("15")), new EquityModel(BigDecimal.TEN, BigDecimal.ONE)),
                header.getValue());
    }

    /**
     * A buying position whose fields are fixed except the two profit figures that the header sums.
     */
    private static OpenedPositionModelNew position(String pl, String dailyPl) {
        BigDecimal one = BigDecimal.ONE;
        return new OpenedPositionModelNew(PortfolioOperationAction.BUY, 1, one, BigDecimal.ZERO, BigDecimal.ZERO, one, one, one, 0, BigDecimal.ZERO,
                new BigDecimal(pl), new BigDecimal(dailyPl), ProfitType.ALL, 0, 0, one, 1, "AAPL", null, "Apple", "", 2, false, false, null,
                AccountExecutionType.MARKET_EXECUTION, "Stocks", null, null, false);
    }

    // ------------------------------------------------------------------ the app

    private PortfolioFragment portfolio() throws InterruptedException {
        // Taps the bottom navigation's portfolio item, then waits for the fragment and its view.
        tab(R.id.portfolio);
        PortfolioFragment[] f = new PortfolioFragment[1];
        assertTrue("portfolio", await(() -> (f[0] = shown(PortfolioFragment.class)) != null && f[0].getView() != null, 10000));
        return f[0];
    }

    /** The header's action, once the header shows the accounts. */
    private static void clickHeader(PortfolioFragment portfolio, int id) throws InterruptedException {
        // The header's actions show once it has the accounts, so tapping before then would miss.
        assertTrue("header action", await(() -> portfolio.requireView().findViewById(id).isShown(), 10000));
        AppStart.tap(portfolio.requireView().findViewById(id));
        idle(500);
    }

    /** The screen's toolbar up button. */
    private static void up(Fragment screen) throws InterruptedException {
        // Each toolbar ImageButton is tapped; the up button is one of them.
        androidx.appcompat.widget.Toolbar toolbar = screen.requireView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) AppStart.tap(toolbar.getChildAt(i));
        }
        idle(500);
    }

    /** The shown page is the account's and shows its balance (equity) as the server has it. */
    private boolean balanceShown(androidx.viewpager2.widget.ViewPager2 pager, long account) throws Exception {
        // ViewPager2's first child is the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // The view of the page at the pager's current index.
        View page = pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
        // Looks the account up in the server's list, and only when the pager is on that account's
        // page.
        for (com.google.gson.JsonElement a : get("v3/trade/accounts").getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("id").getAsLong() == account && accountOnPage(pager) == account) {
                // US grouping with two decimals: an equity of 10000 reads "10,000.00".
                String equity = String.format(java.util.Locale.US, "%,.2f", a.getAsJsonObject().get("equity").getAsDouble());
                // Pattern.quote keeps the comma and point literal, and the surrounding non-digits
                // allow a currency sign but no extra digits.
                return text(page, R.id.balanceValueTextView).matches("\\D*" + java.util.regex.Pattern.quote(equity) + "\\D*");
            }
        }
        // False when the account is not listed or the page shows another account.
        return false;
    }

    private static long accountOnPage(androidx.viewpager2.widget.ViewPager2 pager) {
        // The id of the account at the pager's current index in the adapter's list.
        return ((com.dalneza.brokstock.presentation.adapter.AccountViewPagerAdapter) pager.getAdapter()).getCurrentList()
                .get(pager.getCurrentItem()).getId();
    }

    @SuppressWarnings("unchecked")
    private static Pair<ProfitModel, EquityModel> headerProfit(PortfolioFragment portfolio) {
        // The value passes through Object because the view model's declared type is not this pair;
        // the cast is unchecked.
        return (Pair<ProfitModel, EquityModel>) (Object) portfolio.getViewModel().getProfitEquityModel().getValue();
    }

    private static RecyclerView list(PortfolioFragment portfolio) {
        // The portfolio's main list, which holds the position, order and empty-state rows.
        return portfolio.requireView().findViewById(R.id.mainRecyclerView);
    }

    private View waitRow(PortfolioFragment portfolio, int id) throws InterruptedException {
        View[] row = new View[1];
        // The failure message names the awaited view's resource entry.
        assertTrue("row " + activity.getResources().getResourceEntryName(id),
                await(() -> (row[0] = row(list(portfolio), id)) != null, 10000));
        return row[0];
    }

    /** The position as the home chart's deal hands it to the close dialog. */
    private OpenedPositionModel model(JsonObject p) throws Exception {
        // Built from the server's position JSON, with USD currencies, market execution and zeroed
        // extra amounts.
        return new OpenedPositionModel(p.get("positionID").getAsLong(), accountId(), p.get("title").getAsString(),
                p.get("fullTitle").getAsString(), p.get("displayTitle").getAsString(), null, p.get("volume").getAsBigDecimal(),
                BigDecimal.ZERO, PortfolioOperationAction.BUY, p.get("priceOpen").getAsBigDecimal(), p.get("digits").getAsInt(),
                p.get("PL").getAsBigDecimal(), BigDecimal.ZERO, BigDecimal.ZERO, false, false, Currency.getInstance("USD"),
                AccountExecutionType.MARKET_EXECUTION, 0, p.get("timestamp").getAsLong(), p.get("categoryTitle").getAsString(),
                Currency.getInstance("USD"));
    }

    /** The view of the shown dialog fragment of this class. */
    private View dialogView(Class<? extends DialogFragment> type) throws InterruptedException {
        DialogFragment[] f = new DialogFragment[1];
        // Waits until a fragment of the class is shown and has a view, then returns that view.
        assertTrue(type.getSimpleName(), await(() -> (f[0] = shown(type)) != null && f[0].getView() != null, 10000));
        return f[0].getView();
    }

    /** The order as the portfolio hands it to its details. */
    private static PendingOrderModel order(JsonObject o, long account) {
        // USD for every currency, with the symbol names and digits fixed for the stock traded in
        // these tests.
        Currency usd = Currency.getInstance("USD");
        return new PendingOrderModel(o.get("orderId").getAsLong(), account, "AAPL", "Apple Inc.", "Apple", "", o.get("volumeInitial").getAsBigDecimal(),
                o.get("volumeCurrent").getAsBigDecimal(), PortfolioOperationAction.BUY, o.get("priceOrder").getAsBigDecimal(), 2,
                BigDecimal.ZERO, BigDecimal.ZERO, false, false, usd, SwapMode.POINTS, o.get("swap").getAsBigDecimal(),
                o.get("stopsLevel").getAsBigDecimal(), "Stocks", usd, usd, o.get("cost").getAsBigDecimal(), usd);
    }

    private NavController home() {
        // The main nav host's controller, used for home destinations and global actions.
        return Navigation.findNavController(activity, R.id.homeNavHost);
    }

    private void tab(int id) throws InterruptedException {
        // Clicks the bottom navigation item, then idles so the tab can switch.
        AppStart.click(activity, id);
        idle(500);
    }

    private <T extends Fragment> T shown(Class<T> type) {
        // Looks the fragment up from the activity's support fragment manager.
        return AppStart.shown(activity.getSupportFragmentManager(), type);
    }

    /** The rows of the list of this class, all laid out (as if the user scrolled through them). */
    private static java.util.List<View> rows(RecyclerView list, Class<?> type) {
        // Called only to lay out every row: no view has the id View.NO_ID, so row finds none and
        // returns null.
        row(list, View.NO_ID);
        java.util.List<View> rows = new java.util.ArrayList<>();
        // Keeps only the children of the asked class, in list order.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (type.isInstance(list.getChildAt(i))) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Taps the row (or its view with this id) as a user does: the list at its own size again, scrolled to the row. */
    private static void tapRow(RecyclerView list, View row, int id) {
        // The adapter position is taken before the layout changes, since the row's view may be
        // rebound afterwards.
        int position = list.getChildAdapterPosition(row);
        // Undoes the forced measure from row, so the list returns to its own size before
        // scrolling.
        list.requestLayout();
        list.scrollToPosition(position);
        idle(300);
        // The view holder is fetched again at that position, since the scroll may have rebound the
        // row.
        View shown = list.findViewHolderForAdapterPosition(position).itemView;
        AppStart.tap(id == View.NO_ID ? shown : shown.findViewById(id));
    }

    /** The first row of the list holding a view with this id. */
    private static View row(RecyclerView list, int id) {
        // all rows laid out, as if the user scrolled through them
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // Lays the list out at the measured height, so its children exist to be searched.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Returns the first child whose subtree has a view with the id, or null when none does.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static String text(View row, int id) {
        // The view with the id must be a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // ------------------------------------------------------------------ the server, as another client sees it

    private JsonObject post(String path, String json) throws Exception {
        // Posts the JSON with the customer's token and returns the server's answer.
        return AppStart.post(server, path, token, json);
    }

    private JsonObject get(String path) throws Exception {
        // Parses the answer as a JSON object.
        return JsonParser.parseString(AppStart.get(server, path, token)).getAsJsonObject();
    }

    private long accountId() throws Exception {
        // The server's default account, which the app's account switch also changes.
        return get("v3/trade/accounts").get("defaultId").getAsLong();
    }

    private JsonArray positions() throws Exception {
        // The open positions of the server's current default account.
        return get("v1/portfolio/positions?accountID=" + accountId()).getAsJsonArray("positions");
    }

    private JsonArray operations() throws Exception {
        // The deals of the default account, both openings and closings.
        return get("v1/portfolio/operations?accountID=" + accountId()).getAsJsonArray("operations");
    }

    private JsonObject activeOrder() throws Exception {
        // The first order of the first symbol in the active deals.
        return get("v1/portfolio/active-deals?accountId=" + accountId()).getAsJsonArray("symbols").get(0).getAsJsonObject()
                .getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    private int activeOrders() throws Exception {
        int n = 0;
        // Adds up the orders of every symbol in the active deals.
        for (com.google.gson.JsonElement s : get("v1/portfolio/active-deals?accountId=" + accountId()).getAsJsonArray("symbols")) {
            n += s.getAsJsonObject().getAsJsonArray("orders").size();
        }
        return n;
    }

    private double quote(String symbol) throws Exception {
        // The symbol's current ask price on the server.
        return get("v2/symbols/info?symbol=" + symbol).get("ask").getAsDouble();
    }
}
