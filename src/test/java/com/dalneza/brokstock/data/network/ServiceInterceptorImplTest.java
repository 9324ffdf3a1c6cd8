/*
 * Checks the headers the session interceptor puts on outgoing OkHttp requests. Each test loads or
 * clears a token on the interceptor, sends a request through send, and inspects the request as it
 * left the interceptor. The send helper places a capturing interceptor after the one under test,
 * so no connection is opened and every assertion reads the rewritten request.
 * RobolectricTestRunner supplies the application context that DebugRepoImpl is built from.
 */
package com.dalneza.brokstock.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.brokstock.data.repository.DebugRepoImpl;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceInterceptorImplTest {

    /**
     * JUnit builds a new test instance for each test method, so each test starts with its own
     * interceptor and no token left over from another test.
     */
    private final ServiceInterceptorImpl interceptor = new ServiceInterceptorImpl(new DebugRepoImpl(ApplicationProvider.getApplicationContext()));

    /** Sends the request through the interceptor and returns what reached the network. */
    private Request send(Request request) throws IOException {
        // The capturing interceptor fills this; execute runs synchronously, so the value is set
        // before get reads it.
        AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("", null)).build();
                })
                .build();
        // Closing the response releases its body; the response itself is not inspected.
        client.newCall(request).execute().close();
        return sent.get();
    }

    @Test
    public void tokenRestoredFromBundleIsSentAsBearerWithAppHeaders() throws IOException {
        Bundle saved = new Bundle();
        saved.putString("token", "t-42");
        // Restores the token stored under the "token" key, so the expected header below is "Bearer
        // " followed by that value.
        interceptor.restoreTokenFromBundle(saved, false);

        Request sent = send(new Request.Builder().url("http://localhost/v1/profile").build());

        // Besides the bearer token, the platform and version headers are expected on an ordinary
        // request that has no marker.
        assertEquals("Bearer t-42", sent.header("Authorization"));
        assertEquals("android", sent.header("x-app-platform"));
        assertEquals("1.0.0", sent.header("x-app-version"));
    }

    @Test
    public void noAuthenticationMarkerSkipsTokenAndClearIfMissingDropsIt() throws IOException {
        interceptor.setSessionToken("t-1");
        Request marked = send(new Request.Builder().url("http://localhost/v1/auth/send-sms")
                .header("No-Authentication", "true").build());
        // Even with a session token set, the marker header keeps Authorization off the request.
        assertNull(marked.header("Authorization"));

        // A bundle without the "token" key, with true as the flag, leaves the interceptor with no
        // token, so a later plain request goes out without Authorization.
        interceptor.restoreTokenFromBundle(new Bundle(), true);
        assertNull(send(new Request.Builder().url("http://localhost/v1/profile").build()).header("Authorization"));
    }
}
