/*
 * Checks that PaymentsInteractorImpl.getDepositLimits, through PaymentsRepoImpl over a
 * Retrofit-created PaymentsApi, requests the limits for the given account and filters what comes
 * back. The server returns three payment methods whose kind values are 1, 2 and 1; only the two
 * with kind 1 remain, in their original order.
 */
package com.dalneza.brokstock.domain.interactor;

import static org.junit.Assert.assertEquals;

import com.dalneza.brokstock.data.LocalServer;
import com.dalneza.brokstock.data.api.PaymentsApi;
import com.dalneza.brokstock.data.repository.PaymentsRepoImpl;
import com.dalneza.brokstock.domain.entity.ErrorEntity;
import com.dalneza.brokstock.domain.entity.PaymentMethodEntity;
import com.haroldadmin.cnradapter.NetworkResponse;
import java.util.List;
import org.junit.Test;

/** Deposit limits through PaymentsInteractorImpl, PaymentsRepoImpl and Retrofit. */
public class PaymentsInteractorImplTest {

    @Test
    public void depositLimitsKeepOnlyPaymentPageMethodsInOrder() throws Exception {
        // Three entries: card (kind 1), swift (kind 2) and sbp (kind 1).
        String body = "[" + method("card", 1) + "," + method("swift", 2) + "," + method("sbp", 1) + "]";
        try (LocalServer server = new LocalServer(200, "application/json", body)) {
            PaymentsInteractorImpl interactor = new PaymentsInteractorImpl(
                    new PaymentsRepoImpl(server.retrofit().create(PaymentsApi.class)));

            NetworkResponse<? extends List<PaymentMethodEntity>, ErrorEntity> response =
                    LocalServer.await((scope, c) -> interactor.getDepositLimits(7L, c));

            assertEquals("GET /v1/payment/limits-deposit?accountId=7", server.seen.get(0).method + " " + server.seen.get(0).uri);
            List<PaymentMethodEntity> methods = ((NetworkResponse.Success<? extends List<PaymentMethodEntity>>) response).getBody();
            // The kind 2 entry is dropped, leaving two; card before sbp shows that the order is
            // kept.
            assertEquals(2, methods.size());
            assertEquals("card", methods.get(0).getPaymentMethod());
            assertEquals("sbp", methods.get(1).getPaymentMethod());
        }
    }

    /**
     * Builds one JSON payment method with the name as both id and title, limits 1 to 100 and no
     * commission, so the entries differ only in name and kind.
     */
    private static String method(String name, int kind) {
        return "{\"paymentMethod\":\"" + name + "\",\"paymentMethodTitle\":\"" + name + "\",\"kind\":" + kind
                + ",\"min\":1,\"max\":100,\"commission\":0,\"commissionMinAmount\":0}";
    }
}
