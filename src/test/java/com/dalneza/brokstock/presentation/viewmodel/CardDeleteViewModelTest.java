/*
 * Runs the card deletion view model against a local HTTP server through the real payments
 * interactor and repository. Two tests check the request sent, that the screen navigates up for
 * both 200 and 500 answers, and that the shared view model's refresh signal fires only on 200. A
 * third test feeds the shared card list directly and checks that the selected card turns null once
 * it is gone. setSharedViewModel links the two view models.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.dalneza.brokstock.data.LocalServer;
import com.dalneza.brokstock.data.api.PaymentsApi;
import com.dalneza.brokstock.data.repository.PaymentsRepoImpl;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractorImpl;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.base.BaseViewModel;
import com.dalneza.brokstock.presentation.model.CardModel;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deleting a card: the request carries its id; only a deletion the server accepts refreshes the card list. */
@RunWith(RobolectricTestRunner.class)
public class CardDeleteViewModelTest {

    @Test
    public void acceptedDeletionRefreshesTheCardListAndLeaves() throws Exception {
        List<Object> refreshes = deleteCard(200);
        assertEquals(1, refreshes.size());
    }

    @Test
    public void refusedDeletionLeavesWithoutRefreshing() throws Exception {
        List<Object> refreshes = deleteCard(500);
        assertEquals(0, refreshes.size());
    }

    /** The deletion reloads the shared list without the card, which may reach the screen before it has closed. */
    @Test
    public void theCardGoneFromTheListLeavesTheScreenShowingNoCard() {
        // The interactor throws on any call, since this test never deletes; only the card list and
        // the selected id matter.
        CardDeleteViewModel vm = new CardDeleteViewModel(unused(com.dalneza.brokstock.domain.interactor.PaymentsInteractor.class));
        PaymentsSharedViewModel shared = new PaymentsSharedViewModel(unused(ClientManager.class));
        vm.setSharedViewModel(shared);
        vm.get_cardId().setValue(42L);
        // This card's id matches the selected id 42, so the view model finds it in the list.
        CardModel card = new CardModel(42L, CardModel.Status.CONFIRMED, "Salary", "4111 **** **** 1111", null, null);
        shared.get_cardList$brokstock().setValue(List.of(card));
        List<Object> shown = new ArrayList<>();
        vm.getCard().observeForever(shown::add);
        shared.get_cardList$brokstock().setValue(List.of());
        // The observer first gets the card while the list holds it, then null once the list is
        // replaced by an empty one.
        assertEquals(java.util.Arrays.asList(card, null), shown);
    }

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            throw new UnsupportedOperationException(m.getName());
        });
    }

    /**
     * The local server answers with the given status code and an empty JSON body. The method
     * returns the refresh signals that the shared view model emitted.
     */
    private List<Object> deleteCard(int code) throws Exception {
        try (LocalServer server = new LocalServer(code, "application/json", "")) {
            CardDeleteViewModel vm = new CardDeleteViewModel(
                    new PaymentsInteractorImpl(new PaymentsRepoImpl(server.retrofit().create(PaymentsApi.class))));
            PaymentsSharedViewModel shared = new PaymentsSharedViewModel((ClientManager) Proxy.newProxyInstance(
                    ClientManager.class.getClassLoader(), new Class<?>[]{ClientManager.class}, (p, m, a) -> {
                        throw new UnsupportedOperationException(m.getName());
                    }));
            vm.setSharedViewModel(shared);
            List<Object> refreshes = new ArrayList<>();
            shared.get_cardListNeedRefresh$brokstock().observeForever(refreshes::add);
            List<BaseViewModel.NavigationCommand> commands = new ArrayList<>();
            vm.get_navigationCommands().observeForever(commands::add);

            // The id must be set before deleteCard, because it becomes the id in the request body.
            vm.get_cardId().setValue(42L);
            vm.deleteCard();
            // Deletion completes asynchronously. The loop sleeps and drains the main looper until
            // a navigation command arrives, giving up after 500 rounds of 10 ms, about five
            // seconds.
            for (int i = 0; i < 500 && commands.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("POST /v1/payment/card/delete {\"id\":42}",
                    server.seen.get(0).method + " " + server.seen.get(0).uri + " " + server.seen.get(0).body);
            assertEquals(BaseViewModel.NavigationCommand.Up.INSTANCE, commands.get(0));
            return refreshes;
        }
    }
}
