/*
 * Robolectric UI tests that drive the app, with the user's taps, against a stub server, then check
 * through the server's own REST endpoints what the app did: buying and selling through the
 * buy/sell dialog, the portfolio and chart deal list, and account settings. The rule starts the
 * server and hands it over before setUp signs a user up and keeps the token. Each test first calls
 * start(), which launches the activity and enters the PIN; the UI helpers and tearDown use the
 * activity and controller it sets. Checks run through await polling, so server queries inside
 * conditions are wrapped to throw unchecked exceptions.
 */
package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dalneza.brokstock.AppStart.await;
import static com.dalneza.brokstock.AppStart.idle;
import static com.dalneza.brokstock.AppStart.rowWithText;
import static com.dalneza.brokstock.AppStart.tap;
import static com.dalneza.brokstock.AppStart.texts;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalneza.brokstock.presentation.fragment.AccountExecutionTypeDialogFragment;
import com.dalneza.brokstock.presentation.fragment.AccountSettingsFragment;
import com.dalneza.brokstock.presentation.fragment.AccountSettingsLeverageDialogFragment;
import com.dalneza.brokstock.presentation.fragment.LeverageChangeWarningDialogFragment;
import com.dalneza.brokstock.presentation.fragment.MarginTradingWarningDialog;
import com.dalneza.brokstock.presentation.fragment.OrderTypeSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.SlTpSelectDialogFragment;
import com.dalneza.brokstock.presentation.fragment.PortfolioFragment;
import com.dalneza.brokstock.presentation.fragment.ProfileAccountsFragment;
import com.dalneza.stubserver.Customers;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.dalneza.brokstock.presentation.fragment.BuySellDialogFragment;
import com.dalneza.brokstock.presentation.fragment.BuySellRequoteDialogFragment;
import com.dalneza.brokstock.presentation.viewmodel.BuySellViewModel;
import com.dalneza.brokstock.utility.NumbersExtKt;
import java.math.BigDecimal;
import java.util.Currency;
import org.json.JSONArray;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.bcstrade.R;
import com.dalneza.stubserver.StubServer;
import java.io.IOException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** From the start: buy/sell, portfolio, history and analysis, accounts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TradeJobsTest {

    /**
     * The phone the user signs up with in setUp; realAccount gives this same user a real account
     * in the account tests.
     */
    private static final String PHONE = "+27820000042";
    /**
     * Resolves strings and colours so the tests can compare them with what the views show.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Filled by the rule's callback. setUp and every server call read it, so it must be set before
     * setUp runs.
     */
    private StubServer.Handle server;
    @Rule
    public final AppStart.Host app = new AppStart.Host(s -> server = s);
    /**
     * Set by start(). The helpers find views and fragments through it, so they work only after
     * start() has run.
     */
    private MainActivity activity;
    /**
     * Kept so tearDown can take the activity started in start() through pause, stop and destroy.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    /**
     * Signs the user up with PIN "1234", the same PIN start() types, and keeps the token the
     * server issues for later gets and posts.
     */
    @Before
    public void setUp() throws Exception {
        token = AppStart.token(AppStart.signedUp(server, PHONE, "1234"));
    }

    /** The app starts and the user logs in with the PIN: the accounts it then loads are those the server has now. */
    private void start() throws Exception {
        // Launching the activity happens here, not in setUp, so tests can change server state
        // first (a real account, execution type, margin) and have the app load it.
        controller = AppStart.launch();
        activity = controller.get();
        // The PIN must match the one setUp signed up with, or the app stays on the PIN screen.
        AppStart.pin(activity, "1234");
        // Gives the login and the first loads two seconds to settle before the tutorial check
        // looks for its text.
        idle(2000);
        // the tutorial over For you, shown once its lists are in, closes with back
        AppStart.closeTutorial(activity, R.string.spotlight_collections_search_text);
    }

    @After
    public void tearDown() {
        // the user leaves the app: its screens and view models go, and with them their sockets and streams
        controller.pause().stop().destroy();
        // Runs whatever the destruction posted to the main looper, so it runs inside this test
        // rather than spilling into the next.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Saves an image of the activity's whole window under the given name.
     */
    private void shot(String name) throws IOException {
        AppStart.shot(name, activity.getWindow().getDecorView());
    }

    /**
     * The session token from the sign-up. Every get and post sends it.
     */
    private String token;

    /**
     * GETs the path from the stub server as this user and parses the body as a JSON object.
     * Parsing throws if the body is not one.
     */
    private JSONObject get(String path) throws Exception {
        return new JSONObject(AppStart.get(server, path, token));
    }

    /**
     * The account the server now marks as the user's default. Positions, orders, operations and
     * open() all act on it, and it changes once the account test picks the demo account.
     */
    private long accountId() throws Exception {
        return get("v3/trade/accounts").getLong("defaultId");
    }

    /**
     * The home graph's controller, used to jump straight to a screen instead of tapping through to
     * it.
     */
    private NavController home() {
        return Navigation.findNavController(activity, R.id.homeNavHost);
    }

    /** The shown fragment of this class, anywhere under the activity. */
    private <T extends Fragment> T shown(Class<T> type) {
        // Looks through the activity's whole fragment tree, dialogs included.
        return AppStart.shown(activity.getSupportFragmentManager(), type);
    }

    /**
     * The 1.5 s idle lets the tab's fragment be created before shown() looks it up.
     */
    private void tab(int id) throws InterruptedException {
        AppStart.click(activity, id);
        idle(1500);
    }

    /** The buy/sell dialog as a user opens it: For you, the Tech giants collection, Apple's row, its chart tab's buy or sell button. */
    private BuySellDialogFragment openBuySell(int button) throws Exception {
        // The path a user takes: the collection title opens the Tech giants list, whose Apple row
        // is tapped once AppStart.untappable reports nothing for it.
        AppStart.click(activity, R.id.collectionTitleTextView);
        assertTrue(await(() -> AppStart.untappable(rowWithText(activity.findViewById(R.id.watchListRecyclerView), "Apple")) == null, 8000));
        tap(rowWithText(activity.findViewById(R.id.watchListRecyclerView), "Apple"));
        // The quote screen shows its own tutorial, which must be closed before the buy or sell
        // button can be clicked.
        AppStart.closeTutorial(activity, R.string.spotlight_quote_latency_text);
        AppStart.click(activity, button);
        // Lets the dialog be added before shown() looks for it. Its data then arrives on its own,
        // so the wait below checks for that separately.
        idle(300);
        BuySellDialogFragment dialog = shown(BuySellDialogFragment.class);
        // the confirm click needs the account, its trading data (margin coefficient, position data) and a quote
        assertTrue("dialog data: account " + dialog.getViewModel().getAccount() + ", trading data "
                + dialog.getViewModel().getTradingData().getValue() + ", quote " + dialog.getViewModel().getQuotes().getValue(),
                await(() -> dialog.getViewModel().getAccount() != null
                && dialog.getViewModel().getTradingData().getValue() != null
                && dialog.getViewModel().getQuotes().getValue() != null, 15000));
        // By now the account, trading data and quote are all non-null. The failure message above
        // prints all three, so a timeout shows which one was missing.
        return dialog;
    }

    @Test
    public void buyWithVolumeOpensAPosition() throws Exception {
        start();
        BuySellDialogFragment dialog = openBuySell(R.id.buyButton);
        // the quotes socket, open since the app's start, moves the price the dialog shows
        TextView price = dialog.requireView().findViewById(R.id.currentPriceTextView);
        // The price is empty until the first quote arrives, so it is captured only once it has
        // text.
        assertTrue(await(() -> price.getText().length() > 0, 5000));
        String shown = price.getText().toString();
        // Waits up to 10 s for a different price text, which shows that quotes keep streaming into
        // the open dialog.
        assertTrue("the price moves", await(() -> !price.getText().toString().equals(shown), 10000));
        typeVolume(dialog, "3");
        showsCommissionAndTotal(dialog, "3");
        // Read before the order is placed, because the dialog's commission is compared afterwards
        // with the one the server charged.
        String commission = ((TextView) dialog.requireView().findViewById(R.id.commissionTextView)).getText().toString();
        // its data loaded, the dialog shows no placeholder text
        String all = "|" + texts(dialog.requireView());
        for (String placeholder : "Title,Full title,Current price,Quote latency,Account type,Account amount,Execution selector,Amount available,Volume available,Use all deposit,Exact price error,Commission,Summary,Main action".split(","))
            assertFalse(all, all.contains("|" + placeholder + "|"));
        AppStart.shot("trade-buy", dialog.getDialog().getWindow().getDecorView());
        tap(dialog.requireView().findViewById(R.id.mainActionButton));
        // The order goes to the server asynchronously, so the position count is polled rather than
        // read once.
        assertTrue(await(() -> positionCount() == 1, 5000));
        JSONArray positions = positions();
        assertEquals("AAPL", positions.getJSONObject(0).getString("title"));
        assertEquals(3.0, positions.getJSONObject(0).getDouble("volume"), 0);
        // the commission the dialog showed is the one the server charged on the opening deal (within a cent: the price moves)
        JSONObject opening = get("v1/portfolio/operations?accountID=" + accountId()).getJSONArray("operations").getJSONObject(0).getJSONObject("deal");
        // The regex keeps only digits and points, so a shown "~ $1,234.50" parses as 1234.50. The
        // server reports the commission as negative, hence the minus. The 0.011 tolerance allows a
        // cent of drift while the price moves.
        assertEquals(Double.parseDouble(commission.replaceAll("[^0-9.]", "")), -opening.getDouble("commission"), 0.011);
    }

    @Test
    public void aVolumeAboveTheMaximumShowsItsError() throws Exception {
        start();
        BuySellDialogFragment dialog = openBuySell(R.id.buyButton);
        // 5000 shares is more than the signed-up user's funds cover.
        typeVolume(dialog, "5000");
        TextView available = dialog.requireView().findViewById(R.id.volumeAvailableTextView);
        // The volume-available text turns the sell colour when the typed volume exceeds the
        // maximum.
        assertEquals(context.getColor(R.color.color_sell), available.getCurrentTextColor());
        // the funds don't cover it: no total, "insufficient funds", and the order can't be placed
        View view = dialog.requireView();
        assertTrue(texts(view), await(() -> view.findViewById(R.id.insufficientTextView).isShown()
                && !view.findViewById(R.id.summaryTextView).isShown() && !view.findViewById(R.id.mainActionButton).isEnabled(), 3000));
        // With no total possible, the commission shows the undefined-value string.
        assertEquals(context.getString(R.string.undefined_value), ((TextView) view.findViewById(R.id.commissionTextView)).getText().toString());
        // Checked at once: with the button disabled, no order can have reached the server.
        assertEquals(0, positionCount());
    }

    @Test
    public void aWholeLotVolumeTakesNoFraction() throws Exception {
        start();
        BuySellDialogFragment dialog = openBuySell(R.id.buyButton);
        // After "3" is typed, each of the three keys is appended separately with an idle in
        // between, so the field handles each key as a typing user's would.
        typeVolume(dialog, "3");
        // Apple trades in whole lots (volume precision 0): keys typed after the point add no fraction
        EditText volume = dialog.requireView().findViewById(R.id.volumeEditText);
        for (String key : new String[] {".", "2", "5"}) {
            volume.getText().append(key);
            idle(100);
        }
        // The regex accepts "3", "3." or "3,": a trailing separator (point or comma, by locale)
        // may stay, but no digit after it.
        assertTrue(volume.getText().toString(), volume.getText().toString().matches("3[.,]?"));
    }

    @Test
    public void aMovedPriceOffersARequote() throws Exception {
        start();
        // instant execution fills only at the price the client saw
        AppStart.post(server, "v1/account/update-account", token, "{\"accountId\":" + accountId() + ",\"executionType\":2}");
        BuySellDialogFragment dialog = openBuySell(R.id.buyButton);
        typeVolume(dialog, "2");
        // The ask the dialog has before the move. A buy fills at the ask, so the requote is
        // compared with it.
        double seen = dialog.getViewModel().getQuotes().getValue().getAskValue().doubleValue();
        // Moves Apple's price on the server by a factor of 1.05, so the price the dialog sends no
        // longer matches.
        Customers.movePrice(server, "AAPL", 1.05);
        tap(dialog.requireView().findViewById(R.id.mainActionButton));
        // A one-element array lets the await lambda store the found fragment, since a lambda
        // cannot assign a local variable.
        BuySellRequoteDialogFragment[] requote = new BuySellRequoteDialogFragment[1];
        assertTrue(await(() -> (requote[0] = shown(BuySellRequoteDialogFragment.class)) != null
                && requote[0].getView() != null, 5000));
        TextView message = requote[0].requireView().findViewById(R.id.message);
        assertTrue(await(() -> message.getText().length() > 0, 3000));
        // Matches the last decimal number in the message, followed only by non-digits up to the
        // end: in "... new price 189.45?" it captures 189.45.
        java.util.regex.Matcher price = java.util.regex.Pattern.compile("(\\d+\\.\\d+)\\D*$").matcher(message.getText());
        assertTrue(message.getText().toString(), price.find());
        // the offer is the moved price (about 5 % above the one the dialog showed)
        assertEquals(seen * 1.05, Double.parseDouble(price.group(1)), seen * 0.01);
        // The refused order opened nothing; the position comes only after the requote is accepted.
        assertEquals(0, positionCount());
        tap(requote[0].requireView().findViewById(R.id.yesBtn));
        assertTrue(await(() -> shown(BuySellRequoteDialogFragment.class) == null, 3000));
        // confirmed at once, the requoted price fills
        tap(dialog.requireView().findViewById(R.id.mainActionButton));
        assertTrue(await(() -> positionCount() == 1, 5000));
        // The position opens at exactly the offered price, the same number parsed from the
        // message.
        assertEquals(Double.parseDouble(price.group(1)), positions().getJSONObject(0).getDouble("priceOpen"), 1e-9);
    }

    @Test
    public void sellWithStopLossAndTakeProfit() throws Exception {
        start();
        BuySellDialogFragment dialog = openBuySell(R.id.sellButton);
        typeVolume(dialog, "2");
        showsCommissionAndTotal(dialog, "2");
        // Picks the market-conditions option in the order-type dialog; orderType also checks how
        // the options are drawn.
        orderType(dialog, R.id.marketConditionsExecutionBgView);
        // A sell fills at the bid, so the stop-loss and take-profit prices are set relative to it.
        double bid = dialog.getViewModel().getQuotes().getValue().getBidValue().doubleValue();
        // the stop-loss row a user taps holds its title
        View slRow = dialog.requireView().findViewById(R.id.stopLossView);
        TextView slTitle = dialog.requireView().findViewById(R.id.stopLossTitleTextView);
        // Checks that the title lies within the row's bounds, so a tap on the row is a tap on what
        // the user reads.
        assertTrue(await(() -> slRow.isShown() && slRow.getTop() <= slTitle.getTop() && slTitle.getBottom() <= slRow.getBottom() && "Stop loss".contentEquals(slTitle.getText()), 3000));
        // a sell's stop loss lies above the price, its take profit below
        String sl = String.format(java.util.Locale.US, "%.2f", bid * 1.1);
        String tp = String.format(java.util.Locale.US, "%.2f", bid * 0.9);
        // Each row gets the other row's price as the wrong one: 90.00 is refused as a sell's stop
        // loss, and 110.00 as its take profit.
        slTp(dialog, R.id.stopLossView, sl, tp);
        slTp(dialog, R.id.takeProfitView, tp, sl);
        View window = dialog.getDialog().getWindow().getDecorView();
        // Both prices must appear among the dialog window's texts before the order is placed.
        assertTrue(texts(window), await(() -> texts(window).contains(sl) && texts(window).contains(tp), 3000));
        AppStart.shot("trade-sell-sl-tp", window);
        tap(dialog.requireView().findViewById(R.id.mainActionButton));
        assertTrue(await(() -> positionCount() == 1, 5000));
        JSONObject position = positions().getJSONObject(0);
        // The sell button's order comes back with action 1, while the buy limit order in the next
        // test has action 0.
        assertEquals(1, position.getInt("action"));
        assertEquals(2.0, position.getDouble("volume"), 0);
        // The strings have two decimals, so the server's prices must equal them exactly.
        assertEquals(Double.parseDouble(sl), position.getDouble("priceSL"), 1e-9);
        assertEquals(Double.parseDouble(tp), position.getDouble("priceTP"), 1e-9);
    }

    @Test
    public void aLimitOrderIsPlacedAtTheTypedPrice() throws Exception {
        start();
        BuySellDialogFragment dialog = openBuySell(R.id.buyButton);
        typeVolume(dialog, "1");
        orderType(dialog, R.id.limitExecutionBgView);
        double ask = dialog.getViewModel().getQuotes().getValue().getAskValue().doubleValue();
        // 10% below the ask: a buy limit under the market price, so it stays an order instead of
        // filling.
        String price = String.format(java.util.Locale.US, "%.2f", ask * 0.9);
        EditText exact = dialog.requireView().findViewById(R.id.exactPriceEditText);
        // The exact-price field appears only once the limit type is chosen.
        assertTrue(await(exact::isShown, 3000));
        exact.requestFocus();
        exact.setText(price);
        // Waits until the view model has taken the typed price as the first part of its pair, so
        // the button acts on it.
        assertTrue(await(() -> dialog.getViewModel().getPendingOrderPriceOrError().getValue() != null
                && dialog.getViewModel().getPendingOrderPriceOrError().getValue().getFirst() != null, 3000));
        AppStart.shot("trade-limit-order", dialog.getDialog().getWindow().getDecorView());
        tap(dialog.requireView().findViewById(R.id.mainActionButton));
        JSONArray[] orders = new JSONArray[1];
        // The array keeps the fetched orders so the checks below read the same list the wait saw.
        assertTrue(await(() -> (orders[0] = orders()).length() == 1, 5000));
        assertEquals(0, positionCount());
        // A buy order has action 0, the priced order holds the typed price, and the volume is the
        // typed one.
        assertEquals(0, orders[0].getJSONObject(0).getInt("action"));
        assertEquals(Double.parseDouble(price), orders[0].getJSONObject(0).getDouble("priceOrder"), 1e-9);
        assertEquals(1.0, orders[0].getJSONObject(0).getDouble("volumeCurrent"), 0);
    }

    /** The order-type dialog from the buy/sell dialog: picks the option and is back. */
    private void orderType(BuySellDialogFragment dialog, int option) throws InterruptedException {
        tap(dialog.requireView().findViewById(R.id.executionSelectorButton));
        OrderTypeSelectDialogFragment[] types = new OrderTypeSelectDialogFragment[1];
        // Waits until the dialog is found and has a view, since its options are read from that
        // view.
        assertTrue(await(() -> (types[0] = shown(OrderTypeSelectDialogFragment.class)) != null && types[0].getView() != null, 3000));
        // the current order type (market at first) is drawn apart from the one chosen now
        View current = types[0].requireView().findViewById(R.id.marketExecutionBgView), next = types[0].requireView().findViewById(option);
        // The market option, current at first, and the chosen one must be drawn with different
        // tints.
        assertTrue(AppStart.tint(current) != AppStart.tint(next));
        // and the text of both reads on its colour
        for (View v : new View[] {current, next}) {
            // Casts each option to TextView, so both option views must be TextViews. Each text
            // must reach a 4.5:1 contrast against its tint.
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((TextView) v).getCurrentTextColor(), AppStart.tint(v)) >= 4.5);
        }
        tap(types[0].requireView().findViewById(option));
        // The dialog closes on its own after the pick; the caller then works in the buy/sell
        // dialog again.
        assertTrue(await(() -> shown(OrderTypeSelectDialogFragment.class) == null, 3000));
    }

    /** The stop-loss or take-profit dialog from its row: switched on, a price on the wrong side typed and refused, the price typed, saved. */
    private void slTp(BuySellDialogFragment dialog, int row, String price, String wrong) throws InterruptedException {
        tap(dialog.requireView().findViewById(row));
        SlTpSelectDialogFragment[] select = new SlTpSelectDialogFragment[1];
        assertTrue(await(() -> (select[0] = shown(SlTpSelectDialogFragment.class)) != null && select[0].getView() != null, 3000));
        View view = select[0].requireView();
        // The price field takes input only once the switch is on.
        tap(view.findViewById(R.id.mainSwitch));
        EditText field = view.findViewById(R.id.priceEditText);
        field.requestFocus();
        // the error names the bound: the sell's price and the minimum distance (10 points) from it
        field.setText(wrong);
        // True when the right price is above the wrong one, which is the stop-loss case of a sell:
        // price 110.00, wrong 90.00.
        boolean above = Double.parseDouble(price) > Double.parseDouble(wrong);
        TextView error = view.findViewById(R.id.priceErrorTextView);
        String[] expected = {""};
        // The expected text is rebuilt on each poll from the current bid, which keeps moving. With
        // a bid of 100.00 the stop-loss error names 100.10, and the take-profit error names 99.90.
        await(() -> {
            double bid = dialog.getViewModel().getQuotes().getValue().getBidValue().doubleValue();
            expected[0] = context.getString(above ? R.string.sl_tp_input_greater_error : R.string.sl_tp_input_less_error,
                    String.format(java.util.Locale.US, "%.2f", above ? bid + 0.1 : bid - 0.1));
            return error.isShown() && error.getText().toString().equals(expected[0]);
        }, 3000);
        // The await result is not asserted. This line does it, so a failure shows the expected and
        // the actual error texts.
        assertEquals(expected[0], error.getText().toString());
        assertTrue(error.isShown());
        field.setText(price);
        // The right price is accepted once the view model's stop-loss or take-profit value,
        // written as a string, equals the typed text.
        assertTrue(await(() -> price.equals(String.valueOf(select[0].getViewModel().getStopLossValue().getValue()))
                || price.equals(String.valueOf(select[0].getViewModel().getTakeProfitValue().getValue())), 3000));
        // Saving closes the dialog and hands the price back to the buy/sell dialog's row.
        tap(view.findViewById(R.id.mainActionButton));
        assertTrue(await(() -> shown(SlTpSelectDialogFragment.class) == null, 3000));
    }

    private JSONArray orders() {
        try {
            // Pending orders are listed per symbol under the default account's active deals. The
            // loops gather them into one flat array.
            JSONArray symbols = get("v1/portfolio/active-deals?accountId=" + accountId()).getJSONArray("symbols");
            JSONArray all = new JSONArray();
            for (int i = 0; i < symbols.length(); i++) {
                JSONArray orders = symbols.getJSONObject(i).getJSONArray("orders");
                for (int j = 0; j < orders.length(); j++) all.put(orders.getJSONObject(j));
            }
            return all;
        } catch (Exception e) {
            // Checked exceptions are wrapped so the method can be called inside await conditions.
            throw new IllegalStateException(e);
        }
    }

    /** The buy/sell dialog shows the commission and the total (amount plus commission) of the typed volume, no "insufficient funds", and offers the order. */
    private void showsCommissionAndTotal(BuySellDialogFragment dialog, String volume) {
        View view = dialog.requireView();
        TextView commission = view.findViewById(R.id.commissionTextView);
        TextView total = view.findViewById(R.id.summaryTextView);
        Currency usd = Currency.getInstance("USD");
        // The condition is polled because the trading data recomputes after the volume change and
        // the views update after it.
        assertTrue(texts(view), await(() -> {
            BuySellViewModel.UiAccountTradingData data = dialog.getViewModel().getTradingData().getValue();
            // compareTo is used so "3" matches 3.00 whatever the scale. The total must equal
            // amount plus commission exactly: amount 540.00 and commission 1.62 give 541.62, shown
            // in USD format, with the commission marked as approximate.
            return data.getSelectedVolume().compareTo(new BigDecimal(volume)) == 0 && data.getCommission().signum() > 0
                    && data.getTotalAmount().compareTo(data.getSelectedAmount().add(data.getCommission())) == 0
                    && context.getString(R.string.approximate_value, NumbersExtKt.formatAmountOf(data.getCommission(), usd)).contentEquals(commission.getText())
                    && total.isShown() && NumbersExtKt.formatAmountOf(data.getTotalAmount(), usd).contentEquals(total.getText());
        }, 3000));
        // Checked only after the figures match, so the dialog has settled on a volume the funds
        // cover.
        assertFalse(view.findViewById(R.id.insufficientTextView).isShown());
        assertTrue(view.findViewById(R.id.mainActionButton).isEnabled());
    }

    /** Types the volume into the buy/sell dialog; it reaches the selection after the field's debounce. */
    private static void typeVolume(BuySellDialogFragment dialog, String text) throws InterruptedException {
        EditText volume = dialog.requireView().findViewById(R.id.volumeEditText);
        // a number keyboard with a point: volumes have fractions
        assertEquals(AppStart.DECIMAL, volume.getInputType());
        // The field gets focus before the text is set, as it does when a user taps it.
        volume.requestFocus();
        volume.setText(text);
        // The typed text passes a debounce before the shared view model selects it, so its first
        // part, the volume, is polled until it equals the text numerically.
        assertTrue("selected " + dialog.getViewModel().getSharedDataViewModel().getSelectedVolumeOrAmount().getValue(),
                await(() -> {
                    kotlin.Pair<java.math.BigDecimal, java.math.BigDecimal> selected =
                            dialog.getViewModel().getSharedDataViewModel().getSelectedVolumeOrAmount().getValue();
                    return selected != null && selected.getFirst() != null
                            && selected.getFirst().compareTo(new java.math.BigDecimal(text)) == 0;
                }, 3000));
    }

    /** The text stands out from the card's colour. */
    private static boolean readable(TextView text, View card) {
        // The card's background must be a GradientDrawable, or the cast fails. Its colour list's
        // default is taken as the card colour.
        int colour = ((android.graphics.drawable.GradientDrawable) card.getBackground()).getColor().getDefaultColor();
        // Unlike the order-type check, this needs a ratio strictly above 4.5.
        return androidx.core.graphics.ColorUtils.calculateContrast(text.getCurrentTextColor(), colour) > 4.5;
    }

    /** The first row of the list holding a view with this id. */
    private static View row(RecyclerView list, int id) {
        // Scans only the list's current children, the rows laid out, and returns null when none of
        // them has the id.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i);
        }
        return null;
    }

    private int positionCount() {
        try {
            // Lets await conditions count positions by wrapping the checked exception.
            return positions().length();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONArray positions() throws Exception {
        // The default account's open positions, as the server now holds them.
        return get("v1/portfolio/positions?accountID=" + accountId()).getJSONArray("positions");
    }

    @Test
    public void portfolioShowsTheOpenPosition() throws Exception {
        start();
        // a position bought before (buyWithVolumeOpensAPosition buys through the dialog)
        open("AAPL", 2);
        tab(R.id.portfolio);
        RecyclerView list = shown(PortfolioFragment.class).requireView().findViewById(R.id.mainRecyclerView);
        View[] row = new View[1];
        // Only a position row has the profit view, so the wait ends once such a row is laid out.
        assertTrue(await(() -> (row[0] = row(list, R.id.positionProfitTextView)) != null, 8000));
        shot("trade-portfolio");
        // Name and volume must appear as consecutive texts of the row, each followed by the
        // separator.
        assertTrue(texts(row[0]).contains("Apple|Volume 2|"));
    }

    /** Close from the list: the symbol chart's deal list closes the position from its row. */
    @Test
    public void theChartsDealListClosesThePosition() throws Exception {
        start();
        open("AAPL", 3);
        tab(R.id.for_you);
        // Goes straight to the trading screen, since the chart button is on it.
        home().navigate(R.id.tradingFragment);
        // the button opens the symbol the screen shows: once its name is there
        assertTrue(await(() -> ((TextView) activity.findViewById(R.id.symbolNameTextView)).getText().length() > 0, 8000));
        tap(activity.findViewById(R.id.fullscreenChartButton));
        // Under Robolectric the started activity is only recorded. The test then builds that
        // activity from the recorded intent.
        assertTrue(await(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null, 5000));
        org.robolectric.android.controller.ActivityController<FullscreenChartActivity> fullscreen = org.robolectric.Robolectric
                .buildActivity(FullscreenChartActivity.class, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup();
        try {
            FullscreenChartActivity chart = fullscreen.get();
            com.dalneza.brokstock.presentation.fragment.FullscreenChartFragment fragment =
                    FragmentManager.findFragment(chart.findViewById(R.id.chartSurface));
            TextView volume = chart.findViewById(R.id.positionsVolumeTextView);
            // Waits for the volume text and the fragment's list of open positions, so the
            // positions button has data to show.
            assertTrue(await(() -> volume.getText().length() > 0
                    && fragment.getViewModel().get_openPositions$brokstock().getValue() != null, 8000));
            tap(chart.findViewById(R.id.positionsButton));
            com.dalneza.brokstock.presentation.fragment.DealPositionsDialogFragment[] deals = {null};
            assertTrue(await(() -> (deals[0] = AppStart.shown(chart.getSupportFragmentManager(),
                    com.dalneza.brokstock.presentation.fragment.DealPositionsDialogFragment.class)) != null && deals[0].getView() != null, 5000));
            RecyclerView list = deals[0].requireView().findViewById(R.id.positionsRecyclerView);
            View[] row = {null};
            // A row counts only once its close icon is visible and the adapter holds positions.
            assertTrue(await(() -> (row[0] = row(list, R.id.closePositionImageView)) != null
                    && row[0].findViewById(R.id.closePositionImageView).isShown()
                    && ((com.dalneza.brokstock.presentation.adapter.ChartDealsListAdapter) list.getAdapter()).getPositions() != null, 5000));
            // The icon's content description is what accessibility services read for it.
            assertEquals("Close position", row[0].findViewById(R.id.closePositionImageView).getContentDescription());
            tap(row[0].findViewById(R.id.closePositionImageView));
            com.dalneza.brokstock.presentation.fragment.OpenedPositionCloseDialogFragment[] close = {null};
            assertTrue(await(() -> (close[0] = AppStart.shown(chart.getSupportFragmentManager(),
                    com.dalneza.brokstock.presentation.fragment.OpenedPositionCloseDialogFragment.class)) != null
                    && close[0].getView() != null && close[0].requireView().findViewById(R.id.positiveButton).isShown()
                    && ((TextView) close[0].requireView().findViewById(R.id.titleTextView)).getText().toString().contains("AAPL"), 10000));
            tap(close[0].requireView().findViewById(R.id.positiveButton));
            // The position is gone from the server's list, not just from the screen.
            assertTrue("closed on the server", await(() -> positionCount() == 0, 10000));
            // back on the chart
            NavController nav = Navigation.findNavController(chart, R.id.activity_nav_host);
            // Closing returns the chart's own navigation to the chart fragment.
            assertTrue(await(() -> nav.getCurrentDestination().getId() == R.id.fullscreenChartFragment, 5000));
        } finally {
            // The chart activity is destroyed even if a check fails, since tearDown only handles
            // the main activity.
            fullscreen.pause().stop().destroy();
        }
    }

    @Test
    public void accountsChooseTheActiveOneAndLowerTheLeverage() throws Exception {
        // Adds a real account with leverage 20 before the app starts, so the accounts list shows
        // it.
        long real = Customers.realAccount(server, PHONE, 20);
        // The demo account is the default unless the new real account became the default, in which
        // case another account is taken.
        long demo = accountId() == real ? otherAccount(real) : accountId();
        start();
        tab(R.id.profile);
        home().navigate(R.id.profileAccountsFragment);
        idle(500);
        View screen = shown(ProfileAccountsFragment.class).requireView();
        RecyclerView list = screen.findViewById(R.id.profileAccountsRecyclerView);
        View[] demoRow = new View[1];
        // Rows read "Demo " or "Real " followed by the account id. Both must be laid out before
        // anything is tapped.
        assertTrue(await(() -> (demoRow[0] = rowWithText(list, "Demo " + demo)) != null
                && rowWithText(list, "Real " + real) != null, 8000));
        // the rows' words stand out from their cards: the account's name and the open account's figures
        assertTrue(await(() -> row(list, R.id.equityTextView) != null, 5000));
        View figures = row(list, R.id.equityTextView);
        assertTrue(readable(demoRow[0].findViewById(R.id.nameTextView), demoRow[0].findViewById(R.id.accountCollapsedHeaderView))
                && readable(figures.findViewById(R.id.equityTextView), figures));
        // the demo account becomes the active one
        tap(demoRow[0]);
        idle(300);
        tap(screen.findViewById(R.id.chooseAccountBtn));
        // The server's default must become the demo account, and the app's primary account must
        // follow.
        assertTrue(await(() -> defaultId() == demo, 5000));
        assertTrue(await(() -> activity.clientManager.getPrimaryAccount().getValue() != null
                && activity.clientManager.getPrimaryAccount().getValue().getId() == demo, 5000));
        // the real account's settings: leverage 1:20 lowered to 1:10, through the warning
        View settings = openSettings(list, real);
        String ten = lowerLeverageToTen(settings);
        // Looked up again because the settings fragment is shown anew after the leverage dialogs
        // close.
        View back = shown(AccountSettingsFragment.class).requireView();
        assertTrue(await(() -> back.findViewById(R.id.saveChangesBtn).isEnabled(), 5000));
        // instant execution in place of market execution
        tap(back.findViewById(R.id.executionTypeView));
        idle(500);
        RecyclerView types = shown(AccountExecutionTypeDialogFragment.class).requireView().findViewById(R.id.executionTypeRecycler);
        // Two execution types are listed. The second row's first text is kept as the instant
        // type's label.
        assertTrue(await(() -> types.getChildCount() == 2, 3000));
        String instant = texts(types.getChildAt(1)).split("\\|")[0];
        tap(types.getChildAt(1));
        idle(500);
        View last = shown(AccountSettingsFragment.class).requireView();
        assertTrue(await(() -> instant.contentEquals(((TextView) last.findViewById(R.id.executionTypeTextView)).getText()), 3000));
        shot("trade-account-settings");
        tap(last.findViewById(R.id.saveChangesBtn));
        // Both settings must be saved on the server: leverage 10 and execution type 2.
        assertTrue(await(() -> setting(real, "leverage") == 10 && setting(real, "executionType") == 2, 5000));
        // the account's settings opened again show what the server now holds
        idle(1000);
        home().navigate(R.id.profileAccountsFragment);
        idle(500);
        RecyclerView again = shown(ProfileAccountsFragment.class).requireView().findViewById(R.id.profileAccountsRecyclerView);
        View reopened = openSettings(again, real);
        // The reopened screen must show both saved choices with the same labels as before.
        assertTrue(await(() -> ten.contentEquals(((TextView) reopened.findViewById(R.id.leverageSelectorTextView)).getText())
                && instant.contentEquals(((TextView) reopened.findViewById(R.id.executionTypeTextView)).getText()), 5000));
    }

    /** From an account's settings screen: leverage 1:10 picked, and Yes in the warning. */
    private String lowerLeverageToTen(View settings) throws Exception {
        tap(settings.findViewById(R.id.leverageSelectorTextView));
        idle(500);
        // Finds the first list in the leverage dialog's view tree.
        RecyclerView levels = recycler(shown(AccountSettingsLeverageDialogFragment.class).requireView());
        // The label a leverage row shows for 10. The same string is returned so callers can match
        // the selector text.
        String ten = context.getString(R.string.fmt_open_account_params_leverage, "10");
        assertTrue(await(() -> rowWithText(levels, ten) != null, 5000));
        tap(rowWithText(levels, ten));
        idle(500);
        // Choosing a lower leverage opens a warning, and Yes confirms it.
        tap(shown(LeverageChangeWarningDialogFragment.class).requireView().findViewById(R.id.yesBtn));
        idle(500);
        return ten;
    }

    @Test
    public void switchingMarginTradingOnWarnsFirst() throws Exception {
        long real = Customers.realAccount(server, PHONE, 20);
        // Margin and hedging are switched off on the server first, so the switch starts unchecked.
        AppStart.post(server, "v1/account/update-account", token, "{\"accountId\":" + real + ",\"isHedge\":0,\"isMargin\":0}");
        start();
        tab(R.id.profile);
        home().navigate(R.id.profileAccountsFragment);
        idle(500);
        View settings = openSettings(shown(ProfileAccountsFragment.class).requireView().findViewById(R.id.profileAccountsRecyclerView), real);
        androidx.appcompat.widget.SwitchCompat margin = settings.findViewById(R.id.marginTradingSwitch);
        assertTrue(await(() -> margin.isShown() && !margin.isChecked(), 5000));
        tap(margin);
        idle(500);
        // Switching margin on must first show the warning, with no idle-based wait; OK accepts it.
        MarginTradingWarningDialog warning = shown(MarginTradingWarningDialog.class);
        assertTrue(warning != null);
        tap(warning.requireView().findViewById(R.id.okBtn));
        idle(500);
        View back = shown(AccountSettingsFragment.class).requireView();
        assertTrue(await(() -> back.findViewById(R.id.saveChangesBtn).isEnabled(), 3000));
        // then the leverage lowered through its warning: the screen keeps the margin choice and shows the new leverage
        String ten = lowerLeverageToTen(back);
        // The margin switch stays on after the leverage dialogs, and the selector shows the new
        // label.
        assertTrue(await(() -> ten.contentEquals(((TextView) back.findViewById(R.id.leverageSelectorTextView)).getText()) && margin.isChecked(), 3000));
        tap(back.findViewById(R.id.saveChangesBtn));
        assertTrue(await(() -> {
            try {
                // The server's settings must then hold margin on and leverage 10.
                return get("v2/account/get-settings?id=" + real).getBoolean("isMargin") && setting(real, "leverage") == 10;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 5000));
    }

    /** The settings screen of the account, from its row in the accounts list, once its settings have loaded. */
    private View openSettings(RecyclerView list, long account) throws InterruptedException {
        // The row's settings icon opens the account's settings.
        assertTrue(await(() -> rowWithText(list, "Real " + account) != null, 5000));
        tap(rowWithText(list, "Real " + account).findViewById(R.id.accountSettingsImageView));
        idle(500);
        AccountSettingsFragment[] screen = new AccountSettingsFragment[1];
        // A non-empty leverage selector shows that the account's settings have loaded.
        assertTrue(await(() -> (screen[0] = shown(AccountSettingsFragment.class)) != null && screen[0].getView() != null
                && ((TextView) screen[0].requireView().findViewById(R.id.leverageSelectorTextView)).getText().length() > 0, 8000));
        return screen[0].requireView();
    }

    /**
     * Lets await conditions read the default account by wrapping the checked exception.
     */
    private long defaultId() {
        try {
            return accountId();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the first account whose id differs, or fails the test if every account has that id.
     */
    private long otherAccount(long id) throws Exception {
        JSONArray all = get("v3/trade/accounts").getJSONArray("accounts");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getLong("id") != id) return all.getJSONObject(i).getLong("id");
        }
        throw new AssertionError("one account only");
    }

    /** The chosen value of one of the account's settings on the server. */
    private int setting(long id, String name) {
        try {
            JSONObject setting = get("v2/account/get-settings?id=" + id).getJSONObject(name);
            // Each setting holds its values and the index of the chosen one: values [1, 10, 20]
            // with currentIndex 1 give 10.
            return setting.getJSONArray("values").getInt(setting.getInt("currentIndex"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static RecyclerView recycler(View view) {
        // A depth-first search in child order. It returns the first RecyclerView found, or null if
        // the tree has none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = recycler(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void open(String symbol, int volume) throws Exception {
        // Opens a position on the default account through the server, with trade type 0, as the
        // tests' buys use.
        AppStart.post(server, "v1/trade/open", token, new JSONObject().put("accountId", accountId()).put("symbol", symbol)
                .put("volume", volume).put("tradeType", 0).toString());
    }
}
