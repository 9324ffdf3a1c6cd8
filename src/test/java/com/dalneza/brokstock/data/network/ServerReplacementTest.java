/*
 * Runs the app's real service and repository classes under Robolectric against a StubServer on
 * this machine: a Retrofit aimed at the app's fixed base URL goes through ServiceInterceptorImpl,
 * whose DebugRepoImpl holds the stub's REST address as the override base URL. setUp builds that
 * chain and a Firebase app afresh for each test, and tearDown removes both. Each test signs up a
 * new phone number using the SMS code read back from the stub, then walks one flow (PIN login, a
 * position's P/L over a websocket, deposit and withdrawal, or a ticket with a file) and checks the
 * results through the same services. Suspend calls run through LocalServer.await and successes are
 * unwrapped by body().
 */
package com.dalneza.brokstock.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.dalneza.brokstock.data.LocalServer.await;

import android.net.Uri;
import android.os.Bundle;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.brokstock.data.FirebaseIdProvider;
import com.dalneza.brokstock.data.LocalServer;
import com.dalneza.brokstock.data.api.FollowApiImpl;
import com.dalneza.brokstock.data.repository.AuthRepoImpl;
import com.dalneza.brokstock.data.repository.ClientRepoImpl;
import com.dalneza.brokstock.data.repository.DebugRepoImpl;
import com.dalneza.brokstock.data.service.AuthApiService;
import com.dalneza.brokstock.data.service.ClientApiService;
import com.dalneza.brokstock.data.service.OpenAccountService;
import com.dalneza.brokstock.data.service.OpenTradingPositionApiService;
import com.dalneza.brokstock.data.service.PaymentsApiService;
import com.dalneza.brokstock.data.service.PortfolioApiService;
import com.dalneza.brokstock.data.service.ProfileApiService;
import com.dalneza.brokstock.data.service.TradingApiService;
import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.entity.AccountEntity;
import com.dalneza.brokstock.domain.entity.AccountListEntity;
import com.dalneza.brokstock.domain.entity.AuthError;
import com.dalneza.brokstock.domain.entity.CardAddRequestEntity;
import com.dalneza.brokstock.domain.entity.CheckSmsCodeError;
import com.dalneza.brokstock.domain.entity.CloseOpenedPositionEntity;
import com.dalneza.brokstock.domain.entity.ConfirmOpenPositionEntity;
import com.dalneza.brokstock.domain.entity.CreateAccountRequestEntity;
import com.dalneza.brokstock.domain.entity.ErrorEntity;
import com.dalneza.brokstock.domain.entity.OpenTradingPositionEntity;
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity;
import com.dalneza.brokstock.domain.entity.PaymentSignatureEntity;
import com.dalneza.brokstock.domain.entity.PaymentsSignatureRequestEntity;
import com.dalneza.brokstock.domain.entity.PositionPLEntity;
import com.dalneza.brokstock.domain.entity.PositionsPLSubscribeCommand;
import com.dalneza.brokstock.domain.entity.SetPasswordRequestEntity;
import com.dalneza.brokstock.domain.entity.SetPinRequestEntity;
import com.dalneza.brokstock.domain.entity.SymbolTradingEntity;
import com.dalneza.brokstock.domain.entity.TicketDetailEntity;
import com.dalneza.brokstock.domain.entity.TicketEntity;
import com.dalneza.brokstock.domain.entity.TicketTypeEntity;
import com.dalneza.brokstock.domain.entity.WithdrawMethodsAndLimitsEntity;
import com.dalneza.brokstock.domain.entity.WithdrawPaymentMethodEntity;
import com.dalneza.brokstock.domain.entity.WithdrawRequestEntity;
import com.dalneza.brokstock.domain.entity.portfolio.operations.DealEntity;
import com.dalneza.brokstock.domain.entity.portfolio.operations.PortfolioOperationsEntity;
import com.dalneza.brokstock.presentation.model.UploadFileModel;
import com.dalneza.brokstock.domain.interactor.DebugInteractorImpl;
import com.dalneza.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.Gson;
import com.haroldadmin.cnradapter.NetworkResponse;
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's fixed server, reached through the debug override base URL, is the replacement on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ServerReplacementTest {

    /**
     * All fields are rebuilt in setUp for each test; mocks is handed to every service constructor.
     */
    private StubServer.Handle server;
    private ServiceInterceptorImpl interceptor;
    private AuthRepoImpl auth;
    private Retrofit retrofit;
    private OkHttpClient client;
    private final MockManager mocks = new MockManager();

    @Before
    public void setUp() throws Exception {
        // Started with the arguments shown; its REST port is read back through restPort() to form
        // the override URL.
        server = StubServer.start(0, 0, 200);
        // the device id comes from Firebase, which the app starts from its manifest
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("AIzaTestOnly").setProjectId("brokstock").build());
        // The same DebugRepoImpl holds the override written through DebugInteractorImpl and is
        // handed to the interceptor, so the override is in place before any request is sent.
        DebugRepoImpl debugRepo = new DebugRepoImpl(ApplicationProvider.getApplicationContext());
        new DebugInteractorImpl(debugRepo).setOverrideBaseUrl("http://127.0.0.1:" + server.restPort() + "/");
        interceptor = new ServiceInterceptorImpl(debugRepo);
        // as the app's component builds Retrofit: its fixed base URL, Gson, NetworkResponse
        client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // The base URL is the app's fixed host, not the stub's, so each test passes only if the
        // interceptor sends its requests to the override address.
        retrofit = new Retrofit.Builder().baseUrl("https://api.trading.example/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(new NetworkResponseAdapterFactory())
                .client(client).build();
        // auth shares the interceptor with the Retrofit client; the first test reads the session
        // token back from that same interceptor.
        auth = new AuthRepoImpl(ApplicationProvider.getApplicationContext(),
                new AuthApiService(retrofit, mocks), interceptor, new FirebaseIdProvider());
    }

    @After
    public void tearDown() {
        server.stop();
        // Deleting the default FirebaseApp lets the next setUp initialize it again, which would be
        // refused while one already exists.
        FirebaseApp.getInstance().delete();
    }

    @Test
    public void signUpWithTheSmsCodeFromTheServersLogGivesASession() throws Exception {
        String phone = "+27820000001";
        // The code the stub issued for this send is read back later through lastSmsCode().
        assertTrue(LocalServer.await((scope, c) -> auth.sendSmsCode(phone, c)) instanceof NetworkResponse.Success);

        // Picks a code sure to differ from the issued one: 1111 if the issued code is 0000,
        // otherwise 0000.
        Object wrong = LocalServer.await((scope, c) -> auth.checkSmsCode(phone, "0000".equals(server.lastSmsCode()) ? "1111" : "0000", c));
        // A refused code arrives as a ServerError carrying the parsed CheckSmsCodeError, not as an
        // exception; the cast fails the test if another result type comes back.
        assertEquals(CheckSmsCodeError.CODE_INCORRECT_SMS_CODE,
                ((NetworkResponse.ServerError<CheckSmsCodeError>) wrong).getBody().getCode());

        Object right = LocalServer.await((scope, c) -> auth.checkSmsCode(phone, server.lastSmsCode(), c));
        assertTrue(right.toString(), right instanceof NetworkResponse.Success);
        Bundle saved = new Bundle();
        // After a successful check the interceptor holds a session token, which addTokenToBundle
        // copies under the key token.
        interceptor.addTokenToBundle(saved);
        assertNotNull(saved.getString("token"));
    }

    @Test
    public void signUpGoesOnToPasswordAndPinAndThePinLogsInButAWrongOneIsRefused() throws Exception {
        String phone = "+27820000002";
        signUp(phone);
        ProfileApiService profile = new ProfileApiService(retrofit, mocks);
        // body() fails the test unless each step succeeds; the password is set before the PIN.
        body(await((s, c) -> profile.setPassword(new SetPasswordRequestEntity("secret42"), c)));
        // The PIN is registered with the device id FirebaseIdProvider gives, the same provider the
        // auth repository was built with.
        String device = new FirebaseIdProvider().getId();
        body(await((s, c) -> profile.setPin(new SetPinRequestEntity("4321", device), c)));

        // 1234 differs from the 4321 just set, so it must be refused with CODE_AUTH_ATTEMPT_FAILED
        // before the right PIN succeeds.
        Object wrong = await((s, c) -> auth.authByPin("1234", phone, c));
        assertEquals(AuthError.CODE_AUTH_ATTEMPT_FAILED, ((NetworkResponse.ServerError<AuthError>) wrong).getBody().getCode());
        body(await((s, c) -> auth.authByPin("4321", phone, c)));
    }

    @Test
    public void aPositionsPLMovesWithTheQuotesOnThePLWebsocketAndClosingMovesItIntoTheBalance() throws Exception {
        signUp("+27820000003");
        ClientApiService clientApi = new ClientApiService(retrofit, mocks);
        // Explicit type arguments on body() are needed where its result is chained, since Java
        // cannot infer T there.
        long accountId = this.<AccountListEntity>body(await((s, c) -> clientApi.getAccounts(c))).getAccounts().get(0).getId();
        TradingApiService trading = new TradingApiService(retrofit, mocks);
        List<SymbolTradingEntity> symbols = body(await((s, c) -> trading.getTradeSymbols(c)));
        // get() throws, failing the test, if no symbol allows trading.
        String symbol = symbols.stream().filter(SymbolTradingEntity::getAllowTrade).findFirst().get().getTitle();
        OpenTradingPositionApiService open = new OpenTradingPositionApiService(retrofit, mocks);
        // terms supplies the minimum volume used for the order below.
        OpenTradingPositionEntity terms = body(await((s, c) -> open.getTradingData(symbol, accountId, c)));
        // a market-execution account fills a buy at the ask, whatever price the screen showed
        body(await((s, c) -> open.confirmTradingPosition(new ConfirmOpenPositionEntity(
                terms.getVolumeMin(), accountId, symbol, BigDecimal.ZERO, 0, 0, null, null), c)));
        PortfolioApiService portfolio = new PortfolioApiService(retrofit, mocks);
        // Index 0 is the position just opened, the only one on this new account's list.
        long positionId = this.<OpenedPositionListEntity>body(await((s, c) -> portfolio.getPositions(accountId, c)))
                .getPositions().get(0).getPositionId();

        // the app's P/L socket (its fixed URL, sent to the server by the override) with the command its repository sends
        Gson gson = new Gson();
        // Filled on OkHttp's websocket thread and drained on the test thread with a timeout.
        BlockingQueue<PositionPLEntity> pl = new LinkedBlockingQueue<>();
        // Holds the socket handed to onOpen so the test thread can close it afterwards.
        AtomicReference<WebSocket> socket = new AtomicReference<>();
        // Built on the test's client, so the interceptor's override also applies to the fixed
        // websocket URL.
        new ScarletConnectionEstablisher(client, "wss://ws.trading.example:8700/pl").establishConnection(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                socket.set(webSocket);
                // Subscribes to this one position as soon as the socket opens.
                webSocket.send(gson.toJson(new PositionsPLSubscribeCommand(accountId, List.of(positionId))));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                pl.add(gson.fromJson(text, PositionPLEntity.class));
            }
        });
        Set<BigDecimal> profits = new HashSet<>();
        // Waits up to 10 seconds for two different profit values, which shows the P/L moving; a
        // HashSet of BigDecimal counts 1.0 and 1.00 as different values.
        for (long end = System.currentTimeMillis() + 10_000; profits.size() < 2 && System.currentTimeMillis() < end; ) {
            // Polling in one-second steps lets the deadline be rechecked; an empty poll just loops
            // again.
            PositionPLEntity e = pl.poll(1, TimeUnit.SECONDS);
            if (e == null) continue;
            assertEquals(positionId, e.getPositionId());
            profits.add(e.getProfit());
        }
        // 1000 is the websocket normal-closure status.
        socket.get().close(1000, null);
        assertTrue(profits.toString(), profits.size() >= 2);

        // Read while the position is still open, so the closing deal's profit must account for the
        // whole change.
        BigDecimal balanceOpen = this.<AccountListEntity>body(await((s, c) -> clientApi.getAccounts(c))).getAccounts().get(0).getBalance();
        body(await((s, c) -> portfolio.closeOpenedPosition(new CloseOpenedPositionEntity(accountId, positionId, null), c)));
        assertTrue(this.<OpenedPositionListEntity>body(await((s, c) -> portfolio.getPositions(accountId, c))).getPositions().isEmpty());
        // The first operation is taken as the closing deal, which the next line checks by its
        // position id.
        DealEntity closing = this.<PortfolioOperationsEntity>body(await((s, c) -> portfolio.getPortfolioOperations(accountId, null, null, c)))
                .getOperations().get(0).getDeal();
        assertEquals(positionId, closing.getPositionId());
        BigDecimal balanceClosed = this.<AccountListEntity>body(await((s, c) -> clientApi.getAccounts(c))).getAccounts().get(0).getBalance();
        // compareTo ignores scale, so 997.5 and 997.50 match; for example a balance of 1000 plus a
        // profit of -2.5 must give 997.5.
        assertEquals(0, balanceOpen.add(closing.getProfit()).compareTo(balanceClosed));
    }

    @Test
    public void aDepositThroughThePaymentPageThenAWithdrawalToACardAndOneOverTheLimitRefused() throws Exception {
        signUp("+27820000004");
        // the real account is opened at once
        body(await((s, c) -> new OpenAccountService(retrofit, mocks).createAccount(new CreateAccountRequestEntity(null, null, null, null), c)));
        // realAccount() takes the first non-demo account on the list.
        long accountId = realAccount().getId();

        PaymentsApiService payments = new PaymentsApiService(retrofit, mocks);
        // The signature for a 100.0 card deposit carries the payment page URL and the success URL
        // checked below.
        PaymentSignatureEntity signature = body(await((s, c) -> payments.getPaymentSignature(new PaymentsSignatureRequestEntity(accountId, 100.0, "card"), c)));
        // the payment page's form, sent as the WebView would send it
        String page;
        // Fetched through the same client, so the interceptor applies to the page URL too.
        try (Response r = client.newCall(new Request.Builder().url(signature.getPaymentPageUrl()).build()).execute()) {
            page = r.body().string();
        }
        // Captures the form's action and the hidden signature value; without DOTALL both must sit
        // on one line of the page, action first.
        Matcher form = Pattern.compile("action=\"([^\"]+)\".*name=\"signature\" value=\"([^\"]+)\"").matcher(page);
        assertTrue(page, form.find());
        // resolve() turns a relative action into a full URL against the page's own address.
        HttpUrl action = HttpUrl.get(signature.getPaymentPageUrl()).resolve(form.group(1));
        try (Response r = client.newCall(new Request.Builder().url(action)
                .post(new FormBody.Builder().add("signature", form.group(2)).build()).build()).execute()) {
            // OkHttp follows redirects, so the final request URL shows where the form post ended,
            // and it must be the success URL.
            assertEquals(signature.getSuccessUrl(), r.request().url().toString());
        }
        // compareTo ignores scale, so a balance of 100.00 also passes.
        assertEquals(0, new BigDecimal("100").compareTo(realAccount().getBalance()));

        body(await((s, c) -> payments.addCard(new CardAddRequestEntity("4111 1111 1111 1111", "12/30", "Test Holder", "Visa"), c)));
        // the withdrawal screen's method, card and limit
        WithdrawMethodsAndLimitsEntity limits = body(await((s, c) -> payments.getWithdrawLimits(accountId, c)));
        // Mirrors the screen's choice: the method at the default index, then its first saved card.
        WithdrawPaymentMethodEntity method = limits.getPaymentMethods().get(limits.getDefaultIndex());
        long card = method.getPaymentInstruments().getInstruments().get(0).getId();
        // One above the maximum, e.g. a max of 1000.0 gives 1001.0, which must be refused with
        // error code 2.
        double overMax = method.getLimits().getMax().doubleValue() + 1;
        Object over = await((s, c) -> payments.withdraw(new WithdrawRequestEntity(accountId, overMax, method.getMethod(), card), c));
        assertEquals(2, ((NetworkResponse.ServerError<ErrorEntity>) over).getBody().getCode());
        // 1% of 50 is 0.50, raised to the minimum fee of 1, so 100 - 50 - 1 leaves 49.
        body(await((s, c) -> payments.withdraw(new WithdrawRequestEntity(accountId, 50.0, method.getMethod(), card), c)));
        // 1% fee, at least 1
        assertEquals(0, new BigDecimal("49").compareTo(realAccount().getBalance()));
    }

    @Test
    public void aTicketWithAFileIsReadBackWithItsFile() throws Exception {
        signUp("+27820000005");
        ClientApiService clientApi = new ClientApiService(retrofit, mocks);
        ClientRepoImpl clients = new ClientRepoImpl(ApplicationProvider.getApplicationContext(), clientApi,
                new FirebaseIdProvider(), new FollowApiImpl(ApplicationProvider.getApplicationContext()));
        // The first ticket type's id is sent below as a text/plain part.
        int type = this.<List<TicketTypeEntity>>body(await((s, c) -> clients.getTicketTypes(c))).get(0).getId();
        File file = File.createTempFile("statement", ".txt");
        // Files.writeString writes UTF-8, and the same text must come back when the attachment URL
        // is fetched.
        Files.writeString(file.toPath(), "deposit of 100 not credited");
        Uri uri = Uri.fromFile(file);
        MediaType text = MediaType.get("text/plain");
        // The subject and content go as text/plain parts and the single attachment is the temp
        // file's Uri.
        body(await((s, c) -> clients.createTicket(RequestBody.create(String.valueOf(type), text),
                RequestBody.create("Where is my deposit?", text), null, List.of(new UploadFileModel(uri, uri, false)), c)));

        // The first listed ticket is taken as the one just created for this new signup.
        TicketEntity listed = this.<List<TicketEntity>>body(await((s, c) -> clients.getTickets(c))).get(0);
        TicketDetailEntity ticket = body(await((s, c) -> clients.getTicket(listed.getId(), c)));
        assertEquals("Where is my deposit?", ticket.getContent());
        // The stored file name must match the temp file's, which createTempFile makes unique.
        assertEquals(file.getName(), ticket.getFiles().get(0).getFileName());
        // Fetched through the client, so the interceptor applies to the attachment URL as well.
        try (Response r = client.newCall(new Request.Builder().url(ticket.getFiles().get(0).getUrl()).build()).execute()) {
            assertEquals("deposit of 100 not credited", r.body().string());
        }
    }

    /**
     * The same signup as the first test without the wrong-code step; both calls must succeed.
     */
    private void signUp(String phone) throws Exception {
        body(await((s, c) -> auth.sendSmsCode(phone, c)));
        body(await((s, c) -> auth.checkSmsCode(phone, server.lastSmsCode(), c)));
    }

    /**
     * Builds a new service on each call; get() throws if every account is a demo one.
     */
    private AccountEntity realAccount() throws Exception {
        ClientApiService clientApi = new ClientApiService(retrofit, mocks);
        AccountListEntity accounts = body(await((s, c) -> clientApi.getAccounts(c)));
        return accounts.getAccounts().stream().filter(a -> !a.isDemo()).findFirst().get();
    }

    @SuppressWarnings("unchecked")
    private <T> T body(Object response) {
        // Any non-success fails the test with the response itself as the message, so a
        // ServerError's body shows in the report.
        if (!(response instanceof NetworkResponse.Success)) throw new AssertionError(response);
        // The cast is unchecked, so a wrong T only fails where the caller uses the value.
        return ((NetworkResponse.Success<T>) response).getBody();
    }
}
