/*
 * Verifies the default stop-loss and take-profit prices that SlTpSetViewModel writes into a
 * BuySellSharedViewModel for a sell order. The helper wires both view models with proxies that
 * return one fixed answer for every call. It runs setDefaultPriceLessThanPercent to completion and
 * hands back the shared model for the assertions. With a limit price of 100 the expected levels
 * are 100 + 15 % = 115.00 for a stop loss and 100 − 15 % = 85.00 for a take profit.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalneza.brokstock.data.LocalServer;
import com.dalneza.brokstock.domain.entity.OpenTradingPositionEntity;
import com.dalneza.brokstock.domain.interactor.OpenTradingPositionInteractor;
import com.dalneza.brokstock.domain.interactor.TradingInteractor;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.OpenTradingPositionModel;
import com.dalneza.brokstock.presentation.model.SymbolTradingModel;
import com.dalneza.brokstock.utility.Mapper;
import com.google.gson.Gson;
import com.haroldadmin.cnradapter.NetworkResponse;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SL/TP set dialog proposes 15 % away from the limit price, on the side the level must lie. */
@RunWith(RobolectricTestRunner.class)
public class SlTpSetDefaultPriceTest {

    private final SymbolTradingModel symbol = new SymbolTradingModel("SYM", null, null, null, null, 2, null, true, null);

    @Test
    public void stopLossOfASellLiesAboveTheLimitPrice() throws Exception {
        BuySellSharedViewModel shared = open(true, true, new BigDecimal("100"));
        // BigDecimal.equals compares scale too, so the result must be 115.00 with two decimals; a
        // plain 115 would fail.
        assertEquals(new BigDecimal("115.00"), shared.getStopLossValue().getValue());
        assertEquals(2, shared.getOpenPositionData().getValue().getDecimalDigits());
    }

    @Test
    public void takeProfitOfASellLiesBelowTheLimitPrice() throws Exception {
        BuySellSharedViewModel shared = open(true, false, new BigDecimal("100"));
        assertEquals(new BigDecimal("85.00"), shared.getTakeProfitValue().getValue());
        // Only the requested level is written; asking for a take profit leaves the stop loss
        // unset.
        assertNull(shared.getStopLossValue().getValue());
    }

    private BuySellSharedViewModel open(boolean isSell, boolean isStopLoss, BigDecimal limitPrice) throws Exception {
        Gson gson = new Gson();
        // Both position objects are built by Gson from JSON, each carrying 2 decimal digits,
        // without calling their constructors.
        OpenTradingPositionEntity entity = gson.fromJson("{\"digits\":2}", OpenTradingPositionEntity.class);
        OpenTradingPositionModel model = gson.fromJson("{\"decimalDigits\":2}", OpenTradingPositionModel.class);
        SlTpSetViewModel vm = new SlTpSetViewModel(
                stub(OpenTradingPositionInteractor.class, new NetworkResponse.Success<>(entity, null, 200)),
                stub(Mapper.class, model), stub(ClientManager.class, null));
        BuySellSharedViewModel shared = new BuySellSharedViewModel(stub(TradingInteractor.class, null), stub(Mapper.class, null));
        vm.setSharedViewModel(shared);
        // The suspending method is called through LocalServer.await, which supplies the
        // continuation cont. The shared model is read only after the call returns.
        LocalServer.await((scope, cont) -> vm.setDefaultPriceLessThanPercent(7L, limitPrice, symbol, isSell, isStopLoss, cont));
        return shared;
    }

    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, Object answer) {
        // This proxy returns `answer` for every method, whatever its name. The Mapper stub maps
        // any input to the same model, and the TradingInteractor and ClientManager stubs return
        // null throughout.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answer);
    }
}
