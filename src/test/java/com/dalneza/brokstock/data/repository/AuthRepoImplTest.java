/*
 * Drives AuthRepoImpl.checkPassword against a LocalServer that returns one canned status and body,
 * going through AuthApiService and a Retrofit built with the session interceptor. Each test then
 * reads what the server received from server.seen, the mapped NetworkResponse, and the token the
 * interceptor holds afterwards via storedToken. The three cases are a successful check, a 422 with
 * a structured error body, and a server closed before the call.
 */
package com.dalneza.brokstock.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.brokstock.data.FirebaseIdProvider;
import com.dalneza.brokstock.data.LocalServer;
import com.dalneza.brokstock.data.network.ServiceInterceptorImpl;
import com.dalneza.brokstock.data.service.AuthApiService;
import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.entity.CheckPasswordEntity;
import com.dalneza.brokstock.domain.entity.CheckPasswordError;
import com.dalneza.brokstock.data.repository.DebugRepoImpl;
import com.haroldadmin.cnradapter.NetworkResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Auth calls through AuthApiService and Retrofit: the token rule and the error mapping. */
@RunWith(RobolectricTestRunner.class)
public class AuthRepoImplTest {

    /**
     * The Retrofit client and the repository share this interceptor, so a token the repository
     * stores is the one storedToken reads.
     */
    private final ServiceInterceptorImpl interceptor = new ServiceInterceptorImpl(new DebugRepoImpl(ApplicationProvider.getApplicationContext()));

    /**
     * Builds a fresh repository on each call and runs the suspending checkPassword through
     * LocalServer.await, which hands the lambda a continuation and blocks until the result
     * arrives; the password, SMS code and customer id are fixed.
     */
    private NetworkResponse<CheckPasswordEntity, CheckPasswordError> checkPassword(LocalServer server) throws InterruptedException {
        AuthRepoImpl repo = new AuthRepoImpl(ApplicationProvider.getApplicationContext(),
                new AuthApiService(server.retrofit(interceptor), new MockManager()), interceptor, new FirebaseIdProvider());
        return LocalServer.await((scope, c) -> repo.checkPassword("secret", "1234", "c-7", c));
    }

    /**
     * Reads the token back by writing it into an empty bundle under "token"; null means the
     * interceptor holds none.
     */
    private String storedToken() {
        Bundle bundle = new Bundle();
        interceptor.addTokenToBundle(bundle);
        return bundle.getString("token");
    }

    @Test
    public void successfulPasswordCheckSetsTheSessionToken() throws Exception {
        try (LocalServer server = new LocalServer(200, "application/json",
                "{\"token\":\"t-9\",\"customerId\":\"c-7\",\"isNewCustomer\":false}")) {
            NetworkResponse<CheckPasswordEntity, CheckPasswordError> response = checkPassword(server);

            assertEquals("t-9", ((NetworkResponse.Success<CheckPasswordEntity>) response).getBody().getToken());
            // seen.get(0) is the first request the server received.
            LocalServer.Seen seen = server.seen.get(0);
            assertEquals("POST /v1/auth/check-password", seen.method + " " + seen.uri);
            // The body is the assertion message, so a failing check prints the JSON that was
            // actually posted.
            assertTrue(seen.body, seen.body.contains("\"password\":\"secret\"") && seen.body.contains("\"smsCode\":\"1234\"")
                    && seen.body.contains("\"customerId\":\"c-7\""));
            // The password check is sent before any token exists, so it carries no Authorization
            // header.
            assertNull(seen.headers.getFirst("Authorization"));
            // The token from the success body, t-9, is now held by the interceptor for later
            // calls.
            assertEquals("t-9", storedToken());
        }
    }

    @Test
    public void serverErrorCarriesTheParsedBodyAndKeepsTheToken() throws Exception {
        try (LocalServer server = new LocalServer(422, "application/json", "{\"code\":3,\"attemptsLeft\":2}")) {
            NetworkResponse<CheckPasswordEntity, CheckPasswordError> response = checkPassword(server);

            // The 422 stays a ServerError whose body is parsed as CheckPasswordError: code 3 and
            // attemptsLeft 2 become CheckPasswordError(3, 2).
            NetworkResponse.ServerError<CheckPasswordError> error = (NetworkResponse.ServerError<CheckPasswordError>) response;
            assertEquals(422, error.getCode());
            assertEquals(new CheckPasswordError(3, 2), error.getBody());
            // A failed check stores nothing, so the interceptor still has no token.
            assertNull(storedToken());
        }
    }

    @Test
    public void unreachableServerIsANetworkError() throws Exception {
        LocalServer server = new LocalServer(200, "application/json", "{}");
        // Closed before use, the server cannot answer, so the call fails without any HTTP status
        // and is mapped to NetworkError.
        server.close();

        assertTrue(checkPassword(server) instanceof NetworkResponse.NetworkError);
    }
}
