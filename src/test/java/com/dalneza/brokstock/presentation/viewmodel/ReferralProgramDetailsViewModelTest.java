/*
 * Checks that ReferralProgramDetailsViewModel asks the promo interactor for the terms id taken
 * from the dialog arguments. It also checks that the returned terms text becomes the last Data
 * state it publishes. The interactor is a proxy that records every requested id and answers with
 * one fixed success.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import com.dalneza.brokstock.domain.entity.DetailedPromoTermsEntity;
import com.dalneza.brokstock.domain.interactor.PromoInteractor;
import com.dalneza.brokstock.presentation.fragment.ReferralProgramDetailsDialogFragmentArgs;
import com.google.gson.Gson;
import com.haroldadmin.cnradapter.NetworkResponse;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The referral program's full terms: the dialog's terms id is loaded and its text shown. */
@RunWith(RobolectricTestRunner.class)
public class ReferralProgramDetailsViewModelTest {

    @Test
    public void termsOfTheGivenIdBecomeTheDialogText() {
        List<Object> asked = new ArrayList<>();
        // Gson fills the entity from JSON, so only the terms field is set and no constructor is
        // needed.
        DetailedPromoTermsEntity terms = new Gson().fromJson("{\"terms\":\"<b>Invite</b>\"}", DetailedPromoTermsEntity.class);
        PromoInteractor interactor = (PromoInteractor) Proxy.newProxyInstance(PromoInteractor.class.getClassLoader(),
                new Class<?>[]{PromoInteractor.class}, (p, m, a) -> {
                    // Any interactor method other than getDetailedTerms fails the test instead of
                    // quietly returning null.
                    if (!m.getName().equals("getDetailedTerms")) throw new UnsupportedOperationException(m.getName());
                    asked.add(a[0]);
                    return new NetworkResponse.Success<>(terms, null, 200);
                });
        ReferralProgramDetailsViewModel vm = new ReferralProgramDetailsViewModel(interactor);
        List<Object> states = new ArrayList<>();
        // Every emitted state is kept, but only the last one is compared, so loading states before
        // it don't affect the result.
        vm.getProgramDetailsState().observeForever(states::add);

        Bundle bundle = new Bundle();
        // The key must be the argument name that the generated args class reads from the bundle,
        // or fromBundle finds no termsId.
        bundle.putLong("termsId", 7L);
        vm.setDialogArg(ReferralProgramDetailsDialogFragmentArgs.fromBundle(bundle));
        // Running the main looper's queued work lets the request and its result go through;
        // exactly one request, with id 7, is expected.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(7L), asked);
        assertEquals(new ReferralProgramDetailsViewModel.ProgramDetailsState.Data("<b>Invite</b>"), states.get(states.size() - 1));
    }
}
