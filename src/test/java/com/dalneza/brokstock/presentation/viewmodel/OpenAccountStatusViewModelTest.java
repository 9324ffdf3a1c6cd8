/*
 * Stubs the open-account interactor so that its suspending getNextCreationStep resumes later on
 * the main looper with a successful step. The test checks that observing the docs LiveData shows
 * the processing screen and that the next button navigates to the symbol collections list. The
 * looper is idled after each action so the posted resumption and the view model's reaction have
 * run before asserting.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import com.dalneza.brokstock.domain.entity.NextCreationStepEntity;
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.base.BaseViewModel;
import com.dalneza.brokstock.presentation.model.AccountScreen;
import com.dalneza.brokstock.presentation.model.Screen;
import com.dalneza.brokstock.utility.view.AccountCreateApi;
import com.haroldadmin.cnradapter.NetworkResponse;
import java.lang.reflect.Proxy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The status screen shows the first creation step and goes on from it. */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountStatusViewModelTest {

    /** getNextCreationStep suspends and answers [nextStep] on the main looper, as a network call does. */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, Object nextStep) {
        // Through a proxy, a suspend function receives its Continuation as an argument, here
        // args[0]. Returning COROUTINE_SUSPENDED tells the caller to wait for resumeWith.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (!method.getName().equals("getNextCreationStep")) return null;
            Continuation<Object> continuation = (Continuation<Object>) args[0];
            // Passing the response object straight to resumeWith resumes with success, because a
            // successful Kotlin Result holds the bare value.
            new Handler(Looper.getMainLooper()).post(() -> continuation.resumeWith(nextStep));
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        });
    }

    @Test
    public void processingStepIsShownAndItsButtonLeavesForTheCollections() {
        NextCreationStepEntity step = new NextCreationStepEntity(0, "standard", null, Collections.emptyList(), null,
                Collections.singletonList(Arrays.asList("processing", "questionnaire")));
        OpenAccountStatusViewModel vm = new OpenAccountStatusViewModel(
                stub(OpenAccountInteractor.class, new NetworkResponse.Success<>(step, null, 200)),
                stub(AnalyticsManager.class, null), stub(AccountCreateApi.class, null));

        // Observing activates the docs LiveData before the looper is idled, so the step with a
        // processing status is expected to yield AccountScreen.PROCESSING.
        vm.get_docs$brokstock().observeForever(status -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AccountScreen.PROCESSING, vm.get_docs$brokstock().getValue().getAccountScreen());

        // The button's command is read only after idling, since the navigation value is set
        // through the main looper.
        vm.onNextButtonClicked();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new BaseViewModel.NavigationCommand.ToScreen(Screen.SYMBOLS_COLLECTIONS_LIST, null),
                vm.get_navigationCommands().getValue());
    }
}
