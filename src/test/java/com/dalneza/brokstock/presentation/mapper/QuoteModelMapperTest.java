/*
 * Checks that the quote mapper formats display prices with the default locale's decimal separator
 * while parsing numeric values from the raw text. It also checks that unparsable prices become
 * zero.
 */
package com.dalneza.brokstock.presentation.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalneza.brokstock.domain.entity.QuoteEntity;
import com.dalneza.brokstock.presentation.model.QuoteModel;
import java.math.BigDecimal;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;

public class QuoteModelMapperTest {

    /**
     * Captured when the test is built and restored after each test, because both tests change the
     * JVM-wide default locale.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void displayUsesTheLocaleSeparatorWhileNumbersParseTheRawText() {
        Locale.setDefault(Locale.GERMANY);
        QuoteModel model = new QuoteModelMapper().map(new QuoteEntity("AAPL", "1.25", "x", "1.30", "0.05", 0.0, 1000L));

        assertEquals("1,25", model.getBid());
        assertEquals(new BigDecimal("1.25"), model.getBidValue());
        assertNull(model.getPrevBidValue());
    }

    @Test
    public void unparsablePricesBecomeZero() {
        Locale.setDefault(Locale.US);
        // "n/a" cannot be parsed, so the bid value falls back to BigDecimal.ZERO. The ask "1.30"
        // keeps its scale of two, which BigDecimal.equals compares.
        QuoteModel model = new QuoteModelMapper().map(new QuoteEntity("AAPL", "n/a", null, "1.30", "0.05", 0.0, 1000L));

        assertEquals(BigDecimal.ZERO, model.getBidValue());
        assertEquals(new BigDecimal("1.30"), model.getAskValue());
    }
}
