package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dalneza.brokstock.AppStart.waitFor;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.Response;
import static org.robolectric.Shadows.shadowOf;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.bcstrade.R;
import com.dalneza.stubserver.StubServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import timber.log.Timber;

/** Browse, news, referral, promos and tutorials, from the start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class BrowseJobsTest {

    private static final String PHONE = "+27820000042";
    private final Context context = ApplicationProvider.getApplicationContext();
    private StubServer.Handle server;
    @Rule
    public final AppStart.Host app = new AppStart.Host(s -> server = s);
    private MainActivity activity;
    private String token;

    /** The state sign-up leaves, then the PIN screen logs in to home. */
    private void signedUpAtHome() throws Exception {
        token = AppStart.token(AppStart.signedUp(server, PHONE, "1234"));
        home();
    }

    /** The app starts and the PIN screen logs in to home. */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    private void loggedIn() throws Exception {
        controller = AppStart.launch();
        activity = controller.get();
        AppStart.pin(activity, "1234");
        waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.homeFragment);
    }

    /** Logged in, the user closes the tutorial over For you (shown once its lists are in) with back. */
    private void home() throws Exception {
        loggedIn();
        AppStart.closeTutorial(activity, R.string.spotlight_collections_search_text);
    }

    private int destination() {
        return activity.getNavController().getCurrentDestination().getId();
    }

    private RecyclerView list(int id) throws Exception {
        waitFor(() -> {
            RecyclerView r = activity.findViewById(id);
            return r != null && r.isShown() && r.getAdapter() != null && r.getAdapter().getItemCount() > 0 && r.getChildCount() > 0;
        });
        return laidOut(id);
    }

    /** The list as the screen laid it out (where the user sees its rows). */
    private RecyclerView laidOut(int id) {
        return activity.findViewById(id);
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

    /** A GET to the stand-in as the signed-up customer. */
    private JsonElement get(String path) {
        try {
            return JsonParser.parseString(AppStart.get(server, path, token));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The customer met a gift promo (a real account with this deposit), which granted its share, and opens the portfolio's gift row. */
    private void giftInPortfolio(int deposit) throws Exception {
        token = AppStart.token(AppStart.signedUp(server, PHONE, "1234"));
        realAccountWithDeposit(deposit);
        home();
        AppStart.click(activity, R.id.portfolio);
        waitFor(() -> activity.findViewById(R.id.giftSymbolTextViewNew) != null && activity.findViewById(R.id.giftSymbolTextViewNew).isShown());
    }

    /** The customer opens a real account and pays in on the payment page. */
    private void realAccountWithDeposit(int amount) throws Exception {
        AppStart.post(server, "v2/account/create-account", token, "{}");
        String page = AppStart.post(server, "v1/payment/signature", token, "{\"amount\":" + amount + ",\"forcePaymentMethod\":\"card\"}")
                .get("paymentPageUrl").getAsString();
        Request pay = new Request.Builder().url(page.replaceAll("\\?.*", ""))
                .post(RequestBody.create("signature=" + page.replaceAll(".*signature=", ""), MediaType.get("application/x-www-form-urlencoded"))).build();
        try (Response r = new OkHttpClient.Builder().followRedirects(false).build().newCall(pay).execute()) {
            assertEquals(303, r.code());
        }
    }

    private List<String> favourites() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : get("v2/lists/get-favorite-symbols?perPage=50&page=1").getAsJsonObject().getAsJsonArray("symbols")) {
            out.add(e.getAsJsonObject().get("title").getAsString());
        }
        return out;
    }

    /** The view with this id, in a shown dialog fragment or in the activity. */
    private View view(int id) {
        return AppStart.view(activity, id);
    }

    private void tap(int id) throws Exception {
        AppStart.click(activity, id);
    }

    private void type(int id, String text) throws Exception {
        waitFor(() -> view(id) != null);
        ((EditText) view(id)).setText(text);
        // past the screen's input debounce
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** The first clickable view holding this text, under the activity's or a dialog's views. */
    private void tapText(String text) throws Exception {
        waitFor(() -> withText(activity.getWindow().getDecorView(), text) != null);
        View v = withText(activity.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        AppStart.tap(v);
    }

    /** The text the screen handed to the system share sheet (a chooser around ACTION_SEND). */
    private String shared() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private String rowName(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.nameTextView)).getText().toString();
    }

    private void category(String name) throws Exception {
        list(R.id.collectionsRecyclerView);
        waitFor(() -> withText(activity.findViewById(R.id.categoriesMainLinearLayout), name) != null);
        AppStart.tap(withText(activity.findViewById(R.id.categoriesMainLinearLayout), name));
        waitFor(() -> destination() == R.id.watchlistFragment);
    }

    @Test
    public void collectionsOpenACategoryWatchlist() throws Exception {
        token = AppStart.token(AppStart.signedUp(server, PHONE, "1234"));
        get("v1/lists/get-symbol?symbol=EURUSD"); // viewed earlier, on another device
        home();
        assertEquals(4, list(R.id.collectionsRecyclerView).getAdapter().getItemCount());
        // the collections' rows are drawn: a filter reloads its collection in the filter's order, a title opens the collection's watchlist with its symbols
        waitFor(() -> AppStart.rowWithText(activity.findViewById(R.id.collectionsRecyclerView), "Safe havens") != null);
        // the chosen filter (the first, none stored yet) is drawn apart from the others
        View falling = withText(AppStart.rowWithText(activity.findViewById(R.id.collectionsRecyclerView), "Safe havens"), "Falling"), rising = ((ViewGroup) falling.getParent()).getChildAt(0);
        org.junit.Assert.assertNotEquals(AppStart.tint(rising), AppStart.tint(falling));
        // no filter touched, Tech giants under the chosen "Rising" show the biggest gain first
        waitFor("Tech giants rising", () -> {
            View row = AppStart.rowWithText(activity.findViewById(R.id.collectionsRecyclerView), "Tech giants");
            ViewGroup symbols = row == null ? null : row.findViewById(R.id.collectionSymbolsRecyclerView);
            List<Double> gains = new ArrayList<>();
            for (int i = 0; symbols != null && i < symbols.getChildCount(); i++) gains.add(Double.parseDouble(((TextView) symbols.getChildAt(i).findViewById(R.id.diffValueTextView)).getText().toString().replaceAll("[^-0-9.]", "")));
            return gains.size() == 3 && gains.get(0) >= gains.get(1) && gains.get(1) >= gains.get(2);
        });
        filtered("Safe havens", "Falling", "collection 2 by filter 2: ");
        filtered("Tech giants", "Rising", "collection 1 by filter 1: ");
        // the reloaded row's title, once the list has put it back on the screen
        waitFor(() -> withText(activity.findViewById(R.id.collectionsRecyclerView), "Tech giants").isShown());
        AppStart.tap(withText(activity.findViewById(R.id.collectionsRecyclerView), "Tech giants"));
        waitFor(() -> destination() == R.id.collectionWatchListFragment);
        assertEquals(3, list(R.id.watchListRecyclerView).getChildCount());
        // the watchlist's filter buttons stand side by side, as on For you
        ViewGroup filters = ((View) laidOut(R.id.watchListRecyclerView).getParent().getParent()).findViewById(R.id.collectionFilterLayout);
        waitFor(() -> filters.getChildCount() > 1 && filters.getChildAt(1).getWidth() > 0);
        assertTrue(filters.getChildAt(1).getLeft() >= filters.getChildAt(0).getRight() && filters.getChildAt(1).getTop() == filters.getChildAt(0).getTop());
        activity.onBackPressed();
        // a symbol of a row (Apple, wherever its filter put it) opens its details; back on For you, it is in the recently viewed row, which opens it again
        java.util.function.IntSupplier at = () -> AppStart.homeNav(activity).getCurrentDestination().getId();
        waitFor(() -> at.getAsInt() == R.id.collectionsFragment);
        AppStart.tap(AppStart.rowWithText(AppStart.rowWithText(list(R.id.collectionsRecyclerView), "Tech giants").findViewById(R.id.collectionSymbolsRecyclerView), "Apple"));
        waitFor(() -> at.getAsInt() == R.id.tabSymbolFragment);
        // the details are open once their tabs show (their answer tells For you to reload the recently viewed)
        waitFor(this::symbolTabsShown);
        // the tutorial over Apple's quote latency closes with back, then back leaves the details
        AppStart.closeTutorial(activity, R.string.spotlight_quote_latency_text);
        activity.onBackPressed();
        waitFor(() -> at.getAsInt() == R.id.collectionsFragment);
        // the recently viewed icons stand side by side
        list(R.id.recentlyViewedRecyclerView);
        waitFor(() -> laidOut(R.id.recentlyViewedRecyclerView).getChildCount() == 2);
        RecyclerView recent = laidOut(R.id.recentlyViewedRecyclerView);
        assertTrue(recent.getChildAt(1).getLeft() >= recent.getChildAt(0).getRight() && recent.getChildAt(1).getTop() == recent.getChildAt(0).getTop());
        AppStart.tap(recent.getChildAt(0));
        waitFor(() -> at.getAsInt() == R.id.tabSymbolFragment);
        waitFor(this::symbolTabsShown);
        activity.onBackPressed();
        waitFor(() -> at.getAsInt() == R.id.collectionsFragment && withText(activity.findViewById(R.id.categoriesMainLinearLayout), "Forex") != null);
        AppStart.tap(withText(activity.findViewById(R.id.categoriesMainLinearLayout), "Forex"));
        waitFor(() -> at.getAsInt() == R.id.watchlistFragment);
        // the stand-in's Forex category holds EURUSD and GBPUSD
        RecyclerView symbols = list(R.id.symbolsRecyclerView);
        assertEquals(2, symbols.getAdapter().getItemCount());
        assertTrue(withText(symbols, "EURUSD") != null || withText(symbols, "Euro vs US Dollar") != null);
    }

    /** Taps the filter in the collection's row on For you: the stand-in gets the collection's request with it (its log line names its answer), and the row shows that answer's symbols in its order. */
    private void filtered(String collection, String filter, String request) {
        RecyclerView rows = activity.findViewById(R.id.collectionsRecyclerView);
        AppStart.tap(withText(AppStart.rowWithText(rows, collection), filter));
        waitFor(request, () -> server.log().stream().anyMatch(l -> l.startsWith(request)));
        String answer = server.log().stream().filter(l -> l.startsWith(request)).findFirst().get().substring(request.length());
        waitFor(collection + " showing " + answer, () -> {
            ViewGroup symbols = AppStart.rowWithText(rows, collection).findViewById(R.id.collectionSymbolsRecyclerView);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < symbols.getChildCount(); i++) shown.add(((TextView) symbols.getChildAt(i).findViewById(R.id.symbolTitleTextView)).getText().toString());
            // the row's symbols, hidden under the loading shimmer till the reload's end
            return symbols.isShown() && !shown.isEmpty() && answer.startsWith(String.join(", ", shown));
        });
    }

    /** The symbol details show their tabs, from the server's answer. */
    private boolean symbolTabsShown() {
        View tabs = activity.findViewById(R.id.tabButtonsChipGroup);
        return tabs != null && tabs.isShown() && ((ViewGroup) tabs).getChildCount() > 0;
    }

    /** The banner at this position of the collections' banner row, once the row is laid out. */
    private View banner(int position) throws Exception {
        list(R.id.collectionsRecyclerView);
        waitFor(() -> {
            RecyclerView banners = laidOut(R.id.collectionsRecyclerView).findViewById(R.id.bannerRecyclerView);
            return banners != null && banners.findViewHolderForAdapterPosition(position) != null;
        });
        return ((RecyclerView) activity.findViewById(R.id.bannerRecyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void collectionsOpenABannerSelectionAPageBannerAndAnInfoBanner() throws Exception {
        signedUpAtHome();
        list(R.id.collectionsRecyclerView);
        // the banner-selection row opens its collection's symbols under their title
        waitFor(() -> withText(laidOut(R.id.collectionsRecyclerView), "Most volatile") != null);
        View row = withText(activity.findViewById(R.id.collectionsRecyclerView), "Most volatile");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        AppStart.tap(row);
        waitFor(() -> destination() == R.id.monoBannerFragment);
        waitFor(() -> view(R.id.monoBannerRecyclerView) != null && ((RecyclerView) view(R.id.monoBannerRecyclerView)).getAdapter().getItemCount() == 4);
        waitFor(() -> withText(laidOut(R.id.monoBannerRecyclerView), "BTCUSD") != null);
        tap(R.id.closeScreenImageView);
        waitFor(() -> destination() == R.id.collectionsFragment);
        // the page banner (a cell with its height: it was 1 px) opens its page, the info banner its text
        assertTrue(banner(0).getHeight() > 100);
        AppStart.tap(banner(0));
        waitFor(() -> destination() == R.id.bannerPreviewFragment);
        waitFor(() -> view(R.id.webView) != null && String.valueOf(shadowOf((android.webkit.WebView) view(R.id.webView)).getLastLoadedUrl()).endsWith("/news?id=0"));
        activity.onBackPressed();
        waitFor(() -> destination() == R.id.collectionsFragment);
        AppStart.tap(banner(1));
        waitFor(() -> destination() == R.id.titleTextDialogFragment);
        waitFor(() -> textOf(R.id.descriptionTextView).startsWith("Trading hours\nStocks trade on weekdays") && "Got it".equals(textOf(R.id.okButton)));
    }

    @Test
    public void news() throws Exception {
        signedUpAtHome();
        AppStart.click(activity, R.id.news);
        RecyclerView news = list(R.id.newsRecyclerView);
        View item = news.getChildAt(0).findViewById(R.id.newsTitleTextView) != null ? news.getChildAt(0) : news.getChildAt(1);
        String title = ((TextView) item.findViewById(R.id.newsTitleTextView)).getText().toString();
        assertEquals("Apple unveils new product line", title);
        AppStart.tap(item);
        waitFor(() -> destination() == R.id.newsDetailFragment);
        assertEquals(title, ((TextView) activity.findViewById(R.id.newsTitleTextView)).getText().toString());
    }

    /** A finger's touch (down, up) at the view's centre, sent through the window it stands in. */
    private static void touch(View view) {
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger's touch (down, up) at this point of the view, sent through the window it stands in. */
    private static void touch(View view, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + dx, y = at[1] + dy;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }

    private boolean spotlightShown() {
        return withText(activity.getWindow().getDecorView(), activity.getString(R.string.spotlight_collections_search_text)) != null;
    }

    @Test
    public void featuredTutorialShowsOnce() throws Exception {
        AppStart.signedUp(server, PHONE, "1234");
        loggedIn();
        list(R.id.collectionsRecyclerView);
        waitFor(this::spotlightShown);
        assertTrue(context.getSharedPreferences("spotlight", Context.MODE_PRIVATE).getBoolean("featured", false));
        // its title, text and Skip stand whole in the window, clear of the circle around the search button
        View search = activity.findViewById(R.id.action_search), hint = activity.findViewById(R.id.spotlightTextLinearLayout);
        int[] at = new int[2];
        search.getLocationInWindow(at);
        int r = activity.getResources().getDimensionPixelSize(R.dimen.spotlight_radius_collections_search), x = at[0] + search.getWidth() / 2, y = at[1] + search.getHeight() / 2;
        for (int id : new int[] {R.id.titleTextView, R.id.textTextView, R.id.skipButton}) {
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(hint.findViewById(id).getGlobalVisibleRect(shown) && shown.height() == hint.findViewById(id).getHeight() && !shown.intersects(x - r, y - r, x + r, y + r));
        }
        // a tap on the search button it rings leads on to the collections' instruments
        touch(activity.findViewById(R.id.action_search));
        waitFor(() -> withText(activity.getWindow().getDecorView(), activity.getString(R.string.spotlight_collections_instruments_text)) != null);
        activity.finish();
        // the second visit asks for the featured tutorial again, and its stored flag answers no
        List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        Timber.Tree log = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (message.startsWith("shouldShowSpotlight - featured")) asked.add(message);
            }
        };
        Timber.plant(log);
        try {
            AppStart.signedUp(server, PHONE, "1234");
            loggedIn();
            list(R.id.collectionsRecyclerView);
            waitFor(() -> !asked.isEmpty());
        } finally {
            Timber.uproot(log);
        }
        assertEquals("shouldShowSpotlight - featured = false", asked.get(0));
        ShadowLooper.idleMainLooper();
        assertFalse(spotlightShown());
    }

    @Test
    public void favouritesStarRemovesAndAddsOnTheServer() throws Exception {
        signedUpAtHome();
        category(activity.getString(R.string.symbol_category_favorites));
        // a new customer's favourites are the stand-in's popular symbols, sorted by title
        RecyclerView rows = list(R.id.symbolsRecyclerView);
        assertEquals(favourites().size(), rows.getAdapter().getItemCount());
        assertEquals("Apple", rowName(rows, 0));
        View star = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favoriteImageButton);
        AppStart.tap(star);
        waitFor(() -> !favourites().contains("AAPL"));
        waitFor(star::isClickable);
        AppStart.tap(star);
        waitFor(() -> favourites().contains("AAPL"));
    }

    @Test
    public void popularWatchlistSortedByPriceDescending() throws Exception {
        signedUpAtHome();
        category("Popular");
        RecyclerView rows = list(R.id.symbolsRecyclerView);
        assertEquals("Apple", rowName(rows, 0));
        android.graphics.Bitmap ascending = AppStart.shape(view(R.id.sortingButton));
        tap(R.id.sortingButton);
        // a touch on the price option's radio button itself is the option's: it alone is ticked
        waitFor(() -> view(R.id.priceRadioButton) != null && AppStart.untappable(view(R.id.priceRadioButton)) == null);
        View radio = view(R.id.priceRadioButton);
        touch(radio);
        ShadowLooper.idleMainLooper();
        assertTrue(((android.widget.Checkable) radio).isChecked() && !((android.widget.Checkable) view(R.id.alphabeticallyRadioButton)).isChecked());
        // each label stands beside its radio button, in its row
        for (int[] option : new int[][] {{R.id.alphabeticallyRadioButton, R.id.alphabeticallyTextView}, {R.id.priceRadioButton, R.id.priceTextView}, {R.id.priceDiffRadioButton, R.id.priceDiffTextView}}) {
            View button = view(option[0]), label = view(option[1]);
            int middle = (label.getTop() + label.getBottom()) / 2;
            assertTrue(label.getLeft() >= button.getRight() && middle > button.getTop() && middle < button.getBottom());
        }
        tap(R.id.sortingAscendingTextView);
        tap(R.id.applyButton);
        waitFor(() -> {
            RecyclerView r = laidOut(R.id.symbolsRecyclerView);
            return r.getAdapter().getItemCount() == 5 && r.findViewHolderForAdapterPosition(0) != null && "Bitcoin".equals(rowName(r, 0));
        });
        rows = list(R.id.symbolsRecyclerView);
        assertEquals("EUR/USD", rowName(rows, 4));
        assertEquals(activity.getString(R.string.sorting_price), ((TextView) activity.findViewById(R.id.sortingButton)).getText().toString());
        // the button's icon turns from the ascending one to the descending one
        assertFalse(AppStart.shape(view(R.id.sortingButton)).sameAs(ascending));
    }

    @Test
    public void searchFindsASymbolAndAnEmptyResultOffersFeedback() throws Exception {
        signedUpAtHome();
        list(R.id.collectionsRecyclerView);
        tap(R.id.action_search);
        waitFor(() -> destination() == R.id.watchlistFragment);
        tap(R.id.searchButton);
        waitFor(() -> destination() == R.id.watchlistSearchFragment);
        type(R.id.searchEditText, "apple");
        // the stand-in finds AAPL, listed under its category's section
        waitFor(() -> withText(activity.findViewById(R.id.mainRecyclerView), "Stocks") != null);
        assertTrue(withText(activity.findViewById(R.id.mainRecyclerView), "Apple") != null);
        type(R.id.searchEditText, "zzz");
        waitFor(() -> activity.findViewById(R.id.emptyListActionButton).isShown());
        tap(R.id.emptyListActionButton);
        type(R.id.feedbackEditText, "Please list ZZZ");
        tap(R.id.sendButton);
        waitFor(() -> server.log().stream().anyMatch(l -> l.contains("feedback") && l.contains("Please list ZZZ")));
    }

    @Test
    public void referralLinkSharedDetailsAndPromo() throws Exception {
        signedUpAtHome();
        AppStart.post(server, "v2/account/create-account", token, "{}");
        String link = get("v1/marketing/referral").getAsJsonObject().get("referralLink").getAsString();
        AppStart.click(activity, R.id.profile);
        tapText(activity.getString(R.string.profile_friends));
        // the first visit opens the promo dialog over the program, with the stand-in's title and the link to share
        waitFor(() -> destination() == R.id.referralPromoFragment);
        waitFor(() -> view(R.id.referralPromoTitleTextView) != null && "Invite friends".contentEquals(((TextView) view(R.id.referralPromoTitleTextView)).getText()));
        assertEquals(activity.getString(R.string.referral_promo_share_link), textOf(R.id.referralPromoShareLinkButton));
        // each step's number stands beside its text
        waitFor(() -> view(R.id.referralConditionsRecyclerView) != null && withText(view(R.id.referralConditionsRecyclerView), "Share your link") != null);
        View step = withText(view(R.id.referralConditionsRecyclerView), "Share your link"), number = ((View) step.getParent()).findViewById(R.id.positionTextView);
        assertTrue("1".contentEquals(((TextView) number).getText()) && number.getRight() <= step.getLeft() && number.getTop() == step.getTop());
        tap(R.id.referralPromoShareLinkButton);
        assertEquals(link, shared());
        // the terms' link under the share button opens the programme's full terms
        TextView terms = (TextView) view(R.id.referralPromoShareLinkDescriptionTextView);
        assertEquals("Programme terms", terms.getText().toString());
        // a finger on the words
        touch(terms, terms.getTotalPaddingLeft() + terms.getLayout().getLineWidth(0) / 2, terms.getTotalPaddingTop() + terms.getLayout().getLineBottom(0) / 2f);
        waitFor(() -> destination() == R.id.referralProgramDetailsDialogFragment);
        activity.onBackPressed();
        waitFor(() -> destination() == R.id.referralPromoFragment);
        tap(R.id.closeReferralPromoImageView);
        waitFor(() -> destination() == R.id.referralProgramFragment);
        waitFor(() -> view(R.id.referralLinkTextView) != null && link.contentEquals(((TextView) view(R.id.referralLinkTextView)).getText()));
        tap(R.id.referralLinkTextView);
        assertEquals(link, shared());
        tap(R.id.action_info);
        waitFor(() -> destination() == R.id.referralProgramDetailsDialogFragment);
        // the details show the program's full terms from the stand-in
        waitFor(() -> view(R.id.mainTextView) != null && ((TextView) view(R.id.mainTextView)).getText().toString().startsWith("Your friend must register"));
    }

    @Test
    public void promoListShowsTheStandInsPromos() throws Exception {
        signedUpAtHome();
        AppStart.click(activity, R.id.profile);
        tapText(activity.getString(R.string.profile_gift));
        waitFor(() -> destination() == R.id.promoListFragment);
        RecyclerView promos = list(R.id.promoListRecyclerView);
        AppStart.shot("promos", activity.getWindow().getDecorView());
        assertTrue(withText(promos, "Gift stock for your first deposit") != null);
    }

    @Test
    public void quoteLatencyTutorialShowsOnce() throws Exception {
        signedUpAtHome();
        // the stand-in's Apple (Stocks, Technology) has delayed quotes
        category("Stocks");
        RecyclerView rows = list(R.id.symbolsRecyclerView);
        AppStart.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        String text = activity.getString(R.string.spotlight_quote_latency_text);
        waitFor(() -> withText(activity.getWindow().getDecorView(), text) != null);
        assertTrue(context.getSharedPreferences("spotlight", Context.MODE_PRIVATE).getBoolean("quote_latency", false));
    }

    @Test
    public void giftStockBannerShowsItsConditionsAndTerms() throws Exception {
        signedUpAtHome();
        list(R.id.collectionsRecyclerView);
        // the promo banner shows its title (a view filled the card)
        waitFor(() -> withText(activity.findViewById(R.id.promoBannerViewPager), "Gift stock for your first deposit") != null);
        assertTrue(withText(activity.findViewById(R.id.promoBannerViewPager), "Gift stock for your first deposit").getHeight() > 0);
        tapText("Gift stock for your first deposit");
        waitFor(() -> destination() == R.id.portfolioGiftStockDetailed);
        // a new customer has met neither condition: the button leads to opening an account
        waitFor(() -> view(R.id.mainBtn) != null && "Open an account".contentEquals(((TextView) view(R.id.mainBtn)).getText()));
        waitFor(() -> view(R.id.termsOfStock) != null && withText(view(R.id.termsOfStock), "Deposit 100 or more") != null);
        termBarsAndNothingLoading(R.id.horizontalProgressBarBottomSheet);
        tap(R.id.detailedConditionsView);
        waitFor(() -> destination() == R.id.bonusStockDetailedTerms);
        waitFor(() -> view(R.id.conditionsTextView) != null
                && ((TextView) view(R.id.conditionsTextView)).getText().toString().startsWith("Make a first deposit of at least 100 USD"));
    }

    /** A gift screen's term shows its progress on a bar (no spinner), and no loading shows before the user asks for the terms. */
    private void termBarsAndNothingLoading(int barId) {
        View bar = ((View) withText(view(R.id.termsOfStock), "Deposit 100 or more").getParent()).findViewById(barId);
        assertTrue(bar.isShown() && !((android.widget.ProgressBar) bar).isIndeterminate());
        assertTrue(view(R.id.progressBarView) == null || !view(R.id.progressBarView).isShown());
    }

    /** The text of the shown view with this id, "" while there is none. */
    private String textOf(int id) {
        View v = view(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** Profile, gifts, then the bonus-stock promo: the promo list opens the promo's own details screen with its banner. */
    private void openBonusStockPromo() throws Exception {
        AppStart.click(activity, R.id.profile);
        tapText(activity.getString(R.string.profile_gift));
        waitFor(() -> destination() == R.id.promoListFragment);
        list(R.id.promoListRecyclerView);
        tapText("Gift stock for your first deposit");
    }

    @Test
    public void promoListOpensTheBonusStockDetailsAndTheirTerms() throws Exception {
        signedUpAtHome();
        openBonusStockPromo();
        waitFor(() -> destination() == R.id.bonusStockDetailedInfoFragment);
        // the banner's title; a new customer has met neither condition, so the button leads to opening an account
        waitFor(() -> "Gift stock for your first deposit".equals(textOf(R.id.promoTitleTextView)));
        waitFor(() -> "Open an account".equals(textOf(R.id.mainBtn)) && withText(view(R.id.termsOfStock), "Deposit 100 or more") != null);
        termBarsAndNothingLoading(R.id.horizontalProgressBar);
        // the detailed conditions are the terms the stand-in holds under the banner's id
        tap(R.id.detailedConditionsView);
        waitFor(() -> destination() == R.id.bonusStockDetailedTerms);
        waitFor(() -> textOf(R.id.conditionsTextView).startsWith("Make a first deposit of at least 100 USD"));
    }

    @Test
    public void metBonusStockConditionsShowTheReceivedShareOnce() throws Exception {
        token = AppStart.token(AppStart.signedUp(server, PHONE, "1234"));
        // a real account and 100 paid in: the promo's last condition is met
        realAccountWithDeposit(100);
        home();
        openBonusStockPromo();
        waitFor(() -> destination() == R.id.receivedBonusStockOpened);
        waitFor(() -> "Apple".equals(textOf(R.id.bonusStockNameTextView)));
        assertTrue(textOf(R.id.disclaimerTextView).startsWith("Make a first deposit of at least 100 USD"));
        assertTrue(context.getSharedPreferences("client", Context.MODE_PRIVATE).getBoolean("bonus_stock_opened", false));
        tap(R.id.closeScreenImageView);
        // back on the details, which now lead to the collections, the received screen is not opened again
        waitFor(() -> destination() == R.id.bonusStockDetailedInfoFragment && "Choose more stocks".equals(textOf(R.id.mainBtn)));
        // a finished term shows its check mark
        waitFor(() -> withText(view(R.id.termsOfStock), "Open a real account") != null);
        android.widget.ImageView mark = ((View) withText(view(R.id.termsOfStock), "Open a real account").getParent()).findViewById(R.id.termsCheckImageView);
        waitFor(() -> mark.isShown() && mark.getWidth() > 0 && mark.getHeight() > 0 && mark.getDrawable() != null);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.bonusStockDetailedInfoFragment, destination());
        tap(R.id.mainBtn);
        waitFor(() -> destination() == R.id.collectionsFragment);
    }

    @Test
    public void theListedGiftPromoShowsItsOwnConditions() throws Exception {
        token = AppStart.token(AppStart.signedUp(server, PHONE, "1234"));
        // 500 paid in meets the index gift promo: the list holds it as the customer's gift promo, not the 100 one
        realAccountWithDeposit(500);
        home();
        AppStart.click(activity, R.id.profile);
        tapText(activity.getString(R.string.profile_gift));
        waitFor(() -> destination() == R.id.promoListFragment);
        assertTrue(withText(list(R.id.promoListRecyclerView), "Gift stock for your first deposit") == null);
        tapText("Index gift for a 500 deposit");
        waitFor(() -> destination() == R.id.receivedBonusStockOpened && "US 500".equals(textOf(R.id.bonusStockNameTextView)));
        tap(R.id.closeScreenImageView);
        waitFor(() -> destination() == R.id.bonusStockDetailedInfoFragment && withText(view(R.id.termsOfStock), "Deposit 500 or more") != null);
    }

    @Test
    public void receivedGiftStockIsSoldFromThePortfolio() throws Exception {
        // the customer met the gift promo (a real account and 100 paid in) and took the share
        giftInPortfolio(100);
        assertEquals("Apple", ((TextView) activity.findViewById(R.id.giftSymbolTextViewNew)).getText().toString());
        AppStart.idle(2500);
        tapText("Apple");
        // the stand-in's market is open (trade start in the past): the sell dialog, not the session-closed one
        waitFor(() -> destination() == R.id.portfolioGiftStockSell);
        // the dialog offers the share's value at the current bid, about what the server then pays
        waitFor(() -> view(R.id.descriptionTextView) != null && textOf(R.id.descriptionTextView).startsWith("You will receive $"));
        double offered = Double.parseDouble(textOf(R.id.descriptionTextView).replaceAll("[^0-9.]", ""));
        tap(R.id.sellBtn);
        waitFor(() -> server.log().stream().anyMatch(l -> l.startsWith("gift AAPL sold for")));
        String sold = server.log().stream().filter(l -> l.startsWith("gift AAPL sold for")).findFirst().get();
        double paid = Double.parseDouble(sold.replaceAll("gift AAPL sold for ([0-9.]+) .*", "$1"));
        assertEquals(paid, offered, paid * 0.02);
    }

    @Test
    public void aGiftOfAClosedSymbolShowsTheSessionClosedCountdown() throws Exception {
        // the stand-in's index promo gifts US500, whose market opens 90 minutes after the start
        giftInPortfolio(500);
        tapText("US 500");
        waitFor(() -> destination() == R.id.giftStockTradingSessionClosed);
        // the countdown ticks each second
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return view(R.id.titleTextView) != null && ((TextView) view(R.id.titleTextView)).getText().toString().startsWith("Trading starts 01:29:");
        });
    }

    @Test
    public void newsOfSeveralSymbolsOffersTheirChoice() throws Exception {
        signedUpAtHome();
        AppStart.click(activity, R.id.news);
        RecyclerView news = list(R.id.newsRecyclerView);
        // the user scrolls down to it
        AppStart.tap(AppStart.swipedTo(news, list -> AppStart.rowWithText(list, "Retail sales lift US stocks")).findViewById(R.id.tradingButtonBgView));
        // the stand-in's news names AMZN and US500: the dialog offers both
        waitFor(() -> destination() == R.id.symbolSelectDialogFragment);
        waitFor(() -> {
            RecyclerView symbols = (RecyclerView) view(R.id.symbolListRecyclerView);
            return symbols != null && symbols.getAdapter() != null && symbols.getAdapter().getItemCount() == 2 && withText(symbols, "Amazon") != null;
        });
        // each symbol is a button
        AppStart.tap(withText(view(R.id.symbolListRecyclerView), "Amazon"));
        waitFor(() -> withText(activity.getWindow().getDecorView(), "Amazon.com, Inc.") != null);
    }

    @Test
    public void aCategoryWithSubcategoriesListsEachOnesSymbols() throws Exception {
        signedUpAtHome();
        category("Stocks");
        // the first subcategory, Technology, is picked: the stand-in's one technology stock
        RecyclerView rows = list(R.id.symbolsRecyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Apple", rowName(rows, 0));
        View consumer = withText(list(R.id.categoriesRecyclerView), "Consumer");
        while (!consumer.hasOnClickListeners()) consumer = (View) consumer.getParent();
        AppStart.tap(consumer);
        waitFor(() -> {
            RecyclerView r = laidOut(R.id.symbolsRecyclerView);
            return r.getAdapter().getItemCount() == 2 && r.findViewHolderForAdapterPosition(1) != null && "Tesla".equals(rowName(r, 1));
        });
        assertEquals("Amazon", rowName(laidOut(R.id.symbolsRecyclerView), 0));
        // the picked subcategory is drawn plainly apart from the others
        RecyclerView chips = list(R.id.categoriesRecyclerView);
        waitFor(() -> androidx.core.graphics.ColorUtils.calculateContrast(AppStart.tint(withText(chips, "Consumer")), AppStart.tint(withText(chips, "Technology"))) >= 1.5);
    }
}
