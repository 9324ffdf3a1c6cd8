package com.dalneza.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StubServerTest {

    private StubServer.Handle server;
    private final HttpClient http = HttpClient.newHttpClient();
    private int lastStatus;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0, 0, 50);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonElement call(String method, String path, String token, String json) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.restPort() + "/" + path))
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json))
                .header("Content-Type", "application/json");
        if (token != null) b.header("Authorization", "Bearer " + token);
        HttpResponse<String> r = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        lastStatus = r.statusCode();
        return r.body().isEmpty() ? null : JsonParser.parseString(r.body());
    }

    private String signUp(String phone) throws Exception {
        call("POST", "v1/auth/send-sms", null, "{\"phoneNumber\":\"" + phone + "\",\"deviceId\":\"dev\"}");
        String code = server.lastSmsCode();
        JsonObject auth = call("POST", "v2/auth/check-sms-code", null,
                "{\"phoneNumber\":\"" + phone + "\",\"smsCode\":\"" + code + "\",\"deviceId\":\"dev\"}").getAsJsonObject();
        return auth.get("token").getAsString();
    }

    private double balance(String token, boolean demo) throws Exception {
        for (JsonElement a : call("GET", "v3/trade/accounts", token, null).getAsJsonObject().getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("isDemo").getAsBoolean() == demo) return a.getAsJsonObject().get("balance").getAsDouble();
        }
        throw new AssertionError("no account");
    }

    @Test
    public void signUpThenPinLogin() throws Exception {
        String token = signUp("+27820000001");
        call("POST", "v1/profile/set-pin", token, "{\"pin\":\"4321\",\"deviceId\":\"dev\"}");
        assertEquals(200, lastStatus);

        JsonObject wrong = call("POST", "v1/auth/pin", null,
                "{\"pin\":\"0000\",\"deviceId\":\"dev\",\"phoneNumber\":\"+27820000001\"}").getAsJsonObject();
        assertEquals(400, lastStatus);
        assertEquals(2, wrong.get("code").getAsInt());
        JsonObject ok = call("POST", "v1/auth/pin", null,
                "{\"pin\":\"4321\",\"deviceId\":\"dev\",\"phoneNumber\":\"+27820000001\"}").getAsJsonObject();
        assertEquals(200, lastStatus);
        call("GET", "v1/profile/get-info", ok.get("token").getAsString(), null);
        assertEquals(200, lastStatus);
    }

    @Test
    public void documentsAreHandedInOnlyWithTheAgreementEveryImageAndTheRequiredData() throws Exception {
        String token = signUp("+27820000007");
        call("POST", "v1/profile/set-address", token, "{\"fields\":[{\"id\":\"street\",\"value\":\"1 Bay Road\"},"
                + "{\"id\":\"city\",\"value\":\"Durban\"},{\"id\":\"zip\",\"value\":\"4001\"}]}");
        call("POST", "v2/account/create-account", token, "{}");
        call("POST", "v1/profile/set-application-data", token, "{\"employmentStatus\":\"salaried\",\"sourcesOfFunds\":[\"employment\"]}");
        String sdk = call("GET", "v3/profile/get-sumsub-token", token, null).getAsJsonObject().get("token").getAsString();
        String applicant = "resources/sdk/applicants/" + call("GET", "resources/sdk/applicant/state", sdk, null).getAsJsonObject().get("id").getAsString();
        call("POST", applicant + "/documents/IDENTITY/images", sdk, "{}");
        call("POST", applicant + "/agreement", sdk, null);
        call("POST", applicant + "/status/pending", sdk, null);
        assertEquals(400, lastStatus);
        call("POST", applicant + "/documents/SELFIE/images", sdk, "{}");
        call("PATCH", applicant + "/fixedInfo", sdk, "{\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"dob\":\"1990-01-02\"}");
        assertEquals(400, lastStatus);
        call("PATCH", applicant + "/fixedInfo", sdk, "{\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"dob\":\"1990-01-02\",\"country\":\"ZA\"}");
        JsonObject review = call("POST", applicant + "/status/pending", sdk, null).getAsJsonObject();
        assertEquals("pending", review.get("reviewStatus").getAsString());
        // only the review is left: the account-opening row says so
        assertEquals("Your documents are being checked", call("GET", "v3/trade/accounts", token, null).getAsJsonObject()
                .getAsJsonObject("accountCreateStatus").get("description").getAsString());
        JsonObject state = call("GET", "resources/sdk/applicant/state", sdk, null).getAsJsonObject();
        assertEquals("GREEN", state.getAsJsonObject("review").getAsJsonObject("reviewResult").get("reviewAnswer").getAsString());
    }

    @Test
    public void aRealAccountIsReadyOnlyOnceNoStepRemains() throws Exception {
        String token = signUp("+27820000008");
        call("POST", "v2/account/create-account", token, "{}");
        JsonObject status = call("GET", "v3/trade/accounts", token, null).getAsJsonObject().getAsJsonObject("accountCreateStatus");
        assertEquals("pending", status.get("state").getAsString());
        assertTrue(call("GET", "v2/account/next-creation-step", token, null).getAsJsonObject().getAsJsonArray("steps").size() > 0);
    }

    @Test
    public void newsArticleTakesTheThemeTheAppAppends() throws Exception {
        JsonObject news = call("GET", "v1/news/get-news?page=1&perPage=1", signUp("+27820000009"), null).getAsJsonObject();
        String url = news.getAsJsonArray("news").get(0).getAsJsonObject().get("newsUrl").getAsString() + "&theme=dark";
        assertEquals(200, http.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()).statusCode());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        call("POST", "v1/auth/send-sms", null, "{\"phoneNumber\":\"+27820000002\",\"deviceId\":\"dev\"}");
        String code = server.lastSmsCode();
        String other = code.equals("0000") ? "0001" : "0000";
        JsonObject error = call("POST", "v2/auth/check-sms-code", null,
                "{\"phoneNumber\":\"+27820000002\",\"smsCode\":\"" + other + "\",\"deviceId\":\"dev\"}").getAsJsonObject();
        assertEquals(400, lastStatus);
        assertEquals(2, error.get("code").getAsInt());
    }

    @Test
    public void positionProfitMovesWithQuotesThenCloses() throws Exception {
        String token = signUp("+27820000003");
        call("POST", "v1/trade/open", token, "{\"volume\":1,\"accountId\":0,\"symbol\":\"TSLA\",\"priceOrder\":0,\"tradeType\":0,\"pending\":0}");
        assertEquals(200, lastStatus);
        JsonObject list = call("GET", "v1/portfolio/positions", token, null).getAsJsonObject();
        long accountId = list.get("accountID").getAsLong();
        long positionId = list.getAsJsonArray("positions").get(0).getAsJsonObject().get("positionID").getAsLong();

        Set<String> profits = new HashSet<>();
        CountDownLatch moved = new CountDownLatch(1);
        WebSocket ws = http.newWebSocketBuilder().header("Authorization", "Bearer " + token)
                .buildAsync(URI.create("ws://127.0.0.1:" + server.restPort() + "/pl"), new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onText(WebSocket w, CharSequence data, boolean last) {
                        JsonObject pl = JsonParser.parseString(data.toString()).getAsJsonObject();
                        if (pl.get("positionId").getAsLong() == positionId) profits.add(pl.get("profit").getAsString());
                        if (profits.size() >= 2) moved.countDown();
                        w.request(1);
                        return null;
                    }
                }).get(5, TimeUnit.SECONDS);
        ws.sendText("{\"accountId\":" + accountId + ",\"positionIds\":[" + positionId + "]}", true);
        assertTrue("P/L did not move with the quotes", moved.await(20, TimeUnit.SECONDS));
        ws.abort();

        call("POST", "v1/trade/close-position", token, "{\"accountId\":" + accountId + ",\"positionId\":" + positionId + "}");
        assertEquals(200, lastStatus);
        assertEquals(0, call("GET", "v1/portfolio/positions", token, null).getAsJsonObject().getAsJsonArray("positions").size());
        JsonObject ops = call("GET", "v1/portfolio/operations", token, null).getAsJsonObject();
        JsonObject closing = ops.getAsJsonArray("operations").get(0).getAsJsonObject().getAsJsonObject("deal");
        JsonObject opening = ops.getAsJsonArray("operations").get(1).getAsJsonObject().getAsJsonObject("deal");
        assertEquals(1, closing.get("entry").getAsInt());
        double profit = closing.get("profit").getAsDouble();
        double commission = opening.get("commission").getAsDouble();
        assertEquals(10000 + commission + profit, balance(token, true), 0.001);
    }

    /** A real account, a paid deposit of 100, a card to withdraw to; answers the token. */
    private String fundedCustomer(String phone) throws Exception {
        String token = signUp(phone);
        call("POST", "v2/account/create-account", token, "{\"leverage\":20,\"isHedge\":1}");
        JsonObject sig = call("POST", "v1/payment/signature", token,
                "{\"accountId\":0,\"amount\":100,\"forcePaymentMethod\":\"card\"}").getAsJsonObject();
        assertEquals(200, lastStatus);
        String page = sig.get("paymentPageUrl").getAsString();
        String path = URI.create(page).getPath().substring(1);
        HttpResponse<String> paid = http.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.restPort() + "/" + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("signature=" + sig.get("signature").getAsString())).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(303, paid.statusCode());
        call("POST", "v1/payment/card/add", token,
                "{\"account\":\"4111111111111111\",\"expirationDate\":\"12/30\",\"cardHolder\":\"A B\",\"name\":\"Visa\"}");
        assertEquals(200, lastStatus);
        return token;
    }

    @Test
    public void depositThenWithdrawal() throws Exception {
        String token = fundedCustomer("+27820000004");
        assertEquals(100, balance(token, false), 0.001);
        long cardId = call("GET", "v1/payment/card/list", token, null).getAsJsonObject()
                .getAsJsonArray("cards").get(0).getAsJsonObject().get("id").getAsLong();
        call("POST", "v1/payment/withdraw", token,
                "{\"accountId\":0,\"amount\":40,\"paymentMethod\":\"card\",\"instrumentId\":" + cardId + "}");
        assertEquals(200, lastStatus);
        // card withdrawals cost 1% with a minimum of 1
        assertEquals(59, balance(token, false), 0.001);
        assertEquals(2, call("GET", "v1/payment/history?accountId=0", token, null).getAsJsonObject().get("count").getAsInt());
    }

    @Test
    public void withdrawalOverTheLimitIsRefused() throws Exception {
        String token = fundedCustomer("+27820000005");
        JsonObject limits = call("GET", "v2/payment/limits-withdrawal?accountId=0", token, null).getAsJsonObject();
        JsonObject card = limits.getAsJsonArray("paymentMethods").get(0).getAsJsonObject();
        double max = card.getAsJsonObject("limits").get("max").getAsDouble();
        long cardId = card.getAsJsonObject("paymentInstruments").getAsJsonArray("instruments").get(0).getAsJsonObject().get("id").getAsLong();
        JsonElement error = call("POST", "v1/payment/withdraw", token,
                "{\"accountId\":0,\"amount\":" + (max + 1) + ",\"paymentMethod\":\"card\",\"instrumentId\":" + cardId + "}");
        assertEquals(400, lastStatus);
        assertNotNull(error);
        assertEquals(100, balance(token, false), 0.001);
    }

    @Test
    public void ticketKeepsItsUploadedFile() throws Exception {
        String token = signUp("+27820000006");
        String boundary = "b0undary";
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"typeId\"\r\n\r\n4\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"content\"\r\n\r\nHelp\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"files\"; filename=\"a.txt\"\r\n"
                + "Content-Type: text/plain\r\n\r\nfile body\r\n--" + boundary + "--\r\n";
        HttpResponse<String> created = http.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.restPort() + "/v1/tickets"))
                .header("Authorization", "Bearer " + token).header("Content-Type", "multipart/form-data; boundary=" + boundary)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, created.statusCode());
        JsonObject ticket = call("GET", "v1/tickets/1", token, null).getAsJsonObject();
        assertEquals("Help", ticket.get("content").getAsString());
        String url = ticket.getAsJsonArray("files").get(0).getAsJsonObject().get("url").getAsString();
        assertEquals("file body", http.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()).body());
    }
}
