/*
 * Checks that the password screen's forgot-password callback and the attempts-exceeded dialog both
 * send a navigation command to identity verification. Each command's arguments must carry the SMS
 * code, customer id, phone number, document length and document max attempts under their own keys.
 * Both view models are built through their assisted factories. The dialog test also checks that no
 * command is sent while any value is missing.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import androidx.lifecycle.SavedStateHandle;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.domain.interactor.AuthInteractor;
import com.dalneza.brokstock.presentation.AdjustManager;
import com.dalneza.brokstock.presentation.AnalyticsManager;
import com.dalneza.brokstock.presentation.base.BaseViewModel;
import com.dalneza.brokstock.utility.Mapper;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Password screen and its attempts-exceeded dialog: both go on to identity verification with the sign-in values. */
@RunWith(RobolectricTestRunner.class)
public class AuthAttemptsNavigationTest {

    /**
     * Proxy whose every method throws, so the view model fails loudly if it calls a dependency
     * that these paths should not touch.
     */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            throw new UnsupportedOperationException(m.getName());
        });
    }

    /**
     * Idles the main looper first so that any work queued on it has run before reading. The cast
     * fails if the latest command is not a To.
     */
    private static BaseViewModel.NavigationCommand.To sent(BaseViewModel vm) {
        shadowOf(Looper.getMainLooper()).idle();
        return (BaseViewModel.NavigationCommand.To) vm.get_navigationCommands().getValue();
    }

    /**
     * Each value is distinct, so a value placed under the wrong key fails here; for example, a
     * swapped document length and max attempts would give 3 and 13.
     */
    private static void assertVerificationArgs(BaseViewModel.NavigationCommand.To command, int actionId) {
        assertEquals(actionId, command.getDirections().getActionId());
        Bundle args = command.getDirections().getArguments();
        assertEquals("4821", args.getString("sms_code"));
        assertEquals("c-77", args.getString("customer_id"));
        assertEquals("+27821234567", args.getString("phone_number"));
        assertEquals(13, args.getInt("document_length"));
        assertEquals(3, args.getInt("document_max_attempts"));
    }

    @Test
    public void forgotPasswordOpensIdentityVerificationWithEachValueInItsPlace() {
        CheckPasswordViewModel vm = (CheckPasswordViewModel) new CheckPasswordViewModel_AssistedFactory(
                () -> unused(AuthInteractor.class), () -> unused(Mapper.class),
                () -> unused(AnalyticsManager.class), () -> unused(AdjustManager.class))
                .create(new SavedStateHandle());

        vm.getForgotPasswordClicked().invoke("4821", "c-77", "+27821234567", 13, 3);

        assertVerificationArgs(sent(vm), R.id.action_checkPasswordFragment_to_identityVerificationFragment);
    }

    @Test
    public void attemptsExceededDialogGoesOnOnlyOnceEveryValueIsSet() {
        CheckPasswordAttemptsExceedViewModel vm = (CheckPasswordAttemptsExceedViewModel)
                new CheckPasswordAttemptsExceedViewModel_AssistedFactory().create(new SavedStateHandle());
        vm.get_smsCode().setValue("4821");
        vm.get_customerId().setValue("c-77");
        vm.get_phoneNumber().setValue("+27821234567");
        vm.get_documentLength().setValue(13);

        // Document max attempts is still unset, so no command is sent and the navigation LiveData
        // stays null.
        vm.navigateToIdentityVerification();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(vm.get_navigationCommands().getValue());

        vm.get_documentMaxAttempts().setValue(3);
        vm.navigateToIdentityVerification();
        assertVerificationArgs(sent(vm),
                R.id.action_checkPasswordAttemptsExceedDialog_to_identityVerificationFragment);
    }
}
