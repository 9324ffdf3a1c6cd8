package com.ixrevan.sns.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dalneza.bcstrade.R;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.presentation.screen.SNSAppActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launches the SDK as the account-opening step does, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class SNSMobileSDKFlowTest {

    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("sns.api.url");
    }

    /** Serves an applicant with one identity document to the token "fresh" only; records "METHOD path" of each request. */
    private void serveApplicant(List<String> tokens, List<String> requests, String reviewStatus, boolean submitted) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String applicant = "{\"id\":\"a1\",\"reviewStatus\":\"" + reviewStatus + "\"}";
        String documents = "[{\"id\":\"d1\",\"idDocSetType\":\"IDENTITY\",\"submitted\":" + submitted + ",\"reviewing\":" + submitted + "}]";
        server.createContext("/resources/sdk/", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            tokens.add(auth);
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            String body = path.endsWith("/documents") ? documents : path.endsWith("/agreement") ? "{}"
                    : path.endsWith("/state") || path.endsWith("/applicants/a1") ? applicant : null;
            if (!"Bearer fresh".equals(auth) || body == null) {
                exchange.sendResponseHeaders(!"Bearer fresh".equals(auth) ? 401 : 404, -1);
            } else {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("sns.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launchRefreshesRefusedTokenAndShowsTheDocumentsUnderReview() throws Exception {
        List<String> tokens = new ArrayList<>();
        serveApplicant(tokens, new ArrayList<>(), "pending", true);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<SNSSDKState[]> changes = new ArrayList<>();
        new SNSMobileSDK.Builder(host)
                .withLocale(Locale.US)
                .withTheme(R.style.Theme_SNSCore_Brockstock)
                .withAccessToken("stale", () -> "fresh")
                .withHandlers((newState, oldState) -> {
                    changes.add(new SNSSDKState[] {newState, oldState});
                    return Unit.INSTANCE;
                })
                .build()
                .launch();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SNSAppActivity.class.getName(), started.getComponent().getClassName());
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, started).setup().get();
        assertNotNull(sdk.findViewById(R.id.sns_container));

        idleUntil(() -> changes.size() >= 2);
        assertEquals(SNSSDKState.Ready.INSTANCE, changes.get(0)[0]);
        assertEquals(SNSSDKState.Initial.INSTANCE, changes.get(0)[1]);
        assertEquals(SNSSDKState.Pending.INSTANCE, changes.get(1)[0]);
        assertEquals(List.of("Bearer stale", "Bearer fresh"), tokens.subList(0, 2));

        TextView title = sdk.findViewById(R.id.sns_title);
        assertEquals(sdk.getString(R.string.sns_status_PENDING_title), title.getText().toString());
        RecyclerView list = sdk.findViewById(R.id.sns_list);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void goingOnFromTheRequiredDocumentsSendsTheAgreement() throws Exception {
        List<String> requests = new ArrayList<>();
        serveApplicant(new ArrayList<>(), requests, "init", false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SNSMobileSDK.Builder(host).withAccessToken("fresh", () -> null).build().launch();
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idleUntil(() -> sdk.findViewById(R.id.sns_primary_button) != null);

        TextView title = sdk.findViewById(R.id.sns_title);
        assertEquals(sdk.getString(R.string.sns_status_INITIAL_title), title.getText().toString());
        sdk.findViewById(R.id.sns_primary_button).performClick();
        idleUntil(() -> requests.contains("POST /resources/sdk/applicants/a1/agreement"));
        assertTrue(requests.contains("POST /resources/sdk/applicants/a1/agreement"));
    }

    @Test
    public void unknownApplicantReportsFailureAndShowsErrorScreen() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/resources/sdk/applicant/state", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("sns.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<SNSSDKState> states = new ArrayList<>();
        new SNSMobileSDK.Builder(host).withAccessToken("t", () -> null)
                .withHandlers((newState, oldState) -> {
                    states.add(newState);
                    return Unit.INSTANCE;
                }).build().launch();
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        idleUntil(() -> !states.isEmpty());
        assertTrue(states.get(0) instanceof SNSSDKState.Failed.ApplicantNotFound);
        TextView title = sdk.findViewById(R.id.sns_error_title);
        assertEquals(sdk.getString(R.string.sns_oops_fatal_title), title.getText().toString());
    }
}
