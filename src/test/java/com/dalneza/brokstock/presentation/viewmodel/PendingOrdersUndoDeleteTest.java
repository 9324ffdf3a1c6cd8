/*
 * Runs the pending orders view model with the real portfolio interactor and repository against a
 * local HTTP server; every other dependency throws on use. Two orders of account 7 share one
 * symbol group, and deleting the second marks only its row pending. The delete request goes out
 * only after the main looper's clock has advanced by the undo delay. One test waits for the
 * success state; the other undoes at once and checks that the server saw nothing.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.dalneza.brokstock.data.LocalServer;
import com.dalneza.brokstock.data.api.PortfolioApi;
import com.dalneza.brokstock.data.api.PositionsInfoApi;
import com.dalneza.brokstock.data.api.PositionsPLApi;
import com.dalneza.brokstock.data.api.SymbolsPLApi;
import com.dalneza.brokstock.data.repository.PortfolioRepoImpl;
import com.dalneza.brokstock.domain.interactor.PortfolioInteractorImpl;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.domain.repository.EventsRepo;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter;
import com.dalneza.brokstock.presentation.mapper.SymbolInfoModelMapper;
import com.dalneza.brokstock.presentation.model.OrderModel;
import com.dalneza.brokstock.presentation.model.OrderSymbolModel;
import com.dalneza.brokstock.presentation.model.OrderViewAdapterItem;
import com.dalneza.brokstock.presentation.res.ResourceHelper;
import com.dalneza.brokstock.utility.Mapper;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A deleted order's row offers an undo; the delete goes to the server only when the wait passes without it. */
@RunWith(RobolectricTestRunner.class)
public class PendingOrdersUndoDeleteTest {

    /**
     * Both orders belong to account 7, which, together with the order id, forms the delete request
     * body.
     */
    private final OrderModel first = order(1L), second = order(2L);
    private final OrderViewAdapterItem firstRow = new OrderViewAdapterItem(first, null, null, null);
    private final OrderViewAdapterItem secondRow = new OrderViewAdapterItem(second, null, null, null);
    /**
     * The adapter list and the assertions share the same row objects, so the pending flag the view
     * model sets can be read back from them.
     */
    private final List<UniversalListAdapter.ListAdapterClass> rows = Arrays.asList(
            new UniversalListAdapter.ListAdapterClass(firstRow, 0), new UniversalListAdapter.ListAdapterClass(secondRow, 0));

    @Test
    public void clickedOrderIsDeletedOnceTheUndoTimePasses() throws Exception {
        try (LocalServer server = new LocalServer(200, "application/json", "")) {
            PendingOrdersViewModel vm = viewModel(server);
            List<PendingOrdersViewModel.UiState> states = new ArrayList<>();
            vm.getUiState().observeForever(states::add);

            // Only the clicked order's row is marked pending, and no request is sent yet.
            vm.deleteOrderInitialisation(second, rows);
            assertTrue(secondRow.isDeletePending());
            assertFalse(firstRow.isDeletePending());
            // Advancing the main looper's clock by the full undo delay lets the waiting delete
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PendingOrdersViewModel.UNDO_DELETE_DELAY_MS));
            // The request completes asynchronously, so the loop sleeps and drains the looper until
            // a state arrives, for up to 500 rounds of 10 ms.
            for (int i = 0; i < 500 && states.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("POST /v1/trade/delete-order {\"accountId\":7,\"orderId\":2}",
                    server.seen.get(0).method + " " + server.seen.get(0).uri + " " + server.seen.get(0).body);
            PendingOrdersViewModel.UiState.OrderDeleteSuccess shown = (PendingOrdersViewModel.UiState.OrderDeleteSuccess) states.get(0);
            // The first group in the success state holds only the first order, since the second
            // has been removed.
            assertEquals(Arrays.asList(first), shown.getData().get(0).getOrders());
        }
    }

    @Test
    public void undoKeepsTheOrder() throws Exception {
        try (LocalServer server = new LocalServer(200, "application/json", "")) {
            PendingOrdersViewModel vm = viewModel(server);

            vm.deleteOrderInitialisation(second, rows);
            // Undo comes before the looper advances, so the waiting delete is cancelled before its
            // time comes.
            vm.undoDeleteOrderClick(rows);
            // Twice the delay, plus a further real 200 ms sleep, give a cancelled delete time to
            // reach the server had it still run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * PendingOrdersViewModel.UNDO_DELETE_DELAY_MS));
            Thread.sleep(200);

            assertFalse(secondRow.isDeletePending());
            assertEquals(0, server.seen.size());
        }
    }

    /**
     * Only the portfolio API is backed by the server. The other APIs, the events repo and the
     * managers throw on use, so any call the delete path should not make fails the test.
     */
    private PendingOrdersViewModel viewModel(LocalServer server) {
        PortfolioInteractorImpl portfolio = new PortfolioInteractorImpl(new PortfolioRepoImpl(
                server.retrofit().create(PortfolioApi.class), none(PositionsPLApi.class), none(SymbolsPLApi.class),
                none(PositionsInfoApi.class)), none(EventsRepo.class));
        PendingOrdersViewModel vm = new PendingOrdersViewModel(none(TradingInteractor.class),
                new SymbolInfoModelMapper(none(Mapper.class)), none(ResourceHelper.class), none(AnalyticsManager.class),
                portfolio, none(Mapper.class));
        // Seeds one group holding both orders, from which the deletion removes the second.
        vm.setOrderList(Arrays.asList(new OrderSymbolModel(null, "Title", "SYM", null, Arrays.asList(first, second))));
        return vm;
    }

    /**
     * Builds an order with the given id under account 7, with the other values fixed.
     */
    private static OrderModel order(long id) {
        return new OrderModel(id, 7L, null, BigDecimal.TEN, BigDecimal.ZERO, BigDecimal.ZERO, null, null, null, BigDecimal.ONE);
    }

    /**
     * Proxy whose every method throws UnsupportedOperationException naming that method.
     */
    @SuppressWarnings("unchecked")
    private static <T> T none(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            throw new UnsupportedOperationException(m.getName());
        });
    }
}
