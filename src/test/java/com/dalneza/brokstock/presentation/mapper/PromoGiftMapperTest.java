/*
 * Parses promo gift stock entities from JSON and checks that the mapper turns the status string
 * into PromoGiftStatus only when it matches the lowercase value. Any other spelling leaves the
 * status null.
 */
package com.dalneza.brokstock.presentation.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalneza.brokstock.domain.entity.PromoGiftStockEntity;
import com.dalneza.brokstock.presentation.model.PromoGiftStatus;
import com.dalneza.brokstock.presentation.model.PromoGiftStockModel;
import com.google.gson.Gson;
import org.junit.Test;

/** The received bonus stock's status: the server's value names the enum, anything else is none. */
public class PromoGiftMapperTest {

    private static PromoGiftStockModel map(String status) {
        PromoGiftStockEntity entity = new Gson().fromJson("{\"title\":\"AAPL\",\"icoPath\":\"i\",\"lastBars\":[],"
                + "\"difference\":1.5,\"status\":\"" + status + "\"}", PromoGiftStockEntity.class);
        return new PromoGiftMapper().map(entity);
    }

    @Test
    public void statusValueMapsToItsEnumAndUnknownToNull() {
        PromoGiftStockModel model = map("last_condition_completed");
        assertEquals(PromoGiftStatus.LAST_CONDITION_COMPLETED, model.getStatus());
        assertEquals("AAPL", model.getTitle());
        // The JSON carries no displayTitle, so the model's stays null.
        assertNull(model.getDisplayTitle());
        // The uppercase constant name is not the expected value, so it maps to null rather than to
        // the enum.
        assertNull(map("LAST_CONDITION_COMPLETED").getStatus());
    }
}
