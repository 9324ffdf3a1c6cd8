/*
 * Checks the query that OpenTradingPositionInteractorImpl builds for position info, through
 * OpenTradingPositionRepoImpl and OpenTradingPositionApiService, on a LocalServer that answers 404
 * to every request. The first call passes account 42 and the second passes none; the test asserts
 * the first result and both recorded URIs.
 */
package com.dalneza.brokstock.domain.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalneza.brokstock.data.LocalServer;
import com.dalneza.brokstock.data.repository.OpenTradingPositionRepoImpl;
import com.dalneza.brokstock.data.service.OpenTradingPositionApiService;
import com.dalneza.brokstock.domain.MockManager;
import com.haroldadmin.cnradapter.NetworkResponse;
import org.junit.Test;

/** Position info through OpenTradingPositionInteractorImpl, OpenTradingPositionApiService and Retrofit. */
public class OpenTradingPositionInteractorImplTest {

    @Test
    public void asksForTheSymbolOnTheGivenAccountAndLeavesOutAMissingAccount() throws Exception {
        try (LocalServer server = new LocalServer(404, "application/json", "{\"code\":404}")) {
            OpenTradingPositionInteractorImpl interactor = new OpenTradingPositionInteractorImpl(
                    new OpenTradingPositionRepoImpl(new OpenTradingPositionApiService(server.retrofit(), new MockManager())));

            Object response = LocalServer.await((scope, c) -> interactor.getOpenTradingPositionData("AAPL", 42L, c));
            // Its result is dropped; only the request it causes is checked, as seen.get(1).
            LocalServer.await((scope, c) -> interactor.getOpenTradingPositionData("TSLA", null, c));

            // A 404 with a JSON body is reported as a ServerError, not thrown.
            assertTrue(response instanceof NetworkResponse.ServerError);
            assertEquals("/v2/trade/position-info?symbol=AAPL&accountId=42", server.seen.get(0).uri);
            // With a null account id the accountId parameter is left out entirely rather than sent
            // empty.
            assertEquals("/v2/trade/position-info?symbol=TSLA", server.seen.get(1).uri);
        }
    }
}
