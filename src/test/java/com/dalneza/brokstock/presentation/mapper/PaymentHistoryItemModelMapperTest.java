/*
 * Maps payment history entities with varying status and type codes, then checks the resulting
 * enums, the amount, the commission and the creation date.
 */
package com.dalneza.brokstock.presentation.mapper;

import static org.junit.Assert.assertEquals;

import com.dalneza.brokstock.domain.entity.PaymentHistoryItemEntity;
import com.dalneza.brokstock.presentation.model.PaymentHistoryItemModel;
import org.junit.Test;

public class PaymentHistoryItemModelMapperTest {

    private final PaymentHistoryItemModelMapper mapper = new PaymentHistoryItemModelMapper();

    /**
     * Only status and type vary. The creation time is 1_700 seconds, which the mapper is expected
     * to turn into 1_700_000 milliseconds (1_700 × 1000).
     */
    private PaymentHistoryItemModel map(int status, int type) {
        return mapper.map(new PaymentHistoryItemEntity(1_700L, status, 150.0, 1.5, type, "Visa"));
    }

    @Test
    public void codesBecomeStatusAndTypeAndSecondsBecomeTheDate() {
        PaymentHistoryItemModel model = map(2, 1);

        assertEquals(PaymentHistoryItemModel.Status.COMPLETED, model.getStatus());
        assertEquals(PaymentHistoryItemModel.Type.WITHDRAW, model.getType());
        assertEquals(1_700_000L, model.getCreatedAt().getTimeInMillis());
        assertEquals(150.0, model.getAmount(), 0.0);
        assertEquals(1.5, model.getCommission(), 0.0);
    }

    /**
     * Status 0 and type 5 fall outside the known codes and map to UNKNOWN, while type 0 is DEPOSIT
     * and status 1 is PROCESSING.
     */
    @Test
    public void statusCodesStartAtOneAndTypeCodesAtZero() {
        assertEquals(PaymentHistoryItemModel.Status.UNKNOWN, map(0, 0).getStatus());
        assertEquals(PaymentHistoryItemModel.Type.DEPOSIT, map(0, 0).getType());
        assertEquals(PaymentHistoryItemModel.Status.PROCESSING, map(1, 5).getStatus());
        assertEquals(PaymentHistoryItemModel.Type.UNKNOWN, map(1, 5).getType());
    }
}
