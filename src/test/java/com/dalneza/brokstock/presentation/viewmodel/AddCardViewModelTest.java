/*
 * Builds the add-card view model through its assisted factory, giving it dependencies that throw
 * on any call. It then sets the four form fields one by one and checks when the next button
 * becomes available. The observer records every emitted value, and each assertion reads the latest
 * one.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.SavedStateHandle;
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor;
import com.dalneza.brokstock.presentation.AdjustManager;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.utility.Mapper;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The add-card screen's next button: all four fields set, a card number of at least 16 characters. */
@RunWith(RobolectricTestRunner.class)
public class AddCardViewModelTest {

    /**
     * Returns a proxy whose every method throws UnsupportedOperationException naming that method,
     * so any unexpected use of a dependency fails the test.
     */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            throw new UnsupportedOperationException(m.getName());
        });
    }

    @Test
    public void nextButtonNeedsEveryFieldAndASixteenDigitNumber() {
        AddCardViewModel vm = (AddCardViewModel) new AddCardViewModel_AssistedFactory(
                () -> unused(PaymentsInteractor.class), () -> unused(Mapper.class),
                () -> unused(AnalyticsManager.class), () -> unused(AdjustManager.class))
                .create(new SavedStateHandle());
        List<Boolean> seen = new ArrayList<>();
        // observeForever keeps the LiveData active without a lifecycle owner, so it emits as the
        // fields change.
        vm.getNextButtonAvailable().observeForever(seen::add);

        // This number has 15 digits, one short of 16, so the button stays off even once all four
        // fields are set.
        vm.get_cardNumber().setValue("411111111111111");
        vm.get_cardHolder().setValue("A HOLDER");
        vm.get_expMonth().setValue(12);
        assertEquals(Boolean.FALSE, last(seen));
        vm.get_expYear().setValue(30);
        assertEquals(Boolean.FALSE, last(seen));
        vm.get_cardNumber().setValue("4111111111111111");
        assertEquals(Boolean.TRUE, last(seen));
        // Setting the month to 0 turns the button off again, although all four fields still hold
        // values.
        vm.get_expMonth().setValue(0);
        assertEquals(Boolean.FALSE, last(seen));
    }

    private static Boolean last(List<Boolean> seen) {
        return seen.get(seen.size() - 1);
    }
}
