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

    /** Serves the applicant ("pending", one identity document under review) to the token "fresh" only. */
    private void serveApplicant(List<String> tokens) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String applicant = "{\"id\":\"a1\",\"reviewStatus\":\"pending\"}";
        String documents = "[{\"id\":\"d1\",\"idDocSetType\":\"IDENTITY\",\"submitted\":true,\"reviewing\":true}]";
        server.createContext("/resources/sdk/", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            tokens.add(auth);
            String path = exchange.getRequestURI().getPath();
            String body = path.endsWith("/documents") ? documents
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

    @Test
    public void launchRefreshesRefusedTokenAndShowsTheDocumentsUnderReview() throws Exception {
        List<String> tokens = new ArrayList<>();
        serveApplicant(tokens);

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

        for (int i = 0; i < 500 && changes.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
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

        for (int i = 0; i < 500 && states.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(states.get(0) instanceof SNSSDKState.Failed.ApplicantNotFound);
        TextView title = sdk.findViewById(R.id.sns_error_title);
        assertEquals(sdk.getString(R.string.sns_oops_fatal_title), title.getText().toString());
    }
}
