/*
 * Runs the applicant form view model with stubs that record each setApplicantFormData request. The
 * test sets the employment status on the shared open-account view model and the funds sources on
 * the form, then proceeds. It checks the recorded request and the navigation command to the status
 * screen. The request carries each enum's display text, not its constant name.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.dalneza.brokstock.domain.entity.SetApplicantFormRequestEntity;
import com.dalneza.brokstock.domain.entity.SetApplicantFormRequestEntity.EmploymentStatus;
import com.dalneza.brokstock.domain.entity.SetApplicantFormRequestEntity.FundsSource;
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor;
import com.dalneza.brokstock.presentation.AdjustManager;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.base.BaseViewModel;
import com.dalneza.brokstock.presentation.fragment.ResourceNavGraphDirections;
import com.haroldadmin.cnradapter.NetworkResponse;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The applicant form sends the chosen status and sources, then opens the status screen. */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountApplicantFormViewModelTest {

    /**
     * Proxy that records the first argument of setApplicantFormData and answers with a success
     * holding Unit and code 200. Every other method returns null, so the analytics stubs do
     * nothing.
     */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, List<Object> sent) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (!method.getName().equals("setApplicantFormData")) return null;
            sent.add(args[0]);
            return new NetworkResponse.Success<>(Unit.INSTANCE, null, 200);
        });
    }

    @Test
    public void chosenStatusAndSourcesAreSentByTheirValues() {
        List<Object> sent = new ArrayList<>();
        OpenAccountApplicantFormViewModel vm = new OpenAccountApplicantFormViewModel(
                stub(OpenAccountInteractor.class, sent), stub(AnalyticsManager.class, sent), stub(AdjustManager.class, sent));
        OpenAccountViewModel shared = new OpenAccountViewModel();
        vm.setSharedDataViewModel(shared);
        // The employment status lives on the shared view model while the sources live on the form,
        // so proceeding has to read from both.
        shared.get_employmentStatus$brokstock().setValue(EmploymentStatus.STUDENT);
        vm.get_sources$brokstock().setValue(Arrays.asList(FundsSource.BURSARY, FundsSource.DONATION));

        vm.proceedNextStep();
        shadowOf(Looper.getMainLooper()).idle();

        // STUDENT is sent as "Student" and DONATION as "Gift/donation"; the list must hold exactly
        // one request.
        assertEquals(Arrays.<Object>asList(new SetApplicantFormRequestEntity("Student",
                Arrays.asList("Bursary", "Gift/donation"))), sent);
        assertEquals(new BaseViewModel.NavigationCommand.To(
                        ResourceNavGraphDirections.actionGlobalToOpenAccountStatusFragment(), false, null),
                vm.get_navigationCommands().getValue());
    }
}
