/*
 * Pins the exact text of the app's number and date formatting helpers under a US default locale.
 * The locale is set before each test. The tests cover currency amounts, shortened large prices,
 * signed percentages, parsing of decimal strings and news timestamps, each compared with a literal
 * expected string.
 */
package com.dalneza.brokstock.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumbersExtTest {

    private Context context;

    @Before
    public void setUp() {
        // The expected strings use US grouping and decimal marks; without this line they would
        // follow the machine's locale.
        Locale.setDefault(Locale.US);
        context = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void amountInCurrencyKeepsTheCurrencyDigitsUnlessCapped() {
        // USD has two fraction digits, so 1234.5 prints as $1,234.50. Capping the digits at 0 and
        // 0 rounds 1234.6 to $1,235. Without a currency, two decimals are kept: 1234.567 gives
        // 1,234.57.
        assertEquals("$1,234.50", NumbersExtKt.formatAmount(new BigDecimal("1234.5"), Currency.getInstance("USD"), null, null));
        assertEquals("$1,235", NumbersExtKt.formatAmountOf(new BigDecimal("1234.6"), Currency.getInstance("USD"), 0, 0));
        assertEquals("1,234.57", NumbersExtKt.formatAmount(new BigDecimal("1234.567"), null, null, null));
    }

    @Test
    public void largePricesAreShortenedToThreeFractionDigits() {
        // 1234567 is 1.234567 million, shortened to three fraction digits as 1.235M with the
        // symbol after it. 999.5 stays unshortened and has no symbol in the expected text.
        assertEquals("1.235M $", NumbersExtKt.getPriceAmountFormatted(new BigDecimal("1234567"), context, "$", 2, null));
        assertEquals("999.5", NumbersExtKt.getPriceAmountFormatted(new BigDecimal("999.5"), context, "$", null, null));
    }

    @Test
    public void percentTakesTheSignTemplatesOnlyWhenAsked() {
        // With the sign flag false no template is applied; 12.5 keeps its one fraction digit,
        // within the 0 to 2 bounds.
        assertEquals("12.5%", NumbersExtKt.formatPercent(12.5, context, 0, 2, false).toString());
        assertEquals("+12.5%", NumbersExtKt.formatPercent(12.5, context, 0, 2, true).toString());
        // below zero although it shows as 0
        assertEquals("-0%", NumbersExtKt.formatPercent(-0.001, context, 0, 2, true).toString());
        // Exactly zero gets no plus sign even with the sign flag on.
        assertEquals("0%", NumbersExtKt.formatPercent(0, context, 0, 2, true).toString());
    }

    @Test
    public void decimalsParsePlainSyntaxFirstThenTheLocale() {
        // "1,234.50" is not plain decimal syntax, so it is parsed through the locale and yields
        // 1234.5 (scale 1). "1.50" parses directly and keeps scale 2, which BigDecimal.equals
        // checks.
        assertEquals(new BigDecimal("1234.5"), NumbersExtKt.formatToBigDecimalOrNull("1,234.50"));
        assertEquals(new BigDecimal("1.50"), NumbersExtKt.formatToBigDecimalOrNull("1.50"));
        assertNull(NumbersExtKt.formatToBigDecimalOrNull("abc"));
        // Unparsable text gives null from the OrNull variant but ZERO from formatToBigDecimal.
        assertEquals(BigDecimal.ZERO, NumbersExtKt.formatToBigDecimal("abc"));
        // 1.235 at two fraction digits rounds up to 1.24.
        assertEquals(new BigDecimal("1.24"), NumbersExtKt.formatToBigDecimalWithFraction("1.235", 2));
        assertEquals("5.00", NumbersExtKt.formatWithConstFractionPortion(new BigDecimal("5"), 2));
    }

    @Test
    public void newsDatesShowTheTimeTodayAndTheDayOtherwise() {
        // Only the hour and minute are changed, so the date stays today and the time-only form is
        // expected.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 9);
        today.set(Calendar.MINUTE, 5);
        assertEquals("09:05", ViewExtKt.formatForNews(today.getTime(), context));

        Calendar earlier = Calendar.getInstance();
        // Calendar months are zero-based, hence the MARCH constant. A past date shows day, short
        // month, year and time.
        earlier.set(2020, Calendar.MARCH, 7, 18, 30);
        assertEquals("7 Mar 2020, 18:30", ViewExtKt.formatForNews(earlier.getTime(), context));
    }
}
