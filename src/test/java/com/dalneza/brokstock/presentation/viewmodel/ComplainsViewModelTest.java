/*
 * Runs the complaints view model with a client interactor whose createTicket returns a 413 server
 * error carrying files-error parameters. Those parameters should reach the files error, while the
 * general error stays empty and loading ends false.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.dalneza.brokstock.data.network.ServiceInterceptor;
import com.dalneza.brokstock.domain.DeviceIsSlowProvider;
import com.dalneza.brokstock.domain.entity.CreateTicketErrorEntity;
import com.dalneza.brokstock.domain.entity.CreateTicketErrorParamsEntity;
import com.dalneza.brokstock.domain.entity.TicketTypeEntity;
import com.dalneza.brokstock.domain.interactor.ClientInteractor;
import com.haroldadmin.cnradapter.NetworkResponse;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A complaint whose files the server refuses shows the files error, not a general one. */
@RunWith(RobolectricTestRunner.class)
public class ComplainsViewModelTest {

    /**
     * Proxy that answers createTicket with the given result and every other method with null, so
     * the stubs given null do nothing.
     */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, Object created) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("createTicket") ? created : null);
    }

    @Test
    public void refusedFilesGoToTheFilesErrorOnly() {
        CreateTicketErrorParamsEntity params = new CreateTicketErrorParamsEntity("photo.jpg is too large", null);
        ComplainsViewModel vm = new ComplainsViewModel(
                stub(ClientInteractor.class, new NetworkResponse.ServerError<>(new CreateTicketErrorEntity(413, params), 413, null)),
                stub(DeviceIsSlowProvider.class, null), stub(ServiceInterceptor.class, null));
        // observeForever keeps both error LiveData active during the test; the observers
        // themselves do nothing.
        vm.get_filesError$brokstock().observeForever(error -> { });
        vm.get_errorMessage().observeForever(error -> { });

        // send returns a callback that takes the ticket type and message; invoking it starts the
        // request.
        vm.send("manager").invoke(new TicketTypeEntity(1, "Deposit"), "Money did not arrive");
        // Idling the main looper lets the request's result be handled before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(params, vm.get_filesError$brokstock().getValue());
        assertNull(vm.get_errorMessage().getValue());
        assertEquals(Boolean.FALSE, vm.get_isLoading$brokstock().getValue());
    }
}
