/*
 * Starts a local stub server, points the chat view model's websocket URL at it through the
 * livetex.url system property, and runs a visitor chat end to end. The profile interactor stub
 * supplies a visitor id, and the customer id LiveData feeds each id into connect. The test waits
 * for input to open and loading to end, sends a message, then waits for it to appear after a date
 * header.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import com.dalneza.brokstock.domain.interactor.AuthInteractor;
import com.dalneza.brokstock.domain.interactor.ProfileInteractor;
import com.dalneza.brokstock.presentation.adapter.ChatMessageItem;
import com.dalneza.brokstock.utility.Mapper;
import com.dalneza.stubserver.StubServer;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The support chat connects a visitor without a customer id to the chat server (the server stand-in) and shows what it sends. */
@RunWith(RobolectricTestRunner.class)
public class LiveTexChatViewModelTest {

    /**
     * Proxy that returns the given visitor id from getUnauthorizedClientId and null from every
     * other method.
     */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, String visitorId) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("getUnauthorizedClientId") ? visitorId : null);
    }

    /**
     * Polls the condition up to 200 times, draining the main looper and sleeping 10 ms each round,
     * about two seconds in all. It fails if the condition never becomes true.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void visitorChatOpensAfterAttributesAndShowsTheSentMessage() throws Exception {
        StubServer.Handle server = StubServer.start(0, 0, 1000);
        // Set before the view model is built, so the chat connects to the stub server's port.
        System.setProperty("livetex.url", "ws://127.0.0.1:" + server.restPort() + "/livetex");
        try {
            chat();
        } finally {
            server.stop();
        }
    }

    private void chat() throws InterruptedException {
        LiveTexChatViewModel vm = new LiveTexChatViewModel(
                stub(ProfileInteractor.class, "visitor-17"), stub(AuthInteractor.class, null), stub(Mapper.class, null));
        // With no customer id required, the customer id is expected to be the visitor id from the
        // profile stub, as checked once input opens.
        vm.get_isCustomerIdRequired().setValue(false);
        LiveData<String> customerId = vm.getCustomerId();
        // Each emitted customer id triggers connect, so connecting starts as soon as the id is
        // known.
        customerId.observeForever(id -> vm.connect(id));
        LiveData<Boolean> loading = vm.isLoading();
        loading.observeForever(value -> { });
        LiveData<Boolean> inputEnabled = vm.getInputEnabled();
        inputEnabled.observeForever(value -> { });
        LiveData<List<ChatMessageItem>> messages = vm.getMessages();
        messages.observeForever(value -> { });

        // input opens only once the attributes the server asked for have been sent
        await(() -> Boolean.TRUE.equals(inputEnabled.getValue()) && Boolean.FALSE.equals(loading.getValue()));
        assertEquals("visitor-17", customerId.getValue());

        vm.sendMessage("hello");
        // Two items means the date header plus the one sent message.
        await(() -> messages.getValue() != null && messages.getValue().size() == 2);
        assertTrue(messages.getValue().get(0) instanceof ChatMessageItem.DateHeader);
        ChatMessageItem.MessageLocalItem sent = (ChatMessageItem.MessageLocalItem) messages.getValue().get(1);
        assertEquals("hello", sent.getModel().getContent());
        assertTrue(sent.getModel().isSent());
        assertFalse(loading.getValue());
    }
}
