/*
 * Builds a ProfileViewModel from reflection proxies that return fixed answers, lets its
 * customer-info load run on the main looper, then collects the call parameter of each menu item it
 * publishes. The two runs differ only in the finance-actions flag, true versus null, so the
 * expected lists show which items depend on that flag.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.dalneza.brokstock.domain.entity.CustomerInfoEntity;
import com.dalneza.brokstock.domain.interactor.ProfileInteractor;
import com.dalneza.brokstock.presentation.ClientManager;
import com.dalneza.brokstock.presentation.model.CustomerInfoModel;
import com.dalneza.brokstock.presentation.model.ProfileItemModel;
import com.dalneza.brokstock.utility.Mapper;
import com.haroldadmin.cnradapter.NetworkResponse;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile menu offers the finance items only to customers allowed finance actions. */
@RunWith(RobolectricTestRunner.class)
public class ProfileViewModelTest {

    /**
     * Returns a dynamic proxy of the interface that answers `answer` only for methods named
     * methodName and null for every other method. Passing "" for ClientManager therefore makes all
     * of its methods return null.
     */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, String methodName, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals(methodName) ? answer : null);
    }

    private static List<ProfileViewModel.ProfileCall> financeTab(Boolean allowFinanceActions) {
        CustomerInfoEntity entity = new CustomerInfoEntity("27000000000", "c-15", null, null, false, 0, allowFinanceActions);
        CustomerInfoModel model = new CustomerInfoModel("c-15", "+27 00 000 0000", null, false, 0, allowFinanceActions);
        ProfileViewModel vm = new ProfileViewModel(
                stub(ProfileInteractor.class, "getCustomerInfo", new NetworkResponse.Success<>(entity, null, 200)),
                stub(Mapper.class, "map", model), stub(Mapper.class, "map", null), stub(ClientManager.class, "", null));
        // An observer is attached so the state LiveData is active. Idling the main looper then
        // runs the posted work, so the stubbed customer info is loaded before the items are built.
        vm.get_customerInfoState().observeForever(state -> { });
        shadowOf(Looper.getMainLooper()).idle();

        vm.loadPositionData(1);
        List<ProfileViewModel.ProfileCall> calls = new ArrayList<>();
        // getValue() is read directly; if loadPositionData published nothing it is null and the
        // loop throws.
        for (ProfileItemModel item : vm.get_items().getValue()) calls.add(item.getCallParam());
        return calls;
    }

    @Test
    public void financeItemsNeedAnExplicitAllowance() {
        assertEquals(List.of(ProfileViewModel.ProfileCall.REPLENISH, ProfileViewModel.ProfileCall.WITHDRAW,
                ProfileViewModel.ProfileCall.HISTORY, ProfileViewModel.ProfileCall.CARD,
                ProfileViewModel.ProfileCall.CONDITIONS), financeTab(true));
        // Null is treated like a refusal: only CONDITIONS remains, so the four finance items
        // appear only for an explicit true.
        assertEquals(List.of(ProfileViewModel.ProfileCall.CONDITIONS), financeTab(null));
    }
}
