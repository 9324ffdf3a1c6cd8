/*
 * Builds deal entities from JSON with Gson and runs them through the deal mapper, which gets a
 * currency lookup. It checks how the numeric action and close-reason codes become enum values,
 * including the UNKNOWN fallback for codes outside the known set.
 */
package com.dalneza.brokstock.presentation.mapper;

import static org.junit.Assert.assertEquals;

import com.dalneza.brokstock.domain.entity.portfolio.operations.DealEntity;
import com.dalneza.brokstock.presentation.model.DealCloseReasonModel;
import com.dalneza.brokstock.presentation.model.portfilio.operations.BuySellActionModel;
import com.dalneza.brokstock.presentation.model.portfilio.operations.DealModel;
import com.google.gson.Gson;
import java.util.Currency;
import org.junit.Test;

/** A deal's action and close-reason codes become enum values; unknown codes become UNKNOWN. */
public class DealMapperTest {

    /**
     * Only action and reason vary and every other field is fixed, so each assertion isolates how
     * those two codes are mapped; Gson fills the entity, so no constructor is needed.
     */
    private static DealModel map(int action, int reason) {
        DealEntity entity = new Gson().fromJson("{\"orderId\":1,\"dealId\":2,\"action\":" + action + ",\"entry\":3,"
                + "\"title\":\"T\",\"displayTitle\":\"D\",\"icoPath\":\"i\",\"price\":10,\"pricePosition\":11,"
                + "\"profit\":1,\"storage\":0,\"commission\":0,\"positionId\":7,\"reason\":" + reason + ","
                + "\"currencyProfit\":\"USD\"}", DealEntity.class);
        // Currency::getInstance is the lookup, so the JSON's "USD" becomes the USD Currency.
        return new DealMapper(Currency::getInstance).map(entity);
    }

    @Test
    public void codesMapToActionAndCloseReason() {
        DealModel deal = map(1, 3);
        assertEquals(BuySellActionModel.SELL, deal.getAction());
        assertEquals(DealCloseReasonModel.REASON_STOP_LOSS, deal.getReason());
        assertEquals(7, deal.getPositionId());
        assertEquals(Currency.getInstance("USD"), deal.getCurrencyProfit());
        assertEquals(DealCloseReasonModel.REASON_TAKE_PROFIT, map(0, 4).getReason());
        // Action code 2 and reason code 1 are the inputs expected to fall outside the known
        // values.
        assertEquals(BuySellActionModel.UNKNOWN, map(2, 1).getAction());
        assertEquals(DealCloseReasonModel.UNKNOWN, map(2, 1).getReason());
    }
}
