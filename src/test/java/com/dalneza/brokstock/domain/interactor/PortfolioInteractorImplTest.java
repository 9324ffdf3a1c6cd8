/*
 * Checks how PortfolioInteractorImpl.symbolsPLFlow narrows the symbol PL stream and which
 * subscribe commands it sends. A fake SymbolsPLApi is plugged into SymbolsPLApiService through its
 * plApi field; it records every subscribe command and emits PL for three symbols, one of which is
 * never asked for. The test collects the whole flow through LocalServer.await, used here only to
 * run a suspending call, and then checks the symbols received and the commands recorded.
 */
package com.dalneza.brokstock.domain.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalneza.brokstock.data.LocalServer;
import com.dalneza.brokstock.data.api.SymbolsPLApi;
import com.dalneza.brokstock.data.repository.PortfolioRepoImpl;
import com.dalneza.brokstock.data.service.PortfolioApiService;
import com.dalneza.brokstock.data.service.PositionsInfoApiService;
import com.dalneza.brokstock.data.service.PositionsPLApiService;
import com.dalneza.brokstock.data.service.SymbolsPLApiService;
import com.dalneza.brokstock.domain.repository.EventsRepo;
import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.entity.SymbolPLEntity;
import com.dalneza.brokstock.domain.entity.SymbolsPLSubscribeCommand;
import com.tinder.scarlet.WebSocket;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import retrofit2.Retrofit;

/** Symbol PL through PortfolioInteractorImpl, PortfolioRepoImpl and SymbolsPLApiService. */
public class PortfolioInteractorImplTest {

    /** The socket side: records the subscribe commands, then streams PL of several symbols. */
    private static final class Socket implements SymbolsPLApi {
        /**
         * Holds the commands in the order subscribe was called.
         */
        final List<SymbolsPLSubscribeCommand> sent = new ArrayList<>();

        @Override public void subscribe(SymbolsPLSubscribeCommand command) { sent.add(command); }

        /**
         * Emits three fixed entries and completes, so collecting the flow ends on its own; the
         * middle entry is a symbol the test never requests.
         */
        @Override public Flow<SymbolPLEntity> symbolsPLFlow() {
            return FlowKt.flowOf(pl("AAPL", "1.5"), pl("MSFT", "2"), pl("TSLA", "-3"));
        }

        /**
         * No socket events are emitted, so nothing here depends on connection state.
         */
        @Override public Flow<WebSocket.Event> webSocketEventFlow() {
            return FlowKt.emptyFlow();
        }
    }

    /**
     * Profit is parsed from a string, so values such as 1.5 and -3 are exact BigDecimals.
     */
    private static SymbolPLEntity pl(String symbol, String profit) {
        return new SymbolPLEntity(symbol, new BigDecimal(profit), Collections.emptyList());
    }

    @Test
    public void subscribesToTheDistinctSortedSymbolsAndPassesOnlyThose() throws Exception {
        Socket socket = new Socket();
        SymbolsPLApiService service = new SymbolsPLApiService(new MockManager());
        // Replaces the socket supplier so that the service talks to the fake.
        service.plApi = () -> socket;
        PortfolioInteractorImpl interactor = new PortfolioInteractorImpl(
                new PortfolioRepoImpl(new PortfolioApiService(new Retrofit.Builder().baseUrl("http://localhost/").build(), new MockManager()),
                        new PositionsPLApiService(new MockManager()), service, new PositionsInfoApiService(new MockManager())),
                new EventsRepo() {});

        // The symbols are passed unsorted, for account 5.
        Flow<SymbolPLEntity> flow = interactor.symbolsPLFlow(5L, Arrays.asList("TSLA", "AAPL"));
        List<SymbolPLEntity> received = new ArrayList<>();
        // toList appends every emitted entry to received and returns once the flow completes.
        LocalServer.await((scope, c) -> FlowKt.toList(flow, received, c));

        List<String> symbols = new ArrayList<>();
        for (SymbolPLEntity e : received) symbols.add(e.getSymbol());
        // Sorted because the assertion is about which symbols pass, not the order they arrive in.
        Collections.sort(symbols);
        assertEquals(Arrays.asList("AAPL", "TSLA"), symbols);
        // each collector resubscribes with every symbol still collected; the last one leaves none
        assertTrue(socket.sent.toString(), socket.sent.contains(new SymbolsPLSubscribeCommand(5L, Arrays.asList("AAPL", "TSLA"))));
        assertEquals(new SymbolsPLSubscribeCommand(5L, Collections.emptyList()), socket.sent.get(socket.sent.size() - 1));
    }
}
