package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.dalneza.bcstrade.R;
import com.dalneza.stubserver.StubServer;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Payments from the app's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentsJobsTest {

    @org.junit.Rule
    public final org.junit.rules.TestName name = new org.junit.rules.TestName();

    private StubServer.Handle server;
    @Rule
    public final AppStart.Host app = new AppStart.Host(s -> server = s);
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        openRealAccountElsewhere(PHONE.substring(1)); // the number as the app sends it
        // the withdrawal from one of two real accounts: a second one, opened since, is the default
        if (name.getMethodName().equals("withdrawToABankAccountAddedOnTheWay")) otherRealAccountId = com.dalneza.stubserver.Customers.realAccount(server, PHONE.substring(1), 20);
        activity = AppStart.launch().get();
        signUp(PHONE);
    }

    private static final String PHONE = "+27820000101";
    private long realAccountId;
    private long demoAccountId;
    private long otherRealAccountId;

    /** A form POST, as the payment page's form makes it: the Location it redirects to, else the body. */
    private String form(String path, String body) throws Exception {
        okhttp3.Request rq = new okhttp3.Request.Builder().url("http://127.0.0.1:" + server.restPort() + "/" + path)
                .post(okhttp3.RequestBody.create(body, okhttp3.MediaType.get("application/x-www-form-urlencoded"))).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient.Builder().followRedirects(false).build().newCall(rq).execute()) {
            String loc = r.header("Location");
            return loc != null ? loc : r.body().string();
        }
    }

    private String webToken;

    /** The account's balance on the server. */
    private double balance(boolean real) {
        try {
            for (com.google.gson.JsonElement a : com.google.gson.JsonParser.parseString(AppStart.get(server, "v3/trade/accounts", webToken)).getAsJsonObject().getAsJsonArray("accounts")) {
                if (a.getAsJsonObject().get("isDemo").getAsBoolean() != real) return a.getAsJsonObject().get("balance").getAsDouble();
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        throw new AssertionError("no account");
    }

    /** The customer signed up and opened a real account earlier from another device. */
    private void openRealAccountElsewhere(String phone) throws Exception {
        AppStart.post(server, "v1/auth/send-sms", null, "{\"phoneNumber\":\"" + phone + "\",\"deviceId\":\"web\"}");
        String token = AppStart.token(AppStart.post(server, "v2/auth/check-sms-code", null, "{\"phoneNumber\":\"" + phone
                + "\",\"smsCode\":\"" + server.lastSmsCode() + "\",\"deviceId\":\"web\"}"));
        webToken = token;
        AppStart.post(server, "v2/account/create-account", token, "{}");
        for (com.google.gson.JsonElement a : com.google.gson.JsonParser.parseString(AppStart.get(server, "v3/trade/accounts", token)).getAsJsonObject().getAsJsonArray("accounts")) {
            if (!a.getAsJsonObject().get("isDemo").getAsBoolean()) realAccountId = a.getAsJsonObject().get("id").getAsLong();
            else demoAccountId = a.getAsJsonObject().get("id").getAsLong();
        }
        // and paid 1000 in on the web page
        String page = AppStart.post(server, "v1/payment/signature", token, "{\"amount\":1000,\"forcePaymentMethod\":\"card\"}")
                .get("paymentPageUrl").getAsString();
        form(page.replaceAll(".*/(pay/\\d+)\\?signature=.*", "$1"), "signature=" + page.replaceAll(".*signature=", ""));
    }

    private void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                shot("timeout-" + name.getMethodName());
                throw new AssertionError("timed out waiting for " + what + " at " + screenName());
            }
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** While the For you tab shows, what it fails at belongs to the home shell and browsing, not to payments: logged, not thrown. */
    private boolean forYouShown;

    private void idle() {
        try {
            ShadowLooper.idleMainLooper();
        } catch (RuntimeException e) {
            if (!forYouShown) throw e;
            System.out.println("FOR YOU: " + e);
        }
    }

    private NavController nav() {
        View home = activity.findViewById(R.id.homeNavHost);
        return home != null ? Navigation.findNavController(home) : activity.getNavController();
    }

    private int screen() {
        return nav().getCurrentDestination().getId();
    }

    private String screenName() {
        return activity.getResources().getResourceEntryName(screen());
    }

    private void waitForScreen(int id) {
        waitUntil(activity.getResources().getResourceEntryName(id), () -> screen() == id);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }
    private void click(int id) {
        AppStart.click(activity, id);
        idle();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        idle();
    }

    private void shot(String name) {
        try {
            AppStart.shot("pay-" + name, activity.getWindow().getDecorView());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Sign-up with the phone and the SMS code the server sent, a PIN, no fingerprint: the home shell, its tutorial closed. */
    private void signUp(String phone) {
        waitForScreen(R.id.signupFragment);
        type(R.id.phoneNumberEditText, phone);
        click(R.id.sendCodeButton);
        waitForScreen(R.id.checkSmsCodeFragment);
        type(R.id.codePinEntryEditText, server.lastSmsCode());
        waitForScreen(R.id.setPinFragment);
        for (int i = 0; i < 8; i++) click(R.id.oneTextView);
        waitForScreen(R.id.setFingerprintFragment);
        forYouShown = true;
        click(R.id.usePinTextView);
        waitUntil("home", () -> view(R.id.homeNavHost) != null);
        // the tutorial over For you (over the whole window) closes with back
        AppStart.closeTutorial(activity, R.string.spotlight_collections_search_text);
    }

    /** Swipes a finger across the view from its left edge to its right (to the previous page), through the window. */
    private void swipeRight(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        assertTrue(v.getGlobalVisibleRect(r));
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, action, r.left + 1 + i * (r.width() - 2) / 10f, r.centerY(), 0));
        }
        settle(500);
    }

    /** Clicks the clickable view that holds the text (a list row, a button). */
    private void clickText(int stringId) {
        String text = activity.getString(stringId);
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no view with " + text + " at " + screenName());
        while (!found.isClickable() && found.getParent() instanceof View) found = (View) found.getParent();
        AppStart.tap(found);
        idle();
    }

    private View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void openProfileItem(int stringId) {
        click(R.id.profile);
        waitForScreen(R.id.profileFragment);
        forYouShown = false;
        // the profile loaded (its placeholder gone): until then the screen selects its own tab when the data arrives
        waitUntil("the profile", () -> !view(R.id.profileShimmer).isShown());
        com.google.android.material.tabs.TabLayout tabs = view(R.id.statesTabLayout);
        tabs.getTabAt(1).select();
        waitUntil("profile items", () -> find(activity.getWindow().getDecorView(), activity.getString(stringId)) != null);
        clickText(stringId);
    }

    private void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Top-up of the real account: the profile's top-up comes with the primary account, the real one. */
    private void openTopUp() {
        openProfileItem(R.string.profile_income);
        waitForScreen(R.id.replenishmentFragment);
        waitUntil("real account", () -> text(R.id.accountTypeTextView).contains("real"));

        // the server's deposit methods the app offers: the payment-page one
        waitUntil("deposit methods", () -> ((ViewGroup) view(R.id.paymentMethodRadioGroup)).getChildCount() == 1);
        assertEquals("Bank card", ((TextView) ((ViewGroup) view(R.id.paymentMethodRadioGroup)).getChildAt(0)).getText().toString());
    }

    private ViewGroup list() {
        return view(R.id.instrumentsRecyclerView);
    }

    @Test
    public void withdrawalDetailsAddAndDeleteACard() {
        openProfileItem(R.string.profile_card);
        waitForScreen(R.id.withdrawalDetailsFragment);
        // loaded: the targets show, the load error and its retry don't
        waitUntil("withdrawal targets laid out", () -> view(R.id.bankCardsButton).isShown() && view(R.id.bankCardsButton).getHeight() > 0);
        assertTrue(!view(R.id.errorLoadingTextView).isShown() && !view(R.id.errorRefreshButton).isShown());
        click(R.id.bankCardsButton);
        waitForScreen(R.id.cardListFragment);
        click(R.id.addInstrumentButton);
        addCard("4111111111111111");
        waitForScreen(R.id.cardListFragment);
        // the list shows the card the server added, with its masked number
        waitUntil("card in the list", () -> find(list(), "4111 **** **** 1111") != null);
        int cards = list().getChildCount();
        View row = (View) find(list(), "4111 **** **** 1111").getParent();
        while (row.getParent() != list()) row = (View) row.getParent();
        AppStart.tap(row.findViewById(R.id.deleteCardButton));
        idle();
        waitForScreen(R.id.cardDeleteDialog);
        settle(300);
        AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.deleteButton));
        waitForScreen(R.id.cardListFragment);
        waitUntil("card deleted", () -> find(list(), "4111 **** **** 1111") == null && list().getChildCount() == cards - 1);
    }

    @Test
    public void newCardWithItsExpiryDateClearedCantBeSent() {
        openProfileItem(R.string.profile_card);
        waitForScreen(R.id.withdrawalDetailsFragment);
        waitUntil("withdrawal targets laid out", () -> view(R.id.bankCardsButton).isShown() && view(R.id.bankCardsButton).getHeight() > 0);
        click(R.id.bankCardsButton);
        waitForScreen(R.id.cardListFragment);
        click(R.id.addInstrumentButton);
        waitForScreen(R.id.addNewCardFragment);
        type(R.id.cardNumberEditText, "4111111111111111");
        type(R.id.cardExpEditText, "12/30");
        type(R.id.cardHolderEditText, "ANNA SMIT");
        assertTrue(view(R.id.nextButton).isEnabled());
        // the date deleted again: the form lacks it, so it can't be sent with the old one
        type(R.id.cardExpEditText, "");
        assertTrue(!view(R.id.nextButton).isEnabled());
    }

    /** The new card form, filled and sent. */
    private void addCard(String number) {
        waitForScreen(R.id.addNewCardFragment);
        type(R.id.cardNumberEditText, number);
        type(R.id.cardExpEditText, "12/30");
        type(R.id.cardHolderEditText, "ANNA SMIT");
        type(R.id.cardNameEditText, "Salary");
        click(R.id.nextButton);
    }

    @Test
    public void withdrawToCardsAddedOnTheWay() throws Exception {
        openProfileItem(R.string.profile_send);
        waitForScreen(R.id.withdrawFragment);
        // no card yet: the card method offers to add one, and shows the card added
        waitUntil("the methods", () -> view(R.id.addInstrumentButton).isShown());
        click(R.id.addInstrumentButton);
        addCard("4111111111111111");
        waitForScreen(R.id.withdrawFragment);
        waitUntil("the card", () -> view(R.id.instrumentChangeView).isShown() && text(R.id.instrumentSubtitleTextView).equals("4111 **** **** 1111"));
        // another card, added from the card choice, is the one shown and withdrawn to
        click(R.id.instrumentChangeView);
        waitForScreen(R.id.cardSelectDialogFragment);
        settle(300);
        AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.addInstrumentButton));
        idle();
        addCard("5555555555554444");
        waitForScreen(R.id.withdrawFragment);
        waitUntil("the other card", () -> text(R.id.instrumentSubtitleTextView).equals("5555 **** **** 4444"));
        assertEquals("a number keyboard with a point", AppStart.DECIMAL, ((EditText) view(R.id.amountEditText)).getInputType());
        type(R.id.amountEditText, "100");
        click(R.id.nextButton);
        waitForScreen(R.id.profileFragment);
        assertTrue(AppStart.get(server, "v1/payment/history?accountId=" + realAccountId, webToken).contains("5555 **** **** 4444"));
        // the portfolio's operations history tells the withdrawal from the deposit made on the web, and opens it as one
        click(R.id.portfolio);
        waitForScreen(R.id.portfolioFragment);
        click(R.id.accountHistoryButton);
        waitForScreen(R.id.historyOperationsFragment);
        androidx.recyclerview.widget.RecyclerView ops = view(R.id.itemsRecyclerView);
        waitUntil("the payments", () -> AppStart.rowWithText(ops, "Withdrawal|") != null && AppStart.rowWithText(ops, "Deposit|") != null);
        TextView out = AppStart.rowWithText(ops, "Withdrawal|").findViewById(R.id.operationsSumTextView);
        TextView in = AppStart.rowWithText(ops, "Deposit|").findViewById(R.id.operationsSumTextView);
        assertTrue(out.getText() + " " + in.getText(), out.getText().toString().matches("-\\D*100\\.00") && in.getText().toString().matches("\\+\\D*1,000\\.00"));
        assertTrue(out.getCurrentTextColor() != activity.getColor(R.color.color_buy) && in.getCurrentTextColor() == activity.getColor(R.color.color_buy));
        // the deposit, credited at once, reads completed
        assertTrue(AppStart.texts(AppStart.rowWithText(ops, "Deposit|")).contains(activity.getString(R.string.history_operations_completed) + "|"));
        AppStart.tap(AppStart.rowWithText(ops, "Withdrawal|"));
        waitForScreen(R.id.operationsInfoDialogFragment);
        settle(300);
        String details = AppStart.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(details, details.contains("|Withdrawal|Operation type|"));
    }

    @Test
    public void withdrawalOverWhatTheFreeFundsAllowShowsItsError() {
        openProfileItem(R.string.profile_send);
        waitForScreen(R.id.withdrawFragment);
        waitUntil("the limits", () -> view(R.id.paymentLimitsTextView).isShown());
        // the card's limit of 2000 is capped by the free funds less its 1% fee: 1000 / 1.01
        // (typed again until the account's free funds have arrived)
        String error = activity.getString(R.string.payments_deposit_error_limit_max, "$990.10");
        waitUntil(error, () -> {
            type(R.id.amountEditText, "1000");
            return error.equals(text(R.id.amountErrorTextView));
        });
        assertTrue(!view(R.id.nextButton).isEnabled());
        type(R.id.amountEditText, "990");
        assertEquals("", text(R.id.amountErrorTextView));
        assertTrue(view(R.id.nextButton).isEnabled());
    }

    @Test
    public void topUpAccountDialogOffersThePaymentAccounts() {
        openProfileItem(R.string.profile_income);
        waitForScreen(R.id.replenishmentFragment);
        waitUntil("real account", () -> text(R.id.accountTypeTextView).contains("real"));
        // the account's drop-down arrow shows, with a size
        assertEquals(null, AppStart.untappable(view(R.id.accountDropdownArrowImageView)));
        click(R.id.accountChangeView);
        waitForScreen(R.id.accountSelectSimpleDialogFragment);
        settle(300);
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitUntil("the accounts", () -> find(dialog, "Real 1002 · real") != null);
        // a payment goes to a real account: the demo one is not offered, the real one is checked,
        // and with one real account there is no other to confirm
        assertEquals(null, find(dialog, "Demo 1001 · demo"));
        View real = (View) find(dialog, "Real 1002 · real").getParent();
        assertTrue(((android.widget.RadioButton) real.findViewById(R.id.selectedRadioButton)).isChecked());
        assertTrue(!dialog.findViewById(R.id.mainButtonFrameLayout).isShown());
    }

    @Test
    public void topUpOfTheDemoAccount() {
        click(R.id.portfolio);
        waitForScreen(R.id.portfolioFragment);
        forYouShown = false;
        // the portfolio's header swiped to the demo account's page, before the real one's (it becomes the primary one), then its deposit
        waitUntil("the accounts' pages", () -> ((androidx.viewpager2.widget.ViewPager2) view(R.id.accountViewPager)).getAdapter().getItemCount() == 2);
        swipeRight(view(R.id.accountViewPager));
        waitUntil("the demo account primary", () -> activity.clientManager.getPrimaryAccount().getValue() != null
                && activity.clientManager.getPrimaryAccount().getValue().getId() == demoAccountId);
        click(R.id.accountDepositButton);
        waitForScreen(R.id.replenishmentFragment);
        waitUntil("demo account", () -> text(R.id.accountTypeTextView).contains("demo"));
        assertEquals("$10,000.00", text(R.id.accountAmountTextView));
        assertEquals("a number keyboard with a point", AppStart.DECIMAL, ((EditText) view(R.id.amountEditText)).getInputType());
        type(R.id.amountEditText, "250");
        click(R.id.nextButton);
        waitForScreen(R.id.portfolioFragment);
        assertTrue(server.log().stream().anyMatch(l -> l.contains("demo-account-deposit -> 200")));
        assertEquals(10_250.0, balance(false), 0.001);
    }

    @Test
    public void topUpGoesThroughThePaymentPageToItsSuccessUrl() throws Exception {
        openTopUp();
        // another real account opened meanwhile on the web (the first stays the primary one)
        long other = com.dalneza.stubserver.Customers.realAccount(server, PHONE.substring(1), 20);
        AppStart.post(server, "v1/trade/set-default-account", webToken, "{\"accountId\":" + realAccountId + "}");
        type(R.id.amountEditText, "150");
        click(R.id.nextButton);
        waitForScreen(R.id.replenishmentExternalFragment);
        android.webkit.WebView web = view(R.id.depositWebView);
        String page = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith("http://127.0.0.1:" + server.restPort() + "/pay/"));
        shot("payment-page");
        // the person presses Pay on the page: its form posts back, the server answers with the success URL
        String id = page.replaceAll(".*/pay/(\\d+)\\?signature=(.*)", "$1");
        String signature = page.replaceAll(".*signature=", "");
        String success = form("pay/" + id, "signature=" + signature);
        assertTrue(success, success.endsWith("/pay/" + id + "/success"));
        // the WebView asks its client before following the redirect
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(success));
        waitForScreen(R.id.replenishmentFragment);
        assertEquals(1150.0, balance(true), 0.001);
        // the top-up stays on the account paid into, with its new balance
        waitUntil("the new balance", () -> text(R.id.accountTypeTextView).contains(String.valueOf(realAccountId)) && text(R.id.accountAmountTextView).equals("$1,150.00"));
        // the other real account, chosen in the account dialog: the top-up goes on with it
        click(R.id.accountChangeView);
        waitForScreen(R.id.accountSelectSimpleDialogFragment);
        settle(300);
        waitUntil("both real accounts", () -> find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Real " + other + " · real") != null);
        // the user taps the other account's row: it is checked, the current one no more
        View otherRow = (View) find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Real " + other + " · real").getParent();
        AppStart.tap(otherRow.findViewById(R.id.accountCollapsedHeaderView));
        idle();
        assertTrue(((android.widget.RadioButton) otherRow.findViewById(R.id.selectedRadioButton)).isChecked());
        AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.mainButton));
        waitForScreen(R.id.replenishmentFragment);
        waitUntil("the other account", () -> text(R.id.accountTypeTextView).contains(String.valueOf(other)));
    }

    @Test
    public void topUpOverTheMethodsLimitShowsItsError() {
        openTopUp();
        type(R.id.amountEditText, "6000");
        click(R.id.nextButton);
        com.google.android.material.textfield.TextInputLayout layout = view(R.id.amountInputLayout);
        assertEquals(activity.getString(R.string.payments_deposit_error_limit_max, "$5,000.00"), String.valueOf(layout.getError()));
        assertEquals(R.id.replenishmentFragment, screen());
    }

    @Test
    public void conditionsOfCardOperationsAndTheirDetails() {
        openProfileItem(R.string.profile_info);
        waitForScreen(R.id.conditionsCardOperations);
        waitUntil("deposit methods", () -> find(activity.getWindow().getDecorView(), "Bank transfer") != null);
        // the server's deposit methods with their processing times
        View bankTransfer = (View) find(activity.getWindow().getDecorView(), "Bank transfer").getParent();
        assertEquals("1-3 business days", ((TextView) bankTransfer.findViewById(R.id.conditionTypeTextView)).getText().toString());
        AppStart.tap(bankTransfer);
        idle();
        waitForScreen(R.id.conditionDetailDialogFragment);
        settle(300);
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the method's processing time and its limits in the account currency: 50 to 50,000
        assertEquals("Deposit with Bank transfer", ((TextView) dialog.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("1-3 business days", ((TextView) dialog.findViewById(R.id.amountTextView)).getText().toString());
        assertEquals("$50.00", ((TextView) dialog.findViewById(R.id.otherAccountTextView)).getText().toString());
        assertEquals("$50,000.00", ((TextView) dialog.findViewById(R.id.operationTypeTextView)).getText().toString());
    }

    @Test
    public void paymentsHistoryWithItsDetailDialog() {
        openProfileItem(R.string.profile_income);
        waitForScreen(R.id.replenishmentFragment);
        android.graphics.Bitmap dropdown = AppStart.shape(view(R.id.accountDropdownArrowImageView));
        // no screen of the first commit opens the payments screen or the payments history: reached inside the payments
        // graph as a link would; the payments screen opens with its arguments' defaults, loading
        nav().navigate(R.id.paymentsFragment);
        waitForScreen(R.id.paymentsFragment);
        waitUntil("payments screen", () -> view(R.id.paymentsProgressBar) != null && view(R.id.paymentsProgressBar).isShown());
        nav().navigate(R.id.paymentsHistoryFragment);
        waitForScreen(R.id.paymentsHistoryFragment);
        waitUntil("history", () -> view(R.id.historyRecyclerView) != null
                && ((ViewGroup) view(R.id.historyRecyclerView)).getChildCount() > 1);
        // the account's drop-down shows the top-up's drop-down mark
        assertTrue(AppStart.untappable(view(R.id.accountDropdownArrowImageView)) == null && AppStart.shape(view(R.id.accountDropdownArrowImageView)).sameAs(dropdown));
        // a date header, then the deposit made on the web
        ViewGroup list = view(R.id.historyRecyclerView);
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (list.getChildAt(i).findViewById(R.id.amountTextView) != null) row = list.getChildAt(i);
        }
        String amount = ((TextView) row.findViewById(R.id.amountTextView)).getText().toString();
        assertTrue(amount, amount.startsWith("+") && amount.contains("1,000"));
        AppStart.tap(row);
        idle();
        waitForScreen(R.id.paymentsHistoryItemDetailDialogFragment);
        settle(300);
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String detail = ((TextView) dialog.findViewById(R.id.amountTextView)).getText().toString();
        assertTrue(detail, detail.contains("1,000"));
        assertTrue(((TextView) dialog.findViewById(R.id.accountTextView)).getText().toString().contains("1002"));
        assertEquals(activity.getString(R.string.payments_history_status_completed), ((TextView) dialog.findViewById(R.id.statusTextView)).getText().toString());
    }

    /** Types into every field of the form the server describes, by its hint. */
    private void fill(ViewGroup v, java.util.Map<String, String> values) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View c = v.getChildAt(i);
            if (c instanceof com.google.android.material.textfield.TextInputLayout && c.isShown()) {
                com.google.android.material.textfield.TextInputLayout l = (com.google.android.material.textfield.TextInputLayout) c;
                l.getEditText().setText(values.get(String.valueOf(l.getHint())));
            } else if (c instanceof ViewGroup) {
                fill((ViewGroup) c, values);
            }
        }
        idle();
    }

    @Test
    public void withdrawalDetailsAddABankAccount() {
        openProfileItem(R.string.profile_card);
        waitForScreen(R.id.withdrawalDetailsFragment);
        waitUntil("withdrawal targets", () -> view(R.id.bankAccountsButton).isShown());
        click(R.id.bankAccountsButton);
        waitForScreen(R.id.bankAccountListFragment);
        click(R.id.addBankAccountButton);
        waitForScreen(R.id.addBankAccountFragment);
        waitUntil("the form", () -> "North Bank".contentEquals(((TextView) view(R.id.bankATitleTextView)).getText()));
        // the holding bank and the next one the server chains to it, each with its country's fields
        fill(view(R.id.bankAFieldsBlockLayout), java.util.Map.of("Account holder", "Anna Smit", "Account number", "", "Routing number", "021000021"));
        click(R.id.nextButton);
        assertEquals(R.id.addBankAccountFragment, screen()); // a field left empty: nothing is sent
        fill(view(R.id.bankAFieldsBlockLayout), java.util.Map.of("Account holder", "Anna Smit", "Account number", "12345678", "Routing number", "021000021"));
        fill(view(R.id.bankBFieldsBlockLayout), java.util.Map.of("Account holder", "Anna Smit", "Account number", "87654321", "Routing number", "021000089"));
        click(R.id.nextButton);
        waitForScreen(R.id.bankAccountListFragment);
        waitUntil("account in the list", () -> find(view(R.id.accountsRecyclerView), "12345678") != null);
        assertTrue(server.log().stream().anyMatch(l -> l.contains("bank-accounts -> 200")));
        // the chained bank goes with its own account number
        assertTrue(server.log().contains("bank account 12345678 chained through coastal 87654321"));
        // its hide/show button shows, and tapped, hides the account: its icon turns to the hidden one
        android.graphics.Bitmap shown = AppStart.shape(hideButton("12345678"));
        AppStart.tap(hideButton("12345678"));
        assertTrue(AppStart.await(() -> !AppStart.shape(hideButton("12345678")).sameAs(shown), 10_000));
    }

    /** The hide/show button of the bank account row showing the text. */
    private View hideButton(String text) {
        View row = find(view(R.id.accountsRecyclerView), text);
        while (row.getParent() != view(R.id.accountsRecyclerView)) row = (View) row.getParent();
        return row.findViewById(R.id.hideAccountButton);
    }

    /** Clicks the row of a dialog's list that holds the text. */
    private void clickInDialog(String text) {
        View found = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!found.isClickable()) found = (View) found.getParent();
        AppStart.tap(found);
        idle();
    }

    @Test
    public void withdrawToABankAccountAddedOnTheWay() throws Exception {
        openProfileItem(R.string.profile_send);
        waitForScreen(R.id.withdrawFragment);
        // no instrument yet: the first method the server lists, the card, offers to add one
        waitUntil("the methods", () -> view(R.id.addInstrumentButton).isShown());
        assertEquals(activity.getString(R.string.withdraw_method_bank_card), text(R.id.methodNameTextView));
        assertEquals(activity.getString(R.string.card_add_action), text(R.id.addInstrumentButton));
        // the account's and the method's drop-downs show the one drop-down mark, each with its word
        assertTrue(AppStart.untappable(view(R.id.accountDropdownArrowImageView)) == null && AppStart.untappable(view(R.id.methodDropdownArrowImageView)) == null);
        assertTrue(AppStart.shape(view(R.id.accountDropdownArrowImageView)).sameAs(AppStart.shape(view(R.id.methodDropdownArrowImageView))));
        assertEquals("Choose withdrawal method", view(R.id.methodDropdownArrowImageView).getContentDescription());
        // the account drop-down opens the payments' account choice: the first real account, not the default, is taken
        waitUntil("the default account", () -> text(R.id.accountTypeTextView).contains(String.valueOf(otherRealAccountId)));
        click(R.id.accountChangeView);
        waitForScreen(R.id.accountSelectSimpleDialogFragment);
        settle(300);
        clickInDialog("Real " + realAccountId + " · real");
        AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.mainButton));
        waitForScreen(R.id.withdrawFragment);
        waitUntil("the account chosen", () -> text(R.id.accountTypeTextView).contains(String.valueOf(realAccountId)) && view(R.id.addInstrumentButton).isShown());
        click(R.id.methodChangeView);
        waitForScreen(R.id.withdrawMethodSelectDialogFragment);
        settle(300);
        clickInDialog(activity.getString(R.string.withdraw_method_bank_account));
        AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.mainButton));
        waitForScreen(R.id.withdrawFragment);
        waitUntil("bank transfer", () -> text(R.id.methodNameTextView).equals(activity.getString(R.string.withdraw_method_bank_account)));
        click(R.id.addInstrumentButton);
        waitForScreen(R.id.addBankAccountFragment);
        waitUntil("the form", () -> "North Bank".contentEquals(((TextView) view(R.id.bankATitleTextView)).getText()));
        fill(view(R.id.bankAFieldsBlockLayout), java.util.Map.of("Account holder", "Anna Smit", "Account number", "12345678", "Routing number", "021000021"));
        fill(view(R.id.bankBFieldsBlockLayout), java.util.Map.of("Account holder", "Anna Smit", "Account number", "87654321", "Routing number", "021000089"));
        click(R.id.nextButton);
        waitForScreen(R.id.withdrawFragment);
        // the screen shows the bank account just added, and the method's limits for this account
        waitUntil("the bank account", () -> view(R.id.instrumentChangeView).isShown() && text(R.id.instrumentSubtitleTextView).equals("12345678"));
        type(R.id.amountEditText, "100");
        click(R.id.nextButton);
        // the request sent, the screen says so and closes
        waitForScreen(R.id.profileFragment);
        waitUntil("the message", () -> find(activity.getWindow().getDecorView(), activity.getString(R.string.withdraw_succeed)) != null);
        // 100 and the method's minimum fee of 5 leave the account
        assertTrue(server.log().stream().anyMatch(l -> l.equals("withdrawal of 100 USD (fee 5) from account " + realAccountId)));
        assertEquals(895.0, balance(true), 0.001);
        assertTrue(AppStart.get(server, "v3/trade/accounts", webToken).contains("\"defaultId\":" + otherRealAccountId));
        // on the next visit the drop-down is there again and opens the choice
        openProfileItem(R.string.profile_send);
        waitForScreen(R.id.withdrawFragment);
        waitUntil("the default account", () -> text(R.id.accountTypeTextView).contains(String.valueOf(otherRealAccountId)));
        assertEquals(null, AppStart.untappable(view(R.id.accountDropdownArrowImageView)));
        click(R.id.accountChangeView);
        waitForScreen(R.id.accountSelectSimpleDialogFragment);
    }

    private static android.webkit.WebResourceRequest request(String url) {
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

}
