/*
 * Maps an opened position whose account is held in one currency while its symbol profits in
 * another. The mapper should take the account currency from the account entity's currencyCode and
 * the symbol currency from the symbol entity's currencyProfit. All three entities are parsed from
 * JSON with Gson and wrapped in the mapper's InputWrapper with ProfitType.ALL. The mapper is built
 * with a string helper and Currency::getInstance as its currency lookup.
 */
package com.dalneza.brokstock.presentation.mapper;

import static org.junit.Assert.assertEquals;

import com.dalneza.brokstock.domain.entity.orders.pending.AccountEntity;
import com.dalneza.brokstock.domain.entity.orders.pending.PositionEntity;
import com.dalneza.brokstock.domain.entity.orders.pending.SymbolEntity;
import com.dalneza.brokstock.presentation.model.OpenedPositionModelNew;
import com.dalneza.brokstock.presentation.model.ProfitType;
import com.dalneza.brokstock.presentation.res.ResourceHelper;
import com.google.gson.Gson;
import java.util.Currency;
import org.junit.Test;

/** A position of a USD symbol on a EUR account: amounts are in EUR, prices in USD. */
public class OpenedPositionModelMapperTest {

    /**
     * Answers every string lookup with the same text, so the mapper can build its resource strings
     * without Android resources; the test checks no text.
     */
    private static final ResourceHelper HELPER = new ResourceHelper() {
        @Override public String getString(int resId) { return "Other"; }
        @Override public String getString(int resId, Object arg) { return "Other"; }
    };

    @Test
    public void accountCurrencyIsTheAccountsAndSymbolCurrencyTheSymbolsProfitCurrency() {
        Gson gson = new Gson();
        AccountEntity account = gson.fromJson("{\"id\":1,\"currencyCode\":\"EUR\",\"executionType\":1,"
                + "\"isHedge\":true,\"isMargin\":false}", AccountEntity.class);
        SymbolEntity symbol = gson.fromJson("{\"title\":\"AAPL\",\"displayTitle\":\"Apple\",\"icoPath\":\"i\","
                + "\"digits\":2,\"categoryTitle\":\"Stocks\",\"currencyProfit\":\"USD\"}", SymbolEntity.class);
        PositionEntity position = gson.fromJson("{\"action\":0,\"positionId\":7,\"priceOpen\":10,\"priceSL\":0,"
                + "\"priceTP\":0,\"volume\":1,\"volumeMin\":1,\"volumeStep\":1,\"volumePrecision\":0,\"storage\":0,"
                + "\"PL\":5,\"dailyPL\":1,\"timestamp\":0,\"freezeLevel\":0,\"cost\":10}", PositionEntity.class);
        // Only the two currencies are asserted, so the position's other values just need to parse
        // and map without failing.
        OpenedPositionModelNew model = new OpenedPositionModelMapper(HELPER, Currency::getInstance)
                .map(new OpenedPositionModelMapper.InputWrapper(account, symbol, position, ProfitType.ALL));
        assertEquals(Currency.getInstance("EUR"), model.getAccountCurrency());
        assertEquals(Currency.getInstance("USD"), model.getSymbolCurrency());
    }
}
