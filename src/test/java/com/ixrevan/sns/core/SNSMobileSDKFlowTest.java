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

    @Test
    public void launchRefreshesRefusedTokenAndReportsApplicantState() throws Exception {
        List<String> tokens = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/resources/sdk/applicant/state", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            tokens.add(auth);
            byte[] body = "{\"id\":\"a1\",\"reviewStatus\":\"pending\"}".getBytes(StandardCharsets.UTF_8);
            if ("Bearer fresh".equals(auth)) {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(401, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("sns.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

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

        for (int i = 0; i < 500 && changes.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, changes.size());
        assertEquals(SNSSDKState.Pending.INSTANCE, changes.get(0)[0]);
        assertEquals(SNSSDKState.Initial.INSTANCE, changes.get(0)[1]);
        assertEquals(List.of("Bearer stale", "Bearer fresh"), tokens);
        assertEquals(View.GONE, sdk.findViewById(R.id.sns_progress).getVisibility());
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
