/*
 * Drives the SDK's activities under Robolectric against a real HTTP backend. That backend is
 * either the StubServer, where a customer signs up and fetches an SDK token, or a small HttpServer
 * of the test that answers each path with fixed JSON. The sns.api.url system property is pointed
 * at whichever is running, and stop() shuts both down and clears it after each test. Tests launch
 * the SDK from a host activity, build the started SNSAppActivity from the host's recorded intent,
 * and poll the main looper while network calls finish on other threads. Assertions read views, the
 * host's state callbacks, the stub's log and the applicant as stored on the server.
 */
package com.ixrevan.sns.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.AppStart;
import com.ixrevan.sns.camera.photo.presentation.SNSDocumentSelectorActivity;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView;
import com.ixrevan.sns.presentation.screen.SNSAppActivity;
import com.dalneza.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launches the SDK as the account-opening step does, against the server stand-in (or a server of the test). */
@RunWith(RobolectricTestRunner.class)
public class SNSMobileSDKFlowTest {

    /**
     * A test starts either server or stub, so the other one stays null.
     */
    private HttpServer server;
    private StubServer.Handle stub;
    private final OkHttpClient http = new OkHttpClient();

    /**
     * Runs after each test; clearing the property keeps the next test from reaching a server that
     * has stopped.
     */
    @After
    public void stop() {
        if (server != null) server.stop(0);
        if (stub != null) stub.stop();
        System.clearProperty("sns.api.url");
    }

    /**
     * Calls the stub's REST port and fails with the path as the message unless the status is 200.
     * A null json sends no body, as a GET needs. An empty reply returns null; otherwise the body
     * must be a JSON object.
     */
    private JsonObject call(String method, String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + stub.restPort() + "/" + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        // The header is added only when a token is given, so the sign-up calls go out
        // unauthenticated.
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response response = http.newCall(request.build()).execute()) {
            assertEquals(path, 200, response.code());
            String body = response.body().string();
            return body.isEmpty() ? null : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** Starts the server stand-in, signs a customer up there and returns their SDK access token. */
    private String sdkToken() throws Exception {
        stub = StubServer.start(0, 0, 60_000);
        // Points the SDK at the same stub, so its requests show up in the stub's log.
        System.setProperty("sns.api.url", "http://127.0.0.1:" + stub.restPort() + "/");
        // Left without its closing brace so each call can append fields, such as smsCode, before
        // closing it.
        String phone = "{\"phoneNumber\":\"+27820000101\",\"deviceId\":\"dev\"";
        call("POST", "v1/auth/send-sms", null, phone + "}");
        String auth = call("POST", "v2/auth/check-sms-code", null, phone + ",\"smsCode\":\"" + stub.lastSmsCode() + "\"}")
                .get("token").getAsString();
        // The sign-in token authorises the request for a separate SDK token, and only that SDK
        // token is returned.
        return call("GET", "v3/profile/get-sumsub-token", auth, null).get("token").getAsString();
    }

    /** Serves the SDK's API from this test: each path's JSON, or 404 where there is none. */
    private void serve(java.util.function.Function<String, String> jsonFor) throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the property is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only paths under /resources/sdk/ reach this handler; jsonFor decides the reply from the
        // full path.
        server.createContext("/resources/sdk/", exchange -> {
            String json = jsonFor.apply(exchange.getRequestURI().getPath());
            if (json == null) {
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                // The length is counted in bytes rather than characters, so the header matches the
                // body.
                byte[] body = json.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("sns.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 seconds, running the main looper's queued work each
     * time. On timeout it returns quietly, so the caller's next assertion reports the failure.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the SDK's screen from the host's launch and waits for its documents' screen. */
    private static SNSAppActivity open(Intent started) throws InterruptedException {
        // setup() drives the activity to resumed; sns_list exists once the documents' screen is
        // shown.
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, started).setup().get();
        idleUntil(() -> sdk.findViewById(R.id.sns_list) != null);
        return sdk;
    }

    /**
     * Counts live threads carrying the ExoPlayer playback thread name.
     */
    private static long playbackThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("ExoPlayer:Playback")).count();
    }

    private static String title(SNSAppActivity sdk) {
        return ((TextView) sdk.findViewById(R.id.sns_title)).getText().toString();
    }

    /**
     * Required documents, the agreement, then (the camera's image sent for it) submitting, the
     * applicant's data from its form, the video
     * selfie (recorded by the camera app) sent from its preview, then reviewing: the documents are
     * handed in and the host hears of it.
     */
    @Test
    public void walksFromTheRequiredDocumentsToTheReview() throws Exception {
        // The builder first gets "stale" and a supplier of the real token. The first request is
        // refused, as the 401 in the stub's log shows, and the SDK goes on with the supplied
        // token.
        String token = sdkToken();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<SNSSDKState> states = new ArrayList<>();
        new SNSMobileSDK.Builder(host)
                .withLocale(Locale.US)
                .withTheme(R.style.Theme_SNSCore_Brockstock)
                .withAccessToken("stale", () -> token)
                .withHandlers((newState, oldState) -> {
                    states.add(newState);
                    return Unit.INSTANCE;
                })
                .build()
                .launch();
        // launch() only records the start under Robolectric, so the SDK activity is built from
        // this intent by hand.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SNSAppActivity.class.getName(), started.getComponent().getClassName());

        SNSAppActivity sdk = open(started);
        assertTrue(stub.log().contains("GET /resources/sdk/applicant/state -> 401"));
        assertEquals(sdk.getString(R.string.sns_status_INITIAL_title), title(sdk));
        idleUntil(() -> states.size() >= 2);
        // The host's handler hears Ready first, then Initial.
        assertEquals(List.of(SNSSDKState.Ready.INSTANCE, SNSSDKState.Initial.INSTANCE), states);
        // On the initial screen the primary button accepts the agreement, which the stub writes to
        // its log.
        AppStart.tap(sdk.findViewById(R.id.sns_primary_button));
        idleUntil(() -> stub.log().stream().anyMatch(line -> line.endsWith("accepted the agreement")));

        // The IDENTITY image is uploaded straight through the REST API rather than through the
        // camera screen.
        String applicant = "resources/sdk/applicants/" + call("GET", "resources/sdk/applicant/state", token, null).get("id").getAsString();
        call("POST", applicant + "/documents/IDENTITY/images", token, "{}");
        // Reopening from the same intent makes the SDK load the new status, INCOMPLETE. The
        // effectively final shown is kept for the lambdas, because sdk is reassigned.
        SNSAppActivity shown = open(started);
        sdk = shown;
        assertEquals(sdk.getString(R.string.sns_status_INCOMPLETE_title), title(sdk));

        // The applicant's data: refused while a required field is empty, then sent.
        AppStart.tap(sdk.findViewById(R.id.sns_primary_button));
        // The form is ready once the content holds its five fields.
        idleUntil(() -> shown.findViewById(R.id.sns_content) instanceof ViewGroup && ((ViewGroup) shown.findViewById(R.id.sns_content)).getChildCount() == 5);
        ViewGroup fields = sdk.findViewById(R.id.sns_content);
        // Tapping with every field empty must leave the required-field error on the first field.
        AppStart.tap(sdk.findViewById(R.id.sns_primary_button));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sdk.getString(R.string.sns_data_error_fieldIsRequired),
                ((SNSApplicantDataFieldView) fields.getChildAt(0)).getInputLayout().getError().toString());
        // The values follow the fields' order. The country is entered by name and stored as the
        // code ZA, as checked below.
        String[] values = {"Ann", "Lee", "Jan 2, 1990", "South Africa", "ann@example.com"};
        for (int i = 0; i < values.length; i++) ((SNSApplicantDataFieldView) fields.getChildAt(i)).setValue(values[i]);
        AppStart.tap(sdk.findViewById(R.id.sns_primary_button));
        idleUntil(() -> shown.findViewById(R.id.sns_list) != null);
        assertEquals("ZA", call("GET", applicant, token, null).getAsJsonObject("fixedInfo").get("country").getAsString());

        // Cleared so the later Pending check sees only states from the selfie step on.
        states.clear();
        // The primary button opens the selfie step, and its secondary button starts the recorder.
        AppStart.tap(sdk.findViewById(R.id.sns_primary_button));
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(sdk.findViewById(R.id.sns_secondary_button));
        shadowOf(Looper.getMainLooper()).idle();
        // The camera app's start is recorded by the shadow rather than run, so its result is
        // delivered by hand.
        Intent recorder = shadowOf(sdk).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recorder.getAction());
        File video = File.createTempFile("selfie", ".mp4");
        // Eight bytes are written; the stub later logs a selfie video of 8 bytes.
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(sdk).receiveResult(recorder, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        shadowOf(Looper.getMainLooper()).idle();
        // recorded again, then sent: no player of either recording is left playing back
        AppStart.tap(sdk.findViewById(R.id.sns_secondary_button));
        shadowOf(Looper.getMainLooper()).idle();
        // The second recording reuses the same file, and its result goes through the intent the
        // second tap started.
        shadowOf(sdk).receiveResult(shadowOf(sdk).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(sdk.findViewById(R.id.sns_primary_button));
        idleUntil(() -> states.contains(SNSSDKState.Pending.INSTANCE) && shown.findViewById(R.id.sns_list) != null);
        // Playback threads may end after the screen changes, so the test waits, and the assertion
        // fails if any remain after the wait.
        idleUntil(() -> playbackThreads() == 0);
        assertEquals(0, playbackThreads());
        assertTrue(stub.log().stream().anyMatch(line -> line.contains("a video of SELFIE (8 bytes), saying")));
        assertEquals(sdk.getString(R.string.sns_status_PENDING_title), title(sdk));
        // The pending status screen lists three items.
        assertEquals(3, ((RecyclerView) sdk.findViewById(R.id.sns_list)).getAdapter().getItemCount());
        // The applicant's language on the server follows the Locale.US given to the builder.
        assertEquals("en", call("GET", applicant, token, null).get("lang").getAsString());
    }

    /** The applicant's data form gives its email field text input (an email keyboard). */
    @Test
    public void applicantDataEmailFieldTakesText() throws Exception {
        String token = sdkToken();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Here the token is given directly, and the supplier of a fresh token returns null.
        new SNSMobileSDK.Builder(host).withAccessToken(token, () -> null).build().launch();
        Intent started = shadowOf(host).getNextStartedActivity();
        AppStart.tap(open(started).findViewById(R.id.sns_primary_button));
        idleUntil(() -> stub.log().stream().anyMatch(line -> line.endsWith("accepted the agreement")));
        String applicant = "resources/sdk/applicants/" + call("GET", "resources/sdk/applicant/state", token, null).get("id").getAsString();
        // Completes the required document on the server so that reopening offers the applicant
        // data form.
        call("POST", applicant + "/documents/IDENTITY/images", token, "{}");
        SNSAppActivity sdk = open(started);
        AppStart.tap(sdk.findViewById(R.id.sns_primary_button));
        idleUntil(() -> sdk.findViewById(R.id.sns_content) instanceof ViewGroup && ((ViewGroup) sdk.findViewById(R.id.sns_content)).getChildCount() == 5);
        // The email field is the fifth of the five fields.
        SNSApplicantDataFieldView email = (SNSApplicantDataFieldView) ((ViewGroup) sdk.findViewById(R.id.sns_content)).getChildAt(4);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, email.getEditText().getInputType());
    }

    @Test
    public void documentSelectorListsTheCountrysDocumentsAndReturnsThePick() throws Exception {
        String token = sdkToken();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SNSMobileSDK.Builder(host).withAccessToken(token, () -> null).build().launch();
        // The selector is started directly with the document type as an extra rather than through
        // the SDK's screens.
        Intent intent = new Intent(host, SNSDocumentSelectorActivity.class).putExtra("EXTRA_DOCUMENT_TYPE", "IDENTITY");
        SNSDocumentSelectorActivity selector = Robolectric.buildActivity(SNSDocumentSelectorActivity.class, intent).setup().get();
        ViewGroup documents = selector.findViewById(R.id.sns_documents);

        // The stub's default country lists three documents.
        idleUntil(() -> documents.getChildCount() == 3);
        assertEquals("South Africa", selector.getSnsCountrySelector().getEditor().getText().toString());
        // Typing another country name reloads the list, here to two documents.
        selector.getSnsCountrySelector().getEditor().setText("Germany");
        idleUntil(() -> documents.getChildCount() == 2);
        AppStart.tap(documents.getChildAt(1));
        // The pick finishes the selector, which leaves its result in the intent read next.
        idleUntil(selector::isFinishing);
        Intent result = shadowOf(selector).getResultIntent();
        assertEquals("DE", result.getStringExtra("result_selected_country"));
        assertEquals("ID_CARD", result.getStringExtra("result_selected_id_doc_type"));
    }

    @Test
    public void documentSelectorWithoutDocumentsByCountryKeepsEveryCountry() throws Exception {
        // The config lists two countries and the applicant's own country is DE. Every other path
        // answers {}, so no documents by country are served.
        serve(path -> path.endsWith("/config") ? "{\"applicantId\":\"a1\",\"countries\":{\"ZA\":\"South Africa\",\"DE\":\"Germany\"}}"
                : path.endsWith("/applicants/a1") ? "{\"id\":\"a1\",\"info\":{\"country\":\"DE\"}}" : "{}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SNSMobileSDK.Builder(host).withAccessToken("t", () -> null).build().launch();
        Intent intent = new Intent(host, SNSDocumentSelectorActivity.class).putExtra("EXTRA_DOCUMENT_TYPE", "IDENTITY");
        SNSDocumentSelectorActivity selector = Robolectric.buildActivity(SNSDocumentSelectorActivity.class, intent).setup().get();

        idleUntil(() -> "Germany".equals(selector.getSnsCountrySelector().getEditor().getText().toString()));
        // Asserted again because idleUntil gives up silently on timeout.
        assertEquals("Germany", selector.getSnsCountrySelector().getEditor().getText().toString());
    }

    @Test
    public void rejectedApplicantDataWithoutItsOwnCommentShowsTheApplicantsComment() throws Exception {
        // The rejection's moderation comment sits on the applicant's review. The APPLICANT_DATA
        // document's result has an answer but no comment of its own.
        String applicant = "{\"id\":\"a1\",\"lang\":\"en\",\"review\":{\"reviewStatus\":\"completed\",\"reviewResult\":"
                + "{\"reviewAnswer\":\"RED\",\"reviewRejectType\":\"RETRY\",\"moderationComment\":\"Name differs\"}}}";
        String documents = "[{\"id\":\"d1\",\"idDocSetType\":\"APPLICANT_DATA\",\"submitted\":true,\"result\":{\"review\":{\"answer\":\"RED\"}}}]";
        // The documents' path gets the list and every other path gets the applicant JSON.
        serve(path -> path.endsWith("/documents") ? documents : applicant);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SNSMobileSDK.Builder(host).withAccessToken("t", () -> null).build().launch();

        SNSAppActivity sdk = open(shadowOf(host).getNextStartedActivity());
        assertEquals("Name differs", ((TextView) sdk.findViewById(R.id.sns_status_comment)).getText().toString());
    }

    @Test
    public void unknownApplicantReportsFailureAndShowsErrorScreen() throws Exception {
        // Every request is answered with 404.
        serve(path -> null);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<SNSSDKState> states = new ArrayList<>();
        new SNSMobileSDK.Builder(host).withAccessToken("t", () -> null)
                .withHandlers((newState, oldState) -> {
                    states.add(newState);
                    return Unit.INSTANCE;
                }).build().launch();
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        // The first state reported to the host must be the applicant-not-found failure.
        idleUntil(() -> !states.isEmpty());
        assertTrue(states.get(0) instanceof SNSSDKState.Failed.ApplicantNotFound);
        // The activity shows its fatal error screen rather than the documents' list.
        TextView title = sdk.findViewById(R.id.sns_error_title);
        assertEquals(sdk.getString(R.string.sns_oops_fatal_title), title.getText().toString());
    }
}
